/*
 * Binds the eight views of the first-and-last-name registration layout to typed final fields, so
 * callers reach them without doing their own lookups. The inflate methods build the view tree and
 * pass its root to bind; bind can also be called on a tree that was inflated elsewhere. bind looks
 * up each required child by id and stops at the first one that is absent, throwing with that id's
 * resource name. The private constructor is called only when every lookup succeeds, and the
 * instance holds nothing beyond these references.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class RegisterFirstAndLastNameFragmentBinding implements ViewBinding {
  /**
   * This is the same object that bind received, kept private and handed out by getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialCheckBox emailUpdatesCheckbox;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final LinearLayout updatesLayout;

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * already passed its null check.
   */
  private RegisterFirstAndLastNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull MaterialCheckBox emailUpdatesCheckbox,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputLastName,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextView tvAgree, @NonNull LinearLayout updatesLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.emailUpdatesCheckbox = emailUpdatesCheckbox;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.tvAgree = tvAgree;
    this.updatesLayout = updatesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFirstAndLastNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFirstAndLastNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching is left to the step
    // below, so it depends on attachToParent alone.
    View root = inflater.inflate(R.layout.register_first_and_last_name_fragment, parent, false);
    // Passing true with a null parent fails on this addView call, so true needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFirstAndLastNameFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the alphabetical order of the id names, so when several views are absent the
    // message names the first in that order, not the first on screen.
    missingId: {
      id = R.id.btn_continue;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment instead of reaching the null check.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.email_updates_checkbox;
      MaterialCheckBox emailUpdatesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatesCheckbox == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name;
      TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_last_name;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.updates_layout;
      LinearLayout updatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatesLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // even when all eight children were found.
      return new RegisterFirstAndLastNameFragmentBinding((ConstraintLayout) rootView, btnContinue,
          emailUpdatesCheckbox, inputFirstName, inputLastName, inputLayoutFirstName,
          inputLayoutLastName, tvAgree, updatesLayout);
    }
    // This is reached only by a break, so id holds the failing lookup. For example, if only
    // input_first_name is absent, the first two checks pass and the third breaks, and the message
    // ends with that id's full name in the form package:id/input_first_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
