/*
 * Inflates or wraps the fragment_learn_your_home_1 layout and exposes its ConstraintLayout root
 * with seven required children. These are a MaterialButton, a MaterialCardView, two ImageViews and
 * three TextViews. Both inflate overloads hand the root to bind, which resolves each child by id
 * in a fixed order. bind builds the binding only after every lookup succeeds and throws on the
 * first one that fails, so a binding never holds a null view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

/**
 * A view binding is a type-safe and null-safe way of accessing views from code.
 */
public final class FragmentLearnYourHome1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chipStart;

  @NonNull
  public final ImageView ivCheckedBackground;

  @NonNull
  public final ImageView ivFaucet;

  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final TextView tvAccuracyTestCaution;

  @NonNull
  public final TextView tvAccuracyTestDescription;

  @NonNull
  public final TextView tvAccuracyTestTitle;

  /**
   * Private, so every instance comes from bind with all seven views already checked as non-null;
   * the constructor only copies references into the final fields.
   */
  private FragmentLearnYourHome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chipStart, @NonNull ImageView ivCheckedBackground,
      @NonNull ImageView ivFaucet, @NonNull MaterialCardView mcvContainer,
      @NonNull TextView tvAccuracyTestCaution, @NonNull TextView tvAccuracyTestDescription,
      @NonNull TextView tvAccuracyTestTitle) {
    this.rootView = rootView;
    this.chipStart = chipStart;
    this.ivCheckedBackground = ivCheckedBackground;
    this.ivFaucet = ivFaucet;
    this.mcvContainer = mcvContainer;
    this.tvAccuracyTestCaution = tvAccuracyTestCaution;
    this.tvAccuracyTestDescription = tvAccuracyTestDescription;
    this.tvAccuracyTestTitle = tvAccuracyTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnYourHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnYourHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root, which bind must receive;
    // parent only supplies layout params here, and the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn_your_home_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnYourHome1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run chip_start, iv_checked_background, iv_faucet, mcv_container, then the three
    // tv_accuracy_test views. For example, if iv_faucet and tv_accuracy_test_title were both
    // absent, only iv_faucet would be reported, because the search stops at the first null.
    missingId: {
      id = R.id.chip_start;
      // The generic lookup is cast to MaterialButton at this assignment, so a view with id
      // chip_start of another type throws ClassCastException rather than the missing-view
      // exception.
      MaterialButton chipStart = ViewBindings.findChildViewById(rootView, id);
      if (chipStart == null) {
        break missingId;
      }

      id = R.id.iv_checked_background;
      ImageView ivCheckedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedBackground == null) {
        break missingId;
      }

      id = R.id.iv_faucet;
      ImageView ivFaucet = ViewBindings.findChildViewById(rootView, id);
      if (ivFaucet == null) {
        break missingId;
      }

      id = R.id.mcv_container;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_test_caution;
      TextView tvAccuracyTestCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTestCaution == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_test_description;
      TextView tvAccuracyTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTestDescription == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_test_title;
      TextView tvAccuracyTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTestTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new FragmentLearnYourHome1Binding((ConstraintLayout) rootView, chipStart,
          ivCheckedBackground, ivFaucet, mcvContainer, tvAccuracyTestCaution,
          tvAccuracyTestDescription, tvAccuracyTestTitle);
    }
    // id holds the value set just before the failed lookup, so the message names the resource of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
