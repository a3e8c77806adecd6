/*
 * Binds the step-card layout. inflate builds the view tree, and bind finds each required child by
 * ID and returns an object holding typed, final references to them. The circle-step child is
 * wrapped in its own LayoutCircleStepBinding, so its inner views are reached through
 * layoutCircleStep. A missing view makes bind throw with that view's resource name instead of
 * returning a partly filled object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class LayoutStepCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created in bind from the child with ID layout_circle_step.
   */
  @NonNull
  public final LayoutCircleStepBinding layoutCircleStep;

  @NonNull
  public final MaterialCardView mcvProcessContainer;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvTitle;

  /**
   * This and viewTopBar are typed only as View, so callers get just the base View API for the two
   * bars.
   */
  @NonNull
  public final View viewBottomBar;

  @NonNull
  public final View viewTopBar;

  private LayoutStepCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCircleStepBinding layoutCircleStep,
      @NonNull MaterialCardView mcvProcessContainer, @NonNull TextView tvComplete,
      @NonNull TextView tvFailed, @NonNull TextView tvInProgress, @NonNull TextView tvPending,
      @NonNull TextView tvTitle, @NonNull View viewBottomBar, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.layoutCircleStep = layoutCircleStep;
    this.mcvProcessContainer = mcvProcessContainer;
    this.tvComplete = tvComplete;
    this.tvFailed = tvFailed;
    this.tvInProgress = tvInProgress;
    this.tvPending = tvPending;
    this.tvTitle = tvTitle;
    this.viewBottomBar = viewBottomBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the card's own root. Attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_step_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with tv_failed and view_top_bar both absent, the message names tv_failed.
    missingId: {
      id = R.id.layout_circle_step;
      View layoutCircleStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleStep == null) {
        break missingId;
      }
      // Wrapped only after the child is found, so a missing circle-step view throws from this
      // method rather than from the nested bind.
      LayoutCircleStepBinding binding_layoutCircleStep = LayoutCircleStepBinding.bind(layoutCircleStep);

      id = R.id.mcv_process_container;
      MaterialCardView mcvProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvProcessContainer == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_in_progress;
      TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bar;
      View viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new LayoutStepCardBinding((ConstraintLayout) rootView, binding_layoutCircleStep,
          mcvProcessContainer, tvComplete, tvFailed, tvInProgress, tvPending, tvTitle,
          viewBottomBar, viewTopBar);
    }
    // Reached only by a break. It converts the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
