/*
 * Connects the pairing success layout to typed view references. inflate loads the layout resource
 * and hands its root to bind. bind looks up each required child by ID and builds an instance only
 * once every lookup has succeeded. If a child is absent, bind stops at the first missing ID and
 * throws a NullPointerException that names that resource.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSensorPairingSuccessBinding implements ViewBinding {
  /**
   * The root of the tree given to bind, cast to ConstraintLayout there, so getRoot returns that
   * same view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvSensorPairedNextStepsText;

  @NonNull
  public final TextView tvSensorPairedText;

  @NonNull
  public final TextView tvSensorWarrantyText;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvViewWarranty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSensorPairingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull ImageView ivCheck,
      @NonNull TextView tvSensorPairedNextStepsText, @NonNull TextView tvSensorPairedText,
      @NonNull TextView tvSensorWarrantyText, @NonNull TextView tvSuccess,
      @NonNull TextView tvViewWarranty) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCheck = ivCheck;
    this.tvSensorPairedNextStepsText = tvSensorPairedNextStepsText;
    this.tvSensorPairedText = tvSensorPairedText;
    this.tvSensorWarrantyText = tvSensorWarrantyText;
    this.tvSuccess = tvSuccess;
    this.tvViewWarranty = tvViewWarranty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container supplies layout parameters for the
   * root.
   */
  @NonNull
  public static FragmentSensorPairingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorPairingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asks to attach. The parent is used only to
    // build layout parameters, and the returned view is the new root rather than the parent.
    View root = inflater.inflate(-2080112597, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this dereference throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorPairingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if ivCheck is absent, btnFinish has already been found, id is left at ivCheck's
    // ID, and the five later lookups are never made.
    missingId: {
      id = -2080178071;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = -2080177927;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = -2080177644;
      TextView tvSensorPairedNextStepsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorPairedNextStepsText == null) {
        break missingId;
      }

      id = -2080177643;
      TextView tvSensorPairedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorPairedText == null) {
        break missingId;
      }

      id = -2080177641;
      TextView tvSensorWarrantyText = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorWarrantyText == null) {
        break missingId;
      }

      id = -2080177624;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = -2080177610;
      TextView tvViewWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvViewWarranty == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentSensorPairingSuccessBinding((ConstraintLayout) rootView, btnFinish, ivCheck,
          tvSensorPairedNextStepsText, tvSensorPairedText, tvSensorWarrantyText, tvSuccess,
          tvViewWarranty);
    }
    // Turns the ID of the failed lookup into its resource name for the message. getResourceName
    // throws Resources.NotFoundException if the view's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
