/*
 * Binds the fragment_flo_device_warranty layout: a ConstraintLayout root with two frame
 * containers, a stepper include and a warranty include. The two includes are wrapped in their own
 * bindings during bind, so their children are reached through layoutStepper and layoutWarranty.
 * bind checks four ids in order and throws for the first missing one, and both inflate overloads
 * funnel into it.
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

public final class FragmentFloDeviceWarrantyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final FrameLayout flWarrantyContainer;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  /**
   * Nested binding for the include found as layout_warranty. It is distinct from
   * flWarrantyContainer, which is a plain FrameLayout lookup.
   */
  @NonNull
  public final FragmentDeviceWarrantyBinding layoutWarranty;

  private FragmentFloDeviceWarrantyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStepperContainer, @NonNull FrameLayout flWarrantyContainer,
      @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull FragmentDeviceWarrantyBinding layoutWarranty) {
    this.rootView = rootView;
    this.flStepperContainer = flStepperContainer;
    this.flWarrantyContainer = flWarrantyContainer;
    this.layoutStepper = layoutStepper;
    this.layoutWarranty = layoutWarranty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params and is not attached.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so a true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_device_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both includes are located as plain views and null-checked before wrapping, so a missing
   * include is reported by its own id. The final cast requires a ConstraintLayout root.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.fl_warranty_container;
      FrameLayout flWarrantyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWarrantyContainer == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.layout_warranty;
      View layoutWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarranty == null) {
        break missingId;
      }
      FragmentDeviceWarrantyBinding binding_layoutWarranty = FragmentDeviceWarrantyBinding.bind(layoutWarranty);

      return new FragmentFloDeviceWarrantyBinding((ConstraintLayout) rootView, flStepperContainer,
          flWarrantyContainer, binding_layoutStepper, binding_layoutWarranty);
    }
    // id still holds the failed lookup, e.g. R.id.layout_warranty if that include is absent while
    // the three earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
