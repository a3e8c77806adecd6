/*
 * Binds the login screen layout, rooted in a ScrollView, to typed fields for its login button,
 * username and password inputs with their TextInputLayout wrappers, three MaterialCardViews, a
 * progress bar, labels, a guideline and several containers. Either inflate overload inflates the
 * layout and passes its root to bind, which looks up each view by id in a fixed order. Twenty-one
 * lookups are required, and a failing one ends binding with a NullPointerException naming its id.
 * The other five are optional and stored as null when absent, so those fields carry @Nullable and
 * callers must check them before use.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final MaterialCardView cardApple;

  @NonNull
  public final MaterialCardView cardFacebook;

  @NonNull
  public final MaterialCardView cardGoogle;

  /**
   * bind stores null here when the layout has no comingFromFlo view, so each use needs a null
   * check; floMigrationView, migrateNow, moveNowIv and newUserCreateAccountLine follow the same
   * rule.
   */
  @Nullable
  public final TextView comingFromFlo;

  @NonNull
  public final ConstraintLayout container;

  @Nullable
  public final CardView floMigrationView;

  /**
   * Required like the visible views: a layout without this Guideline fails binding even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextInputLayout inputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputUsername;

  @NonNull
  public final ImageView logo;

  @Nullable
  public final TextView migrateNow;

  @Nullable
  public final ImageView moveNowIv;

  @Nullable
  public final LinearLayout newUserCreateAccountLine;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout socialLoginLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textviewSubTitle;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewUserLabel;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private and called only from bind; the five optional views may arrive as null, and every
   * argument is stored unchanged.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull MaterialCardView cardApple, @NonNull MaterialCardView cardFacebook,
      @NonNull MaterialCardView cardGoogle, @Nullable TextView comingFromFlo,
      @NonNull ConstraintLayout container, @Nullable CardView floMigrationView,
      @NonNull Guideline guideline4, @NonNull TextInputLayout inputLayoutEmailAddress,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputEditText inputPassword,
      @NonNull TextInputEditText inputUsername, @NonNull ImageView logo,
      @Nullable TextView migrateNow, @Nullable ImageView moveNowIv,
      @Nullable LinearLayout newUserCreateAccountLine, @NonNull ProgressBar progress,
      @NonNull LinearLayout socialLoginLayout, @NonNull TextView textView5,
      @NonNull TextView textviewSubTitle, @NonNull TextView tvDivider1,
      @NonNull TextView tvDivider2, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvNewUserLabel, @NonNull TextView tvRegister, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardApple = cardApple;
    this.cardFacebook = cardFacebook;
    this.cardGoogle = cardGoogle;
    this.comingFromFlo = comingFromFlo;
    this.container = container;
    this.floMigrationView = floMigrationView;
    this.guideline4 = guideline4;
    this.inputLayoutEmailAddress = inputLayoutEmailAddress;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.logo = logo;
    this.migrateNow = migrateNow;
    this.moveNowIv = moveNowIv;
    this.newUserCreateAccountLine = newUserCreateAccountLine;
    this.progress = progress;
    this.socialLoginLayout = socialLoginLayout;
    this.textView5 = textView5;
    this.textviewSubTitle = textviewSubTitle;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewUserLabel = tvNewUserLabel;
    this.tvRegister = tvRegister;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ScrollView root itself; parent, if
    // given, only supplies its LayoutParams before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id; optional views may be null.
    int id;
    // Lookups run in the order written, so with several required views missing the message names
    // the first in this sequence: with both btn_login and tv_version absent it names btn_login.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card_apple;
      MaterialCardView cardApple = ViewBindings.findChildViewById(rootView, id);
      if (cardApple == null) {
        break missingId;
      }

      id = R.id.card_facebook;
      MaterialCardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.card_google;
      MaterialCardView cardGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogle == null) {
        break missingId;
      }

      id = R.id.comingFromFlo;
      // No null check follows: a missing comingFromFlo leaves this local null and binding goes on.
      // id is overwritten by the next lookup, so an optional view is never the one reported.
      TextView comingFromFlo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.floMigrationView;
      // Optional like comingFromFlo; null here flows straight into the @Nullable floMigrationView
      // field.
      CardView floMigrationView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      id = R.id.input_username;
      TextInputEditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.migrateNow;
      // This and the next two lookups, moveNowIv and new_user_create_account_line, are the last
      // optional ones; none of them can break out of the block.
      TextView migrateNow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.moveNowIv;
      ImageView moveNowIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.new_user_create_account_line;
      LinearLayout newUserCreateAccountLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress;
      // Back to required lookups: from here to tv_version each null ends binding.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.social_login_layout;
      LinearLayout socialLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textview_sub_title;
      TextView textviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_divider_1;
      TextView tvDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tv_divider_2;
      TextView tvDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_user_label;
      TextView tvNewUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all 21 required lookups succeeded. The ScrollView cast throws
      // ClassCastException if rootView is another type, and the optional arguments may still be
      // null.
      return new FragmentLoginBinding((ScrollView) rootView, btnLogin, cardApple, cardFacebook,
          cardGoogle, comingFromFlo, container, floMigrationView, guideline4, inputLayoutEmailAddress,
          inputLayoutPassword, inputPassword, inputUsername, logo, migrateNow, moveNowIv,
          newUserCreateAccountLine, progress, socialLoginLayout, textView5, textviewSubTitle,
          tvDivider1, tvDivider2, tvForgotPassword, tvNewUserLabel, tvRegister, tvVersion);
    }
    // id holds the required lookup that failed, since every break comes right after its own
    // assignment; getResourceName turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
