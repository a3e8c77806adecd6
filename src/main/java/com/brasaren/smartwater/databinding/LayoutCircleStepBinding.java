/*
 * Wraps the view tree of layout_circle_step so callers reach its fourteen named children through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the tree and end
 * in bind, and bind also accepts a tree inflated elsewhere. bind resolves every child beneath the
 * root and passes them to the private constructor. Because bind is the only caller of that
 * constructor, and calls it only after each lookup returned non-null, every field of a built
 * instance refers to a real view. A missing child stops construction with a NullPointerException
 * naming the first absent id.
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

public final class LayoutCircleStepBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompleteContainer;

  @NonNull
  public final ConstraintLayout clFailedContainer;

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
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivFailedBackground;

  @NonNull
  public final ImageView ivPendingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPendingNumberLabel;

  /**
   * Only bind calls this, so no instance exists unless all fourteen children were found; the views
   * are stored without further checks.
   */
  private LayoutCircleStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompleteContainer, @NonNull ConstraintLayout clFailedContainer,
      @NonNull ConstraintLayout clInProgressContainer, @NonNull ConstraintLayout clPendingContainer,
      @NonNull ImageView ivChecked, @NonNull ImageView ivCheckedBackground,
      @NonNull ImageView ivCircleBackground, @NonNull ImageView ivEllipseGray,
      @NonNull ImageView ivFailed, @NonNull ImageView ivFailedBackground,
      @NonNull ImageView ivPendingContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNumberLabel, @NonNull TextView tvPendingNumberLabel) {
    this.rootView = rootView;
    this.clCompleteContainer = clCompleteContainer;
    this.clFailedContainer = clFailedContainer;
    this.clInProgressContainer = clInProgressContainer;
    this.clPendingContainer = clPendingContainer;
    this.ivChecked = ivChecked;
    this.ivCheckedBackground = ivCheckedBackground;
    this.ivCircleBackground = ivCircleBackground;
    this.ivEllipseGray = ivEllipseGray;
    this.ivFailed = ivFailed;
    this.ivFailedBackground = ivFailedBackground;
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
   * Inflates with no parent, so layout params declared on the root in XML are not resolved here
   * and the returned root is attached nowhere.
   */
  @NonNull
  public static LayoutCircleStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build fitting layout params for the root; attaching is
   * done separately below.
   */
  @NonNull
  public static LayoutCircleStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs because it searches under and casts that view.
    View root = inflater.inflate(R.layout.layout_circle_step, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
   * itself, in the fixed order below.
   */
  @NonNull
  public static LayoutCircleStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still set.
    missingId: {
      // Example: if cl_failed_container is absent, this first lookup succeeds, id becomes
      // R.id.cl_failed_container, its null check breaks out and none of the twelve later lookups
      // run, so only the first missing view is reported.
      id = R.id.cl_complete_container;
      ConstraintLayout clCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteContainer == null) {
        break missingId;
      }

      id = R.id.cl_failed_container;
      ConstraintLayout clFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFailedContainer == null) {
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

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_failed_background;
      ImageView ivFailedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFailedBackground == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded; if the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException instead.
      return new LayoutCircleStepBinding((ConstraintLayout) rootView, clCompleteContainer,
          clFailedContainer, clInProgressContainer, clPendingContainer, ivChecked,
          ivCheckedBackground, ivCircleBackground, ivEllipseGray, ivFailed, ivFailedBackground,
          ivPendingContainer, progressBar, tvNumberLabel, tvPendingNumberLabel);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // package:id/cl_failed_container rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
