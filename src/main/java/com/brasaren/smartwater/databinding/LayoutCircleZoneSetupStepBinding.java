/*
 * Binds the view tree of layout_circle_zone_setup_step to eleven typed final fields: the same set
 * the circle step binding holds, minus its failed container and the two failed images. The inflate
 * overloads create the tree and pass it to bind, which resolves each child beneath the root in
 * field declaration order. It then builds the instance through the private constructor. Only a
 * fully resolved set of children produces an instance; the first absent id raises a
 * NullPointerException carrying that id's resource name.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class LayoutCircleZoneSetupStepBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompleteContainer;

  @NonNull
  public final ConstraintLayout clInProgressContainer;

  @NonNull
  public final ConstraintLayout clPendingContainer;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCheckedBackground;

  @NonNull
  public final ImageView ivCircleBackground;

  @NonNull
  public final ImageView ivEllipseGray;

  @NonNull
  public final ImageView ivPendingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPendingNumberLabel;

  /**
   * Private constructor reached only from bind, so every argument has already passed a null check.
   */
  private LayoutCircleZoneSetupStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompleteContainer,
      @NonNull ConstraintLayout clInProgressContainer,
      @NonNull ConstraintLayout clPendingContainer, @NonNull ImageView ivChecked,
      @NonNull ImageView ivCheckedBackground, @NonNull ImageView ivCircleBackground,
      @NonNull ImageView ivEllipseGray, @NonNull ImageView ivPendingContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNumberLabel,
      @NonNull TextView tvPendingNumberLabel) {
    this.rootView = rootView;
    this.clCompleteContainer = clCompleteContainer;
    this.clInProgressContainer = clInProgressContainer;
    this.clPendingContainer = clPendingContainer;
    this.ivChecked = ivChecked;
    this.ivCheckedBackground = ivCheckedBackground;
    this.ivCircleBackground = ivCircleBackground;
    this.ivEllipseGray = ivEllipseGray;
    this.ivPendingContainer = ivPendingContainer;
    this.progressBar = progressBar;
    this.tvNumberLabel = tvNumberLabel;
    this.tvPendingNumberLabel = tvPendingNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the caller adds the
   * root itself.
   */
  @NonNull
  public static LayoutCircleZoneSetupStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleZoneSetupStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate hands back the layout root rather than parent; that
    // root is what bind must receive for its lookups and cast.
    View root = inflater.inflate(R.layout.layout_circle_zone_setup_step, parent, false);
    // Adding here rather than through inflate still needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleZoneSetupStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed check below breaks out of this block; falling out of it is the only way to
    // reach the exception after it.
    missingId: {
      id = R.id.cl_complete_container;
      ConstraintLayout clCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteContainer == null) {
        break missingId;
      }

      id = R.id.cl_in_progress_container;
      ConstraintLayout clInProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInProgressContainer == null) {
        break missingId;
      }

      id = R.id.cl_pending_container;
      ConstraintLayout clPendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPendingContainer == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_checked_background;
      ImageView ivCheckedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedBackground == null) {
        break missingId;
      }

      id = R.id.iv_circle_background;
      ImageView ivCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBackground == null) {
        break missingId;
      }

      id = R.id.iv_ellipse_gray;
      ImageView ivEllipseGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipseGray == null) {
        break missingId;
      }

      // Example: with only iv_pending_container missing, the seven lookups above succeed, id is
      // set to R.id.iv_pending_container, the check breaks out, and the message ends in
      // id/iv_pending_container.
      id = R.id.iv_pending_container;
      ImageView ivPendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_number_label;
      TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_pending_number_label;
      TextView tvPendingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingNumberLabel == null) {
        break missingId;
      }

      // All eleven children were found to get here; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutCircleZoneSetupStepBinding((ConstraintLayout) rootView, clCompleteContainer,
          clInProgressContainer, clPendingContainer, ivChecked, ivCheckedBackground,
          ivCircleBackground, ivEllipseGray, ivPendingContainer, progressBar, tvNumberLabel,
          tvPendingNumberLabel);
    }
    // Looking up the resource name keeps the error readable by naming the view instead of its int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
