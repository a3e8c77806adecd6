/*
 * Binds the remove-location sheet's layout to typed fields: inflate builds the tree from
 * R.layout.bottom_sheet_remove_location and passes the root to bind, which resolves the close
 * icon, message and both buttons before constructing. Every path goes through bind, so a caller
 * holding an already-inflated root gets the same checks and the same failure on a missing view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.bottom_sheet_remove_location, the remove-location sheet:
 * message, go to devices, cancel.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class BottomSheetRemoveLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnTakeToDevices;

  @NonNull
  public final Button btnCancel;

  /**
   * Private so that every instance comes out of bind with its views already checked non-null.
   */
  private BottomSheetRemoveLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull Button btnTakeToDevices,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.btnTakeToDevices = btnTakeToDevices;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRemoveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so its
    // layout_ attributes are not applied until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_remove_location, parent, false);
    // The view is added here rather than by the inflater so the root passed to bind stays the
    // sheet's own LinearLayout; a null parent with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Lookups run in field order; if btn_take_to_devices and btn_cancel are both missing, only
      // the first is reported.
      id = R.id.btn_take_to_devices;
      Button btnTakeToDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeToDevices == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new BottomSheetRemoveLocationBinding((LinearLayout) rootView, ivClose, tvContent,
          btnTakeToDevices, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
