/*
 * Binds the fragment_flo_ap_connection layout to typed fields. Its ConstraintLayout root holds a
 * settings button, a step card with its text, two FrameLayouts, a ScrollView and an included
 * stepper. The inflate methods inflate the layout and pass the root to bind. bind finds the seven
 * views in order and wraps the included stepper in its own LayoutFloStepperBinding. It then either
 * returns the complete binding or throws an exception naming the first absent id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentFloApConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenSettings;

  @NonNull
  public final MaterialCardView cvStep1;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final FrameLayout flStepperContainer;

  /**
   * Nested binding for the included stepper; the stepper's own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  /**
   * Declared as ScrollView; the lookup in bind assigns the view with id rv_container to this type
   * and fails with a ClassCastException if that view is of another type.
   */
  @NonNull
  public final ScrollView rvContainer;

  @NonNull
  public final TextView tvStep1;

  private FragmentFloApConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenSettings, @NonNull MaterialCardView cvStep1,
      @NonNull FrameLayout flProgressBar, @NonNull FrameLayout flStepperContainer,
      @NonNull LayoutFloStepperBinding layoutStepper, @NonNull ScrollView rvContainer,
      @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.cvStep1 = cvStep1;
    this.flProgressBar = flProgressBar;
    this.flStepperContainer = flStepperContainer;
    this.layoutStepper = layoutStepper;
    this.rvContainer = rvContainer;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloApConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloApConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then adds it to parent only when asked;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_flo_ap_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloApConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the view being looked up, so the thrown message names the first
    // missing view among the seven.
    missingId: {
      id = R.id.btn_open_settings;
      Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.cv_step_1;
      MaterialCardView cvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep1 == null) {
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

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      // LayoutFloStepperBinding.bind checks the stepper's own views and throws for any missing one
      // before rv_container and tv_step_1 are looked up.
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.rv_container;
      ScrollView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      return new FragmentFloApConnectionBinding((ConstraintLayout) rootView, btnOpenSettings,
          cvStep1, flProgressBar, flStepperContainer, binding_layoutStepper, rvContainer, tvStep1);
    }
    // Example: with every view present except tv_step_1, id is R.id.tv_step_1, and the message
    // ends with its resource name in package:id/tv_step_1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
