/*
 * Gives typed access to the views of the amount input layout: a chip, two text-input containers
 * and two auto-complete fields. `inflate` builds the views and `bind` finds each by ID, failing on
 * the first that is absent. The caller reads entered text through the auto-complete fields and
 * reaches the surrounding containers through the `TextInputLayout` fields.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.vak.R;

public final class LayoutAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipTryAmount;

  /**
   * Like `inputLayoutAmount`, this is a `TextInputLayout`; the two are told apart only by their
   * IDs.
   */
  @NonNull
  public final TextInputLayout dropdownAmount;

  /**
   * `AutoCompleteTextView`, so it accepts typed text and can also show a list of choices.
   */
  @NonNull
  public final AutoCompleteTextView inputAmount;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  /**
   * Second auto-complete field, found by its own ID independent of `inputAmount`.
   */
  @NonNull
  public final AutoCompleteTextView inputUnit;

  private LayoutAmountBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipTryAmount,
      @NonNull TextInputLayout dropdownAmount, @NonNull AutoCompleteTextView inputAmount,
      @NonNull TextInputLayout inputLayoutAmount, @NonNull AutoCompleteTextView inputUnit) {
    this.rootView = rootView;
    this.chipTryAmount = chipTryAmount;
    this.dropdownAmount = dropdownAmount;
    this.inputAmount = inputAmount;
    this.inputLayoutAmount = inputLayoutAmount;
    this.inputUnit = inputUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so its layout params apply, but attach is false so the returned view is this
    // layout's root; `attachToParent` then decides whether it is added.
    View root = inflater.inflate(R.layout.layout_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the five children in field order. The first failed lookup jumps past the return to the
   * throw, with `id` still set to that view's ID.
   */
  @NonNull
  public static LayoutAmountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chipTryAmount;
      Chip chipTryAmount = ViewBindings.findChildViewById(rootView, id);
      if (chipTryAmount == null) {
        break missingId;
      }

      id = R.id.dropdownAmount;
      TextInputLayout dropdownAmount = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAmount == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      AutoCompleteTextView inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.inputLayoutAmount;
      TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.inputUnit;
      AutoCompleteTextView inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`; a different root type throws `ClassCastException`
      // here.
      return new LayoutAmountBinding((ConstraintLayout) rootView, chipTryAmount, dropdownAmount,
          inputAmount, inputLayoutAmount, inputUnit);
    }
    // If only `inputUnit` is absent, `id` is `R.id.inputUnit` and the message ends with
    // id/inputUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
