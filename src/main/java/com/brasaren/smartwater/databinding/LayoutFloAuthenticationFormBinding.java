/*
 * Gives typed, non-null references to the views of the layout_flo_authentication_form layout, so
 * callers need no lookups of their own. Both inflate methods build the view tree from that layout
 * and pass its root to bind. bind finds nine child views by id and hands them, with the root, to
 * the private constructor. A binding exists only when every required view was found; otherwise
 * bind throws instead of returning a partial object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class LayoutFloAuthenticationFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLinkOrCreateAccount;

  @NonNull
  public final ConstraintLayout contentAlertPw;

  @NonNull
  public final AppCompatTextView floCreateAccountSubHeading;

  @NonNull
  public final ImageView icSuccessPw;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView tvAlertPassword;

  /**
   * Only bind calls this, after checking every argument for null; the constructor just stores the
   * references.
   */
  private LayoutFloAuthenticationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLinkOrCreateAccount, @NonNull ConstraintLayout contentAlertPw,
      @NonNull AppCompatTextView floCreateAccountSubHeading, @NonNull ImageView icSuccessPw,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputEditText inputPassword,
      @NonNull TextView tvAlertPassword) {
    this.rootView = rootView;
    this.btnLinkOrCreateAccount = btnLinkOrCreateAccount;
    this.contentAlertPw = contentAlertPw;
    this.floCreateAccountSubHeading = floCreateAccountSubHeading;
    this.icSuccessPw = icSuccessPw;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.tvAlertPassword = tvAlertPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloAuthenticationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloAuthenticationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching happens below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_flo_authentication_form, parent, false);
    // When attachToParent is true the parent must be non-null, or this step throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloAuthenticationFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if btn_link_or_create_account exists but content_alert_pw does not, the
    // block exits at the second check with id equal to R.id.content_alert_pw, and the remaining
    // seven lookups never run.
    missingId: {
      id = R.id.btn_link_or_create_account;
      Button btnLinkOrCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkOrCreateAccount == null) {
        break missingId;
      }

      id = R.id.content_alert_pw;
      ConstraintLayout contentAlertPw = ViewBindings.findChildViewById(rootView, id);
      if (contentAlertPw == null) {
        break missingId;
      }

      id = R.id.flo_create_account_sub_heading;
      AppCompatTextView floCreateAccountSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (floCreateAccountSubHeading == null) {
        break missingId;
      }

      id = R.id.ic_success_pw;
      ImageView icSuccessPw = ViewBindings.findChildViewById(rootView, id);
      if (icSuccessPw == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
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

      id = R.id.tv_alert_password;
      TextView tvAlertPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPassword == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned a view. The cast expects the layout's
      // root to be a ConstraintLayout and throws ClassCastException for any other type.
      return new LayoutFloAuthenticationFormBinding((ConstraintLayout) rootView,
          btnLinkOrCreateAccount, contentAlertPw, floCreateAccountSubHeading, icSuccessPw,
          inputEmail, inputLayoutEmail, inputLayoutPassword, inputPassword, tvAlertPassword);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing, such as one ending in id/content_alert_pw in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
