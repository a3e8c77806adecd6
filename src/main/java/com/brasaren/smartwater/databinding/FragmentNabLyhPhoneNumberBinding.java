/*
 * Binds the five child views of the fragment_nab_lyh_phone_number layout to final fields: a
 * continue button, a phone-number text input with its layout, a header and a progress bar. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by ID in
 * order and builds the object only if all five are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

/**
 * Final with a private constructor, so every instance comes from bind and has no null fields.
 */
public final class FragmentNabLyhPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNumber;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final TextView phoneNumberStepHeader;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNabLyhPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputLayout inputLayoutPhoneNumber,
      @NonNull TextInputEditText inputPhoneNumber, @NonNull TextView phoneNumberStepHeader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.phoneNumberStepHeader = phoneNumberStepHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind casts, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_nab_lyh_phone_number, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNabLyhPhoneNumberBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set, so a missing input_phone_number is reported as
    // that resource even though btn_continue and input_layout_phone_number were already found.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.input_layout_phone_number;
      TextInputLayout inputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      TextInputEditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_step_header;
      TextView phoneNumberStepHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberStepHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast passes only if the root itself is a
      // ConstraintLayout.
      return new FragmentNabLyhPhoneNumberBinding((ConstraintLayout) rootView, btnContinue,
          inputLayoutPhoneNumber, inputPhoneNumber, phoneNumberStepHeader, progressBar);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
