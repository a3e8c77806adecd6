/*
 * Binds fragment_flo_provisioning: a toolbar, a fragment container, a progress frame, a stepper
 * frame, an included stepper layout and a spacer under a ConstraintLayout root. inflate hands the
 * new tree to bind, which resolves each child by id in a fixed order. bind then builds the holder,
 * or throws naming the first id it could not resolve. The test field is never looked up: it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brasaren.smartwater.R;

public final class FragmentFloProvisioningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcFloProvContainer;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final FrameLayout llStepperContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ConstraintLayout test;

  @NonNull
  public final MaterialToolbar toolbarProvisioning;

  private FragmentFloProvisioningBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcFloProvContainer, @NonNull FrameLayout flProgressBar,
      @NonNull LayoutFloStepperBinding layoutStepper, @NonNull FrameLayout llStepperContainer,
      @NonNull Space spacer, @NonNull ConstraintLayout test,
      @NonNull MaterialToolbar toolbarProvisioning) {
    this.rootView = rootView;
    this.fcFloProvContainer = fcFloProvContainer;
    this.flProgressBar = flProgressBar;
    this.layoutStepper = layoutStepper;
    this.llStepperContainer = llStepperContainer;
    this.spacer = spacer;
    this.test = test;
    this.toolbarProvisioning = toolbarProvisioning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloProvisioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; with true, inflate would
    // return parent instead. Adding to parent happens afterwards only when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flo_provisioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloProvisioningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fc_flo_prov_container;
      FragmentContainerView fcFloProvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcFloProvContainer == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      // The stepper is an included layout, so its root is fetched as a plain View.
      // LayoutFloStepperBinding.bind then wraps it and checks the views inside it.
      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ll_stepper_container;
      FrameLayout llStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStepperContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // No lookup or null check here because the root is reused. id keeps R.id.spacer, which is
      // harmless since this step cannot break. This cast runs before the toolbar lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException here, even if the toolbar is also
      // missing.
      ConstraintLayout test = (ConstraintLayout) rootView;

      id = R.id.toolbar_provisioning;
      MaterialToolbar toolbarProvisioning = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProvisioning == null) {
        break missingId;
      }

      // The first argument repeats the cast already made for test, so by this point it cannot
      // fail.
      return new FragmentFloProvisioningBinding((ConstraintLayout) rootView, fcFloProvContainer,
          flProgressBar, binding_layoutStepper, llStepperContainer, spacer, test,
          toolbarProvisioning);
    }
    // Turns the stored id into its resource name, for example the name for toolbar_provisioning
    // when that lookup is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
