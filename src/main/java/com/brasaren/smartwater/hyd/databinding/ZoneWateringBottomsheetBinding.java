/*
 * Binds the zone_watering_bottomsheet layout to typed fields: a ConstraintLayout root holding an
 * ImageView buttonClose, a MaterialButton buttonOk and two TextViews for label and content. Both
 * inflate methods inflate the layout and pass the root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind resolves all four children before the constructor
 * runs, so a binding either has every view or is never created.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.hyd.R;

public final class ZoneWateringBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  private ZoneWateringBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull MaterialButton buttonOk,
      @NonNull TextView tvContent, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneWateringBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneWateringBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root comes back for bind. When
    // attachToParent is true the root is added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.zone_watering_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneWateringBottomsheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Ids use two naming styles: buttonClose and buttonOk match their fields, while tvContent and
    // tvLabel come from R.id.tv_content and R.id.tv_label. Only the first absent view, in this
    // order, is named in the error.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so a view of another type that contains all
      // four ids still fails here.
      return new ZoneWateringBottomsheetBinding((ConstraintLayout) rootView, buttonClose, buttonOk,
          tvContent, tvLabel);
    }
    // id still holds the value of the failed lookup, for example R.id.tv_label if only the label
    // is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
