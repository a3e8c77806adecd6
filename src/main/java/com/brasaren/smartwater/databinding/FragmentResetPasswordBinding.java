/*
 * Gives typed, final references to the twenty-three required views of the fragment_reset_password
 * layout, among them seven TextInputEditText fields and seven TextInputLayout views, each looked
 * up under its own ID. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also take a hierarchy inflated elsewhere. bind resolves the views one by one in
 * alphabetical order of their ID names. It either builds the object through the private
 * constructor or throws a NullPointerException naming the first missing ID. The root must be a
 * ConstraintLayout, and another ConstraintLayout inside it is bound as an ordinary child.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; it is a different view from contentAlertPw even though
   * both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final ConstraintLayout contentAlertPw;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final ImageView icSuccessPw;

  @NonNull
  public final ImageView imageView2;

  /**
   * The numbered inputs are declared in alphabetical order of their names, so five and four
   * precede one; field order does not give their numeric order.
   */
  @NonNull
  public final TextInputEditText inputFive;

  @NonNull
  public final TextInputEditText inputFour;

  /**
   * Each TextInputLayout is a required view of its own, looked up separately from the
   * TextInputEditText fields, so both IDs must exist in the layout for bind to succeed.
   */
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
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputSix;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAlertPassword;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Many neighbouring parameters share a type, such as the seven TextInputEditText and seven
   * TextInputLayout ones, so swapping two arguments still compiles but fills a field with the
   * wrong view; the order must match the call in bind.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResendCode, @NonNull ConstraintLayout contentAlertPw,
      @NonNull FloatingActionButton fabDone, @NonNull ImageView icSuccessPw,
      @NonNull ImageView imageView2, @NonNull TextInputEditText inputFive,
      @NonNull TextInputEditText inputFour, @NonNull TextInputLayout inputLayoutCharFive,
      @NonNull TextInputLayout inputLayoutCharFour, @NonNull TextInputLayout inputLayoutCharOne,
      @NonNull TextInputLayout inputLayoutCharSix, @NonNull TextInputLayout inputLayoutCharThree,
      @NonNull TextInputLayout inputLayoutCharTwo, @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputSix, @NonNull TextInputEditText inputThree,
      @NonNull TextInputEditText inputTwo, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView tvAlertPassword, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.contentAlertPw = contentAlertPw;
    this.fabDone = fabDone;
    this.icSuccessPw = icSuccessPw;
    this.imageView2 = imageView2;
    this.inputFive = inputFive;
    this.inputFour = inputFour;
    this.inputLayoutCharFive = inputLayoutCharFive;
    this.inputLayoutCharFour = inputLayoutCharFour;
    this.inputLayoutCharOne = inputLayoutCharOne;
    this.inputLayoutCharSix = inputLayoutCharSix;
    this.inputLayoutCharThree = inputLayoutCharThree;
    this.inputLayoutCharTwo = inputLayoutCharTwo;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputNewPassword = inputNewPassword;
    this.inputOne = inputOne;
    this.inputSix = inputSix;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvAlertPassword = tvAlertPassword;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes have no parent
    // to produce LayoutParams from, and placing the returned root in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the root is added to {@code parent} when
   * {@code attachToParent} is set.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater, since with true it would return parent
    // instead of the root and bind would look in the wrong hierarchy; parent is still passed so
    // the root's LayoutParams fit it.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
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
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of whichever lookup ran last, which after a break is the missing view.
    int id;
    // A null result breaks out of this labeled block to the error path; the label and the String
    // missingId further down share a name but live in separate Java namespaces.
    missingId: {
      id = R.id.btn_resend_code;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.content_alert_pw;
      // findChildViewById searches the children of rootView, not rootView itself, so this yields
      // the inner ConstraintLayout and never the root.
      ConstraintLayout contentAlertPw = ViewBindings.findChildViewById(rootView, id);
      if (contentAlertPw == null) {
        break missingId;
      }

      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.ic_success_pw;
      ImageView icSuccessPw = ViewBindings.findChildViewById(rootView, id);
      if (icSuccessPw == null) {
        break missingId;
      }

      // ID names mix camelCase and snake_case; each lookup must use the exact R.id constant the
      // layout declares.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Order matters for error reports: if input_one and input_five were both absent, the
      // exception would name input_five, which is checked first.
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

      // input_layout_new_password sorts before input_new_password, so a layout lacking both
      // reports the TextInputLayout.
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

      id = R.id.input_one;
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      // Arguments follow the lookup order, which matches the constructor; the ConstraintLayout
      // cast runs only after all twenty-three lookups succeed and throws ClassCastException for
      // any other root type.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnResendCode,
          contentAlertPw, fabDone, icSuccessPw, imageView2, inputFive, inputFour,
          inputLayoutCharFive, inputLayoutCharFour, inputLayoutCharOne, inputLayoutCharSix,
          inputLayoutCharThree, inputLayoutCharTwo, inputLayoutNewPassword, inputNewPassword,
          inputOne, inputSix, inputThree, inputTwo, textView7, textView9, tvAlertPassword,
          tvErrorMessage);
    }
    // Example: with btn_resend_code and content_alert_pw found but fab_done absent, id is still
    // R.id.fab_done when the block is left, so getResourceName yields a name ending in id/fab_done
    // and the message reports that view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
