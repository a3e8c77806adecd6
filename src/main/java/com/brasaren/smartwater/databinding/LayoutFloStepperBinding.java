/*
 * Binds the stepper layout: a ConstraintLayout root with back and next buttons, two FrameLayouts,
 * a SegmentedProgressBar and a nested step list. The step list is bound through
 * LayoutFloStepListBinding, so one bind call checks both this layout and the five step rows inside
 * it. Both inflate overloads end in bind, which looks up children in alphabetical field order and
 * throws naming the first missing id. clStepperContainer is not a separate child but the root
 * itself, the same object getRoot returns.
 */
package com.brasaren.smartwater.databinding;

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
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.views.SegmentedProgressBar;

public final class LayoutFloStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clStepperContainer;

  @NonNull
  public final FrameLayout flSteps;

  @NonNull
  public final FrameLayout flTouchExpandArea;

  /**
   * A nested binding rather than a view; its five step rows are already bound when this object
   * exists.
   */
  @NonNull
  public final LayoutFloStepListBinding layoutStepList;

  @NonNull
  public final SegmentedProgressBar pbSegment;

  private LayoutFloStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout clStepperContainer, @NonNull FrameLayout flSteps,
      @NonNull FrameLayout flTouchExpandArea, @NonNull LayoutFloStepListBinding layoutStepList,
      @NonNull SegmentedProgressBar pbSegment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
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
  public static LayoutFloStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; attaching is done by hand
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_flo_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast for clStepperContainer runs only after btn_back
   * and btn_next are found, so a root of another type fails with ClassCastException once those two
   * buttons exist, before the later lookups.
   */
  @NonNull
  public static LayoutFloStepperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The container comes from the root because findChildViewById searches only below rootView
      // and never matches the root itself; no id is recorded for this field.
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
      // The nested bind runs before pb_segment is searched, so a missing step row, or a view
      // inside one, throws from LayoutFloStepListBinding.bind with that id even when pb_segment is
      // missing too.
      LayoutFloStepListBinding binding_layoutStepList = LayoutFloStepListBinding.bind(layoutStepList);

      id = R.id.pb_segment;
      SegmentedProgressBar pbSegment = ViewBindings.findChildViewById(rootView, id);
      if (pbSegment == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clStepperContainer, so both fields refer to
      // one view.
      return new LayoutFloStepperBinding((ConstraintLayout) rootView, btnBack, btnNext,
          clStepperContainer, flSteps, flTouchExpandArea, binding_layoutStepList, pbSegment);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
