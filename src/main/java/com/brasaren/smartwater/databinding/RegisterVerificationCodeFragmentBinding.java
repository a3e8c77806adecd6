/*
 * Binds the twenty views of the verification-code registration layout to typed final fields: six
 * edit texts, their six text input layouts, and buttons, labels, a progress bar and a divider.
 * inflate builds the tree from the layout resource and hands its root to bind, which may also be
 * called directly on a tree inflated elsewhere. bind fetches each child by id in a fixed order and
 * abandons the whole binding at the first absent one, throwing with that id's resource name. Only
 * a full set of views reaches the private constructor, which copies them into fields that never
 * change afterwards.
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

public final class RegisterVerificationCodeFragmentBinding implements ViewBinding {
  /**
   * This holds the object bind received, exposed through getRoot with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView customerSupportText;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, while every other field
   * needs its declared widget class.
   */
  @NonNull
  public final View divider;

  /**
   * The six edit texts and the six text input layouts are separate fields, each found by its own
   * id; bind does not check that an edit text sits inside its matching layout.
   */
  @NonNull
  public final TextInputEditText inputFive;

  @NonNull
  public final TextInputEditText inputFour;

  @NonNull
  public final TextInputLayout inputLayoutCharFive;

  @NonNull
  public final TextInputLayout inputLayoutCharFour;

  @NonNull
  public final TextInputLayout inputLayoutCharOne;

  @NonNull
  public final TextInputLayout inputLayoutCharSix;

  @NonNull
  public final TextInputLayout inputLayoutCharThree;

  @NonNull
  public final TextInputLayout inputLayoutCharTwo;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputSix;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button resend;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvVerifyLabel;

  /**
   * Parameters follow the alphabetical id order used in bind, not the order One to Six. Many
   * neighbours share a type, so swapping, say, inputFive and inputFour here or in the call in bind
   * would still compile and silently mix up the fields.
   */
  private RegisterVerificationCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull Button clear, @NonNull TextView customerSupportText,
      @NonNull View divider, @NonNull TextInputEditText inputFive,
      @NonNull TextInputEditText inputFour, @NonNull TextInputLayout inputLayoutCharFive,
      @NonNull TextInputLayout inputLayoutCharFour, @NonNull TextInputLayout inputLayoutCharOne,
      @NonNull TextInputLayout inputLayoutCharSix, @NonNull TextInputLayout inputLayoutCharThree,
      @NonNull TextInputLayout inputLayoutCharTwo, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputSix, @NonNull TextInputEditText inputThree,
      @NonNull TextInputEditText inputTwo, @NonNull ProgressBar progress, @NonNull Button resend,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvVerifyLabel) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.clear = clear;
    this.customerSupportText = customerSupportText;
    this.divider = divider;
    this.inputFive = inputFive;
    this.inputFour = inputFour;
    this.inputLayoutCharFive = inputLayoutCharFive;
    this.inputLayoutCharFour = inputLayoutCharFour;
    this.inputLayoutCharOne = inputLayoutCharOne;
    this.inputLayoutCharSix = inputLayoutCharSix;
    this.inputLayoutCharThree = inputLayoutCharThree;
    this.inputLayoutCharTwo = inputLayoutCharTwo;
    this.inputOne = inputOne;
    this.inputSix = inputSix;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
    this.progress = progress;
    this.resend = resend;
    this.tvErrorMessage = tvErrorMessage;
    this.tvVerifyLabel = tvVerifyLabel;
  }

  /**
   * This returns the stored root without a fresh lookup, so it is the same view on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lends its layout params to the root.
    View root = inflater.inflate(R.layout.register_verification_code_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterVerificationCodeFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The twenty checks run in the alphabetical order of the id names, from btn_verify to
    // tv_verify_label, so with several views absent the error names the earliest in that order.
    missingId: {
      id = R.id.btn_verify;
      // If a view exists under this id but is not a Button, the assignment throws
      // ClassCastException rather than taking the null branch.
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.customer_support_text;
      TextView customerSupportText = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The result is used as a plain View, so only a missing id, not a class mismatch, can stop
      // the binding here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_five;
      TextInputEditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.input_four;
      TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.input_layout_char_five;
      TextInputLayout inputLayoutCharFive = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharFive == null) {
        break missingId;
      }

      id = R.id.input_layout_char_four;
      TextInputLayout inputLayoutCharFour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharFour == null) {
        break missingId;
      }

      id = R.id.input_layout_char_one;
      TextInputLayout inputLayoutCharOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharOne == null) {
        break missingId;
      }

      id = R.id.input_layout_char_six;
      TextInputLayout inputLayoutCharSix = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharSix == null) {
        break missingId;
      }

      id = R.id.input_layout_char_three;
      TextInputLayout inputLayoutCharThree = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharThree == null) {
        break missingId;
      }

      id = R.id.input_layout_char_two;
      TextInputLayout inputLayoutCharTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCharTwo == null) {
        break missingId;
      }

      id = R.id.input_one;
      // The edit texts come after all six layouts because input_layout sorts before input_one; the
      // order does not follow the screen.
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_six;
      TextInputEditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.input_three;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resend;
      Button resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_label;
      TextView tvVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root class
      // throws ClassCastException even after every child was found.
      return new RegisterVerificationCodeFragmentBinding((ConstraintLayout) rootView, btnVerify,
          clear, customerSupportText, divider, inputFive, inputFour, inputLayoutCharFive,
          inputLayoutCharFour, inputLayoutCharOne, inputLayoutCharSix, inputLayoutCharThree,
          inputLayoutCharTwo, inputOne, inputSix, inputThree, inputTwo, progress, resend,
          tvErrorMessage, tvVerifyLabel);
    }
    // Reached only through a break, id still holds the lookup that failed. For example, with
    // btn_verify, clear and customer_support_text present but divider absent, the fourth check
    // breaks and the message ends with the full name of the divider id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
