/*
 * Binds the views of the update-password layout into one object of typed, non-null fields, so
 * callers reach each input, button, chip and alert view without their own lookups. Either inflate
 * overload builds the layout and hands its root to bind, which looks up all ten children by id and
 * fails fast if any is absent. bind can also be called directly on a root that is already
 * inflated. The instance holds only the root and the references found at bind time, so it is
 * meaningful only while that view tree is in use.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); bind casts the passed view to ConstraintLayout,
   * so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final Chip chipForgotPassword;

  @NonNull
  public final ConstraintLayout contentAlertPw;

  @NonNull
  public final ImageView icSuccessPw;

  @NonNull
  public final TextInputEditText inputCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextView tvAlertPassword;

  @NonNull
  public final TextView tvErrorMessage;

  private FragmentUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdatePassword, @NonNull Chip chipForgotPassword,
      @NonNull ConstraintLayout contentAlertPw, @NonNull ImageView icSuccessPw,
      @NonNull TextInputEditText inputCurrentPassword,
      @NonNull TextInputLayout inputLayoutCurrentPassword,
      @NonNull TextInputLayout inputLayoutNewPassword, @NonNull TextInputEditText inputNewPassword,
      @NonNull TextView tvAlertPassword, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.chipForgotPassword = chipForgotPassword;
    this.contentAlertPw = contentAlertPw;
    this.icSuccessPw = icSuccessPw;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputLayoutCurrentPassword = inputLayoutCurrentPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputNewPassword = inputNewPassword;
    this.tvAlertPassword = tvAlertPassword;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while still returning the inflated root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first view not found;
    // lookups run in field order, e.g. if btn_update_password is present but both
    // chip_forgot_password and tv_error_message are absent, only chip_forgot_password is reported.
    missingId: {
      id = R.id.btn_update_password;
      Button btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.chip_forgot_password;
      Chip chipForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (chipForgotPassword == null) {
        break missingId;
      }

      id = R.id.content_alert_pw;
      ConstraintLayout contentAlertPw = ViewBindings.findChildViewById(rootView, id);
      if (contentAlertPw == null) {
        break missingId;
      }

      id = R.id.ic_success_pw;
      ImageView icSuccessPw = ViewBindings.findChildViewById(rootView, id);
      if (icSuccessPw == null) {
        break missingId;
      }

      id = R.id.input_current_password;
      TextInputEditText inputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_current_password;
      TextInputLayout inputLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      TextInputEditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_alert_password;
      TextView tvAlertPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, which is why every field can be declared
      // non-null.
      return new FragmentUpdatePasswordBinding((ConstraintLayout) rootView, btnUpdatePassword,
          chipForgotPassword, contentAlertPw, icSuccessPw, inputCurrentPassword,
          inputLayoutCurrentPassword, inputLayoutNewPassword, inputNewPassword, tvAlertPassword,
          tvErrorMessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
