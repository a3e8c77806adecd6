/*
 * Binds the fragment_flo_customize_device layout, whose ConstraintLayout root holds three frame
 * containers and two includes, a customize layout and a stepper. Both includes are exposed as
 * nested bindings built during bind. inflate creates the tree and passes the root to bind, which
 * checks five ids in a fixed order and throws for the first one not found.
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

import com.brasaren.smartwater.R;

public final class FragmentFloCustomizeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCustomizeContainer;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final FrameLayout flStepperContainer;

  /**
   * Wraps the include found as layout_customize, so its inner views are read through this binding;
   * flCustomizeContainer is a separate view with its own id.
   */
  @NonNull
  public final CustomizeDeviceFragmentBinding layoutCustomize;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  private FragmentFloCustomizeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCustomizeContainer, @NonNull FrameLayout flProgressBar,
      @NonNull FrameLayout flStepperContainer,
      @NonNull CustomizeDeviceFragmentBinding layoutCustomize,
      @NonNull LayoutFloStepperBinding layoutStepper) {
    this.rootView = rootView;
    this.flCustomizeContainer = flCustomizeContainer;
    this.flProgressBar = flProgressBar;
    this.flStepperContainer = flStepperContainer;
    this.layoutCustomize = layoutCustomize;
    this.layoutStepper = layoutStepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: no layout params are generated for the root, and it is left unattached.
   */
  @NonNull
  public static FragmentFloCustomizeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is the only attaching step, so with attachToParent true the parent must not be null.
   */
  @NonNull
  public static FragmentFloCustomizeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_customize_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If layout_customize is absent the stepper is never searched, and the message names
   * layout_customize even when layout_stepper is missing too.
   */
  @NonNull
  public static FragmentFloCustomizeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fl_customize_container;
      FrameLayout flCustomizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCustomizeContainer == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.layout_customize;
      View layoutCustomize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomize == null) {
        break missingId;
      }
      // An exception from this nested bind leaves bind directly; only null lookups in this method
      // go through the missing-id message below.
      CustomizeDeviceFragmentBinding binding_layoutCustomize = CustomizeDeviceFragmentBinding.bind(layoutCustomize);

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      return new FragmentFloCustomizeDeviceBinding((ConstraintLayout) rootView, flCustomizeContainer,
          flProgressBar, flStepperContainer, binding_layoutCustomize, binding_layoutStepper);
    }
    // A missing fl_progress_bar, for example, leaves id at R.id.fl_progress_bar, which
    // getResourceName renders ending in id/fl_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
