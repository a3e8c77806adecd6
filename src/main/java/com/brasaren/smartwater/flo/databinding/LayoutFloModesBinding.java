/*
 * Binds a layout with a ConstraintLayout root that contains a card, a nested ConstraintLayout, two
 * images, a Switch and two text views. inflate creates the tree and passes it to bind, which
 * resolves each of the seven children by id. It builds the instance only when all seven are
 * present; otherwise it throws with the name of the first missing id. Callers reach the views
 * through the public final fields, and getRoot returns the top view.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class LayoutFloModesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, so it is a different view object from rootView.
   */
  @NonNull
  public final ConstraintLayout clModes;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final MaterialCardView modesCard;

  /**
   * Typed as the platform android.widget.Switch, so the element with this id must be that class or
   * a subclass; the generic result of findChildViewById is cast on assignment, and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final Switch swMode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutFloModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clModes, @NonNull ImageView ivIcon, @NonNull ImageView ivInfo,
      @NonNull MaterialCardView modesCard, @NonNull Switch swMode,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clModes = clModes;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.modesCard = modesCard;
    this.swMode = swMode;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloModesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flo_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloModesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, which lets the code after this block report exactly which
    // view was missing.
    missingId: {
      id = R.id.cl_modes;
      ConstraintLayout clModes = ViewBindings.findChildViewById(rootView, id);
      if (clModes == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.modes_card;
      MaterialCardView modesCard = ViewBindings.findChildViewById(rootView, id);
      if (modesCard == null) {
        break missingId;
      }

      id = R.id.sw_mode;
      Switch swMode = ViewBindings.findChildViewById(rootView, id);
      if (swMode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires a ConstraintLayout top
      // view.
      return new LayoutFloModesBinding((ConstraintLayout) rootView, clModes, ivIcon, ivInfo,
          modesCard, swMode, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
