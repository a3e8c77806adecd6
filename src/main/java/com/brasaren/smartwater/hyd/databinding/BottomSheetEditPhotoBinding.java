/*
 * Binds the bottom_sheet_edit_photo layout: three groups of views named for taking a photo,
 * selecting from the library and removing the photo, each with a LinearLayout, an ImageView and a
 * TextView, plus a close icon, a title and a divider. inflate builds the tree and passes the root
 * to bind, which finds every view by id, stopping at the first one absent. The divider differs
 * from the rest: it is found as a plain View and wrapped in its own LayoutDividerBinding, so this
 * binding nests another.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.hyd.R;

public final class BottomSheetEditPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRemovePhoto;

  @NonNull
  public final ImageView ivSelectFromLibrary;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout layoutRemovePhoto;

  @NonNull
  public final LinearLayout layoutSelectFromLibrary;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final TextView tvRemovePhoto;

  @NonNull
  public final TextView tvSelectFromLibrary;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once every lookup and the nested divider binding have
   * succeeded.
   */
  private BottomSheetEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding divider, @NonNull ImageView ivClose,
      @NonNull ImageView ivRemovePhoto, @NonNull ImageView ivSelectFromLibrary,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout layoutRemovePhoto,
      @NonNull LinearLayout layoutSelectFromLibrary, @NonNull LinearLayout layoutTakePhoto,
      @NonNull TextView tvRemovePhoto, @NonNull TextView tvSelectFromLibrary,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivRemovePhoto = ivRemovePhoto;
    this.ivSelectFromLibrary = ivSelectFromLibrary;
    this.ivTakePhoto = ivTakePhoto;
    this.layoutRemovePhoto = layoutRemovePhoto;
    this.layoutSelectFromLibrary = layoutSelectFromLibrary;
    this.layoutTakePhoto = layoutTakePhoto;
    this.tvRemovePhoto = tvRemovePhoto;
    this.tvSelectFromLibrary = tvSelectFromLibrary;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation while attachment is done by hand
    // below; attachToParent set to true requires a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The divider is checked first, so if it and ivClose were both absent the error would name
      // the divider.
      id = R.id.divider;
      // Typed as plain View because the result is handed to LayoutDividerBinding.bind instead of
      // being stored directly.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it surfaces
      // before the views below are checked.
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRemovePhoto;
      ImageView ivRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePhoto == null) {
        break missingId;
      }

      id = R.id.ivSelectFromLibrary;
      ImageView ivSelectFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.layoutRemovePhoto;
      LinearLayout layoutRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemovePhoto == null) {
        break missingId;
      }

      id = R.id.layoutSelectFromLibrary;
      LinearLayout layoutSelectFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.layoutTakePhoto;
      LinearLayout layoutTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvRemovePhoto;
      TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.tvSelectFromLibrary;
      TextView tvSelectFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve children are non-null here; the root cast assumes the layout's root element is
      // a ConstraintLayout.
      return new BottomSheetEditPhotoBinding((ConstraintLayout) rootView, binding_divider, ivClose,
          ivRemovePhoto, ivSelectFromLibrary, ivTakePhoto, layoutRemovePhoto,
          layoutSelectFromLibrary, layoutTakePhoto, tvRemovePhoto, tvSelectFromLibrary, tvTakePhoto,
          tvTitle);
    }
    // Reached only via break; id holds the last assigned lookup, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, not the raw integer, so an absent view can be
    // located in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
