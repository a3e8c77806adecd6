/*
 * Wraps the fragment_flo_instructions layout in a typed holder whose public final fields give
 * direct access to its check boxes, step cards, stepper container, instruction image, step-three
 * texts and the included stepper layout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which looks
 * up each required view once and hands them to the private constructor. A missing view stops
 * construction with a NullPointerException naming the absent resource, so a returned instance has
 * every field set.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.R;

public final class FragmentFloInstructionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbInstTwoCheckOne;

  @NonNull
  public final MaterialCheckBox cbInstTwoCheckTwo;

  @NonNull
  public final MaterialCardView cvStepOne;

  @NonNull
  public final MaterialCardView cvStepThreePointOne;

  @NonNull
  public final MaterialCardView cvStepTwo;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final ImageView ivInstruction;

  /**
   * A nested binding for the included stepper layout rather than a raw View, so the included views
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final TextView tvInstTwoCheckOneSub;

  @NonNull
  public final TextView tvInstallationLink;

  @NonNull
  public final TextView tvStepThreePointOne;

  @NonNull
  public final TextView tvStepThreePointThree;

  @NonNull
  public final TextView tvStepThreePointTwo;

  /**
   * Private, so instances come only from bind, directly or via inflate, after every argument has
   * been checked for null.
   */
  private FragmentFloInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbInstTwoCheckOne, @NonNull MaterialCheckBox cbInstTwoCheckTwo,
      @NonNull MaterialCardView cvStepOne, @NonNull MaterialCardView cvStepThreePointOne,
      @NonNull MaterialCardView cvStepTwo, @NonNull FrameLayout flStepperContainer,
      @NonNull ImageView ivInstruction, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull LinearLayout llStepThree, @NonNull TextView tvInstTwoCheckOneSub,
      @NonNull TextView tvInstallationLink, @NonNull TextView tvStepThreePointOne,
      @NonNull TextView tvStepThreePointThree, @NonNull TextView tvStepThreePointTwo) {
    this.rootView = rootView;
    this.cbInstTwoCheckOne = cbInstTwoCheckOne;
    this.cbInstTwoCheckTwo = cbInstTwoCheckTwo;
    this.cvStepOne = cvStepOne;
    this.cvStepThreePointOne = cvStepThreePointOne;
    this.cvStepTwo = cvStepTwo;
    this.flStepperContainer = flStepperContainer;
    this.ivInstruction = ivInstruction;
    this.layoutStepper = layoutStepper;
    this.llStepThree = llStepThree;
    this.tvInstTwoCheckOneSub = tvInstTwoCheckOneSub;
    this.tvInstallationLink = tvInstallationLink;
    this.tvStepThreePointOne = tvStepThreePointOne;
    this.tvStepThreePointThree = tvStepThreePointThree;
    this.tvStepThreePointTwo = tvStepThreePointTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params from a parent are applied and the root is left
   * detached.
   */
  @NonNull
  public static FragmentFloInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make it return the
    // parent instead of the layout root that bind needs. Parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_flo_instructions, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, because it is cast to that type once all
   * lookups pass.
   */
  @NonNull
  public static FragmentFloInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id on the
    // first missing view. For example, if both check boxes are found but cv_step_one is absent, id
    // ends as R.id.cv_step_one and the later lookups never run.
    missingId: {
      id = R.id.cb_inst_two_check_one;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries this ID.
      MaterialCheckBox cbInstTwoCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (cbInstTwoCheckOne == null) {
        break missingId;
      }

      id = R.id.cb_inst_two_check_two;
      MaterialCheckBox cbInstTwoCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbInstTwoCheckTwo == null) {
        break missingId;
      }

      id = R.id.cv_step_one;
      MaterialCardView cvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (cvStepOne == null) {
        break missingId;
      }

      id = R.id.cv_step_three_point_one;
      MaterialCardView cvStepThreePointOne = ViewBindings.findChildViewById(rootView, id);
      if (cvStepThreePointOne == null) {
        break missingId;
      }

      id = R.id.cv_step_two;
      MaterialCardView cvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvStepTwo == null) {
        break missingId;
      }

      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.iv_instruction;
      ImageView ivInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      // The include root is wrapped in its own binding, whose bind can still throw for views
      // missing inside the included layout even though this lookup succeeded.
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ll_step_three;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.tv_inst_two_check_one_sub;
      TextView tvInstTwoCheckOneSub = ViewBindings.findChildViewById(rootView, id);
      if (tvInstTwoCheckOneSub == null) {
        break missingId;
      }

      id = R.id.tv_installation_link;
      TextView tvInstallationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationLink == null) {
        break missingId;
      }

      id = R.id.tv_step_three_point_one;
      TextView tvStepThreePointOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreePointOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three_point_three;
      TextView tvStepThreePointThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreePointThree == null) {
        break missingId;
      }

      id = R.id.tv_step_three_point_two;
      TextView tvStepThreePointTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreePointTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentFloInstructionsBinding((ConstraintLayout) rootView, cbInstTwoCheckOne,
          cbInstTwoCheckTwo, cvStepOne, cvStepThreePointOne, cvStepTwo, flStepperContainer,
          ivInstruction, binding_layoutStepper, llStepThree, tvInstTwoCheckOneSub,
          tvInstallationLink, tvStepThreePointOne, tvStepThreePointThree, tvStepThreePointTwo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the first absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
