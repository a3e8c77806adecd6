/*
 * Gives typed, final references to the six required child views of the fragment_serial_number
 * layout, whose root must be a ConstraintLayout. Both inflate overloads finish in bind, which
 * looks the views up in alphabetical order of their ID names and throws a NullPointerException
 * naming the first one missing.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentSerialNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipBack;

  @NonNull
  public final Chip chipCantFindIt;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout inputLayoutSerialNumber;

  /**
   * The TextInputEditText and the TextInputLayout are separate required views, found under
   * input_serial_number and input_layout_serial_number.
   */
  @NonNull
  public final TextInputEditText inputSerialNumber;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance passes through bind and all six views are known to be non-null.
   */
  private FragmentSerialNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipBack,
      @NonNull Chip chipCantFindIt, @NonNull FloatingActionButton fabNext,
      @NonNull TextInputLayout inputLayoutSerialNumber,
      @NonNull TextInputEditText inputSerialNumber, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.chipBack = chipBack;
    this.chipCantFindIt = chipCantFindIt;
    this.fabNext = fabNext;
    this.inputLayoutSerialNumber = inputLayoutSerialNumber;
    this.inputSerialNumber = inputSerialNumber;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the root is added to {@code parent} when
   * {@code attachToParent} is set.
   */
  @NonNull
  public static FragmentSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_* attributes become LayoutParams, while attaching by
    // hand keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_serial_number, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View hierarchy with the variables in this binding.
   *
   * @param rootView The root View of the inflated hierarchy. This View's hierarchy
   *     will be bound by the returned binding object.
   * 
   * @return The newly-created view binding object.
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentSerialNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID being looked
    // up, skipping the return.
    missingId: {
      id = R.id.chip_back;
      Chip chipBack = ViewBindings.findChildViewById(rootView, id);
      if (chipBack == null) {
        break missingId;
      }

      id = R.id.chip_cant_find_it;
      Chip chipCantFindIt = ViewBindings.findChildViewById(rootView, id);
      if (chipCantFindIt == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.input_layout_serial_number;
      TextInputLayout inputLayoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.input_serial_number;
      TextInputEditText inputSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      // R.id.progress is one app-wide constant also used by the settings binding, but the search
      // is limited to children of this rootView, so only this layout's bar is found.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // all six children exist.
      return new FragmentSerialNumberBinding((ConstraintLayout) rootView, chipBack, chipCantFindIt,
          fabNext, inputLayoutSerialNumber, inputSerialNumber, progress);
    }
    // Example: a layout with chip_back but no chip_cant_find_it leaves id at
    // R.id.chip_cant_find_it, so the message ends in id/chip_cant_find_it and fab_next is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
