/*
 * Binds the fragment_forgot_new_password layout and exposes each required view, including a nested
 * ConstraintLayout, as a final field. Either inflate overload inflates the layout and then hands
 * the root to bind. bind resolves six ids in a fixed order and builds the object only when all six
 * resolve; otherwise it throws a NullPointerException naming the id that failed. The root is kept
 * private and returned by getRoot.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentForgotNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  /**
   * A ConstraintLayout nested inside the root. It is found by id like the other views and has no
   * binding of its own.
   */
  @NonNull
  public final ConstraintLayout contentAlertPw;

  @NonNull
  public final ImageView icSuccessPw;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextView tvAlertPassword;

  /**
   * Reachable only from bind, which passes only views that have passed a null check, so the
   * NonNull annotations hold for every instance.
   */
  private FragmentForgotNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPassword, @NonNull ConstraintLayout contentAlertPw,
      @NonNull ImageView icSuccessPw, @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull TextView tvAlertPassword) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.contentAlertPw = contentAlertPw;
    this.icSuccessPw = icSuccessPw;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputNewPassword = inputNewPassword;
    this.tvAlertPassword = tvAlertPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The conditional addView below does the
    // attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_forgot_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and lands on the exception code, with
    // id left at the lookup that returned null.
    missingId: {
      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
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

      // This is the last lookup; only when it succeeds does control reach the constructor.
      id = R.id.tv_alert_password;
      TextView tvAlertPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPassword == null) {
        break missingId;
      }

      return new FragmentForgotNewPasswordBinding((ConstraintLayout) rootView, btnResetPassword,
          contentAlertPw, icSuccessPw, inputLayoutNewPassword, inputNewPassword, tvAlertPassword);
    }
    // For example, if only tv_alert_password is missing, id equals R.id.tv_alert_password here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
