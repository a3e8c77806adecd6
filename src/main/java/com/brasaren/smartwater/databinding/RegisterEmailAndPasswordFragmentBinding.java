/*
 * Binds the register_email_and_password_fragment layout. Its fourteen looked-up children cover
 * email and password TextInputEditText fields and two TextInputLayouts, a terms checkbox with a
 * LinearLayout and a button, a create-account button, a progress bar, and alert and error texts.
 * inflate builds the layout and passes its root to bind, which checks each id in a fixed order. An
 * instance is built only when all fourteen were found; the first absent id ends the search and is
 * reported in a NullPointerException. Fields are public and final, so callers can change the
 * views' state but cannot swap the views themselves.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class RegisterEmailAndPasswordFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after every child
   * lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  /**
   * A second ConstraintLayout, separate from the root and found by the content_alert_pw id.
   */
  @NonNull
  public final ConstraintLayout contentAlertPw;

  @NonNull
  public final ImageView icSuccessPw;

  /**
   * The edit texts and the TextInputLayouts are separate lookups here, so each must carry its own
   * id in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputLayout inputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  /**
   * Looked up like the other children; bind does not touch its visibility or state.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final Button termsUse;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAlertPassword;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Parameter order matches field order and the order of lookups in bind. Several parameters share
   * a type (Button, TextView, TextInputEditText, TextInputLayout), so swapping two of the same
   * type would still compile but bind the wrong views.
   */
  private RegisterEmailAndPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull ConstraintLayout contentAlertPw,
      @NonNull ImageView icSuccessPw, @NonNull TextInputEditText inputEmailAddress,
      @NonNull TextInputLayout inputLayoutEmailAddress,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputEditText inputPassword,
      @NonNull ProgressBar progress, @NonNull MaterialCheckBox termsCheckbox,
      @NonNull LinearLayout termsLayout, @NonNull Button termsUse, @NonNull TextView tvAgree,
      @NonNull TextView tvAlertPassword, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.contentAlertPw = contentAlertPw;
    this.icSuccessPw = icSuccessPw;
    this.inputEmailAddress = inputEmailAddress;
    this.inputLayoutEmailAddress = inputLayoutEmailAddress;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.progress = progress;
    this.termsCheckbox = termsCheckbox;
    this.termsLayout = termsLayout;
    this.termsUse = termsUse;
    this.tvAgree = tvAgree;
    this.tvAlertPassword = tvAlertPassword;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static RegisterEmailAndPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterEmailAndPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing it below keeps bind working on the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.register_email_and_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterEmailAndPasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order: button, alert container and icon, email field then its layout, password layout then
      // its field, progress, the terms views, then the texts. Only the first absent id is
      // reported, so with both input_email_address and tv_agree missing, the message names
      // input_email_address.
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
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

      id = R.id.input_email_address;
      TextInputEditText inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_email_address;
      TextInputLayout inputLayoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The id and field are both named progress; the lookup still goes through the root's
      // descendants like the others.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      MaterialCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.terms_use;
      Button termsUse = ViewBindings.findChildViewById(rootView, id);
      if (termsUse == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_alert_password;
      TextView tvAlertPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPassword == null) {
        break missingId;
      }

      // Last check. A layout missing only tv_error_message gets through all thirteen earlier
      // lookups before failing here.
      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen checks passed. The arguments follow the constructor's
      // parameter order exactly.
      return new RegisterEmailAndPasswordFragmentBinding((ConstraintLayout) rootView,
          btnCreateAccount, contentAlertPw, icSuccessPw, inputEmailAddress, inputLayoutEmailAddress,
          inputLayoutPassword, inputPassword, progress, termsCheckbox, termsLayout, termsUse,
          tvAgree, tvAlertPassword, tvErrorMessage);
    }
    // Resolves the id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
