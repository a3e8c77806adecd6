/*
 * Binds the eleven views of the complete-registration bottom sheet layout to typed final fields:
 * two checkboxes with their text and row layouts, close and continue controls, a terms button, a
 * label and a progress bar. inflate creates the tree from the layout resource and gives its root
 * to bind, which can also wrap a tree inflated elsewhere. bind looks up each child by id in a
 * fixed order and throws at the first absent one with its resource name. The private constructor
 * runs only with a complete set, and the fields never change after it.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.R;

public final class SocialLoginCompleteRegistrationBottomsheetBinding implements ViewBinding {
  /**
   * This is the view bind received, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialCheckBox emailUpdatesCheckbox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView termsAgree;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final Button termsUse;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView updatesAgree;

  @NonNull
  public final LinearLayout updatesLayout;

  /**
   * Because emailUpdatesCheckbox and termsCheckbox share a type, as do several TextView and
   * LinearLayout pairs, a swap in this parameter list or in the call in bind would still compile.
   */
  private SocialLoginCompleteRegistrationBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnContinue,
      @NonNull MaterialCheckBox emailUpdatesCheckbox, @NonNull ProgressBar progress,
      @NonNull TextView termsAgree, @NonNull MaterialCheckBox termsCheckbox,
      @NonNull LinearLayout termsLayout, @NonNull Button termsUse, @NonNull TextView tvLabel,
      @NonNull TextView updatesAgree, @NonNull LinearLayout updatesLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.emailUpdatesCheckbox = emailUpdatesCheckbox;
    this.progress = progress;
    this.termsAgree = termsAgree;
    this.termsCheckbox = termsCheckbox;
    this.termsLayout = termsLayout;
    this.termsUse = termsUse;
    this.tvLabel = tvLabel;
    this.updatesAgree = updatesAgree;
    this.updatesLayout = updatesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginCompleteRegistrationBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginCompleteRegistrationBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent, if any, only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.social_login_complete_registration_bottomsheet, parent,
        false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginCompleteRegistrationBottomsheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups go in the alphabetical order of the id names, so with several views absent the
    // reported one is the earliest in that order.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Ids such as btn_continue and email_updates_checkbox are also bound for other layouts, but
      // each lookup searches only under rootView, so other inflated screens do not interfere.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.email_updates_checkbox;
      MaterialCheckBox emailUpdatesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatesCheckbox == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.terms_agree;
      TextView termsAgree = ViewBindings.findChildViewById(rootView, id);
      if (termsAgree == null) {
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

      // terms_use must resolve to a Button; a view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.terms_use;
      Button termsUse = ViewBindings.findChildViewById(rootView, id);
      if (termsUse == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.updates_agree;
      TextView updatesAgree = ViewBindings.findChildViewById(rootView, id);
      if (updatesAgree == null) {
        break missingId;
      }

      id = R.id.updates_layout;
      LinearLayout updatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatesLayout == null) {
        break missingId;
      }

      // Every child may be present and this cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SocialLoginCompleteRegistrationBottomsheetBinding((ConstraintLayout) rootView,
          btnClose, btnContinue, emailUpdatesCheckbox, progress, termsAgree, termsCheckbox,
          termsLayout, termsUse, tvLabel, updatesAgree, updatesLayout);
    }
    // Reached only by a break, so id holds the failing lookup. For example, if only terms_checkbox
    // is absent, five checks pass and the sixth breaks, so the message ends with that id's full
    // name in the form package:id/terms_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
