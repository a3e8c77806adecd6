/*
 * Binds a stepper layout whose root ConstraintLayout also serves as clStepperContainer, with two
 * material buttons, two frame layouts, a plain View for the step list and a SegmentedProgressBar.
 * inflate passes the new tree to bind, which resolves six children by id and casts the root for
 * the container field. It then builds the instance, or throws with the first id it could not find.
 * Callers work with the views through the public fields.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.base.views.SegmentedProgressBar;
import com.brasaren.smartwater.flo.R;

public final class LayoutLyhStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clStepperContainer;

  @NonNull
  public final FrameLayout flSteps;

  @NonNull
  public final FrameLayout flTouchExpandArea;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View layoutStepList;

  /**
   * bind requires the element with this id to be a SegmentedProgressBar or a subclass, or the
   * assignment cast fails.
   */
  @NonNull
  public final SegmentedProgressBar pbSegment;

  private LayoutLyhStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clStepperContainer, @NonNull FrameLayout flSteps,
      @NonNull FrameLayout flTouchExpandArea, @NonNull View layoutStepList,
      @NonNull SegmentedProgressBar pbSegment) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.clStepperContainer = clStepperContainer;
    this.flSteps = flSteps;
    this.flTouchExpandArea = flTouchExpandArea;
    this.layoutStepList = layoutStepList;
    this.pbSegment = pbSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyhStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyhStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lyh_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyhStepperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id; findChildViewById never matches the
      // root itself, so the container comes from the root directly. If the next lookup, fl_steps,
      // fails, id is reassigned before it, so the error names fl_steps and not btn_back.
      ConstraintLayout clStepperContainer = (ConstraintLayout) rootView;

      id = R.id.fl_steps;
      FrameLayout flSteps = ViewBindings.findChildViewById(rootView, id);
      if (flSteps == null) {
        break missingId;
      }

      id = R.id.fl_touch_expand_area;
      FrameLayout flTouchExpandArea = ViewBindings.findChildViewById(rootView, id);
      if (flTouchExpandArea == null) {
        break missingId;
      }

      id = R.id.layout_step_list;
      View layoutStepList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepList == null) {
        break missingId;
      }

      id = R.id.pb_segment;
      // Last lookup; success here means all six children exist.
      SegmentedProgressBar pbSegment = ViewBindings.findChildViewById(rootView, id);
      if (pbSegment == null) {
        break missingId;
      }

      return new LayoutLyhStepperBinding((ConstraintLayout) rootView, btnAction, btnBack,
          clStepperContainer, flSteps, flTouchExpandArea, layoutStepList, pbSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
