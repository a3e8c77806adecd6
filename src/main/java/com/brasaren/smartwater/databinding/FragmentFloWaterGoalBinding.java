/*
 * Inflates or binds the fragment_flo_water_goal layout and keeps a typed, non-null reference to
 * each required view, so callers use fields instead of their own lookups. The one-argument inflate
 * delegates to the three-argument one, which always ends in bind. bind can also be used alone on a
 * view that is already inflated. It resolves the views in a fixed order, builds a nested
 * LayoutFloStepperBinding for the stepper include, and throws a NullPointerException naming the
 * first id it could not find. All fields are final and are set once by the private constructor.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentFloWaterGoalBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etTotalPeople;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final TextInputLayout inputTotalPeople;

  /**
   * This is not a view but a second binding built over the included stepper layout, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvWaterGoalDesc;

  /**
   * Private, so every instance comes out of bind after all lookups have succeeded; the constructor
   * only stores its arguments.
   */
  private FragmentFloWaterGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etTotalPeople, @NonNull FrameLayout flStepperContainer,
      @NonNull TextInputLayout inputTotalPeople, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull LinearLayout ll, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvWaterGoalDesc) {
    this.rootView = rootView;
    this.etTotalPeople = etTotalPeople;
    this.flStepperContainer = flStepperContainer;
    this.inputTotalPeople = inputTotalPeople;
    this.layoutStepper = layoutStepper;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvWaterGoalDesc = tvWaterGoalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the root themselves.
   */
  @NonNull
  public static FragmentFloWaterGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloWaterGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here, so the addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.fragment_flo_water_goal, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as on the result of inflate. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFloWaterGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried; reaching the return means every view was found.
    missingId: {
      id = R.id.et_total_people;
      TextInputEditText etTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPeople == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the first missing view decides the message. For
      // example, with et_total_people present and fl_stepper_container absent, id is
      // R.id.fl_stepper_container when the break happens.
      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.input_total_people;
      TextInputLayout inputTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalPeople == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      // Runs only after the included view is known to exist; anything this call throws propagates
      // out of bind unchanged.
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_water_goal_desc;
      AppCompatTextView tvWaterGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterGoalDesc == null) {
        break missingId;
      }

      return new FragmentFloWaterGoalBinding((ConstraintLayout) rootView, etTotalPeople,
          flStepperContainer, inputTotalPeople, binding_layoutStepper, ll, progressBar, tvMsg,
          tvWaterGoalDesc);
    }
    // getResourceName turns the saved id into its full resource name for the message. The label
    // and this local both use the name missingId, but labels and variables live in separate
    // namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
