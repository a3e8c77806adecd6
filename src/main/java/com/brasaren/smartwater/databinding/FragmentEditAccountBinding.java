/*
 * Wraps the edit-account layout so callers reach its views through typed fields instead of
 * repeated id lookups. A caller either inflates the layout with one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind finds every
 * required view once and builds nested bindings for the four included option rows and the divider.
 * It then hands them all to the private constructor, so a finished instance never holds a missing
 * view. If any view is absent, binding stops with an exception that names the first missing id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class FragmentEditAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final ConstraintLayout clUserIcon;

  @NonNull
  public final MaterialCardView cvBasicInformation;

  @NonNull
  public final TextView emailConsentText;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivUserIcon;

  /**
   * Four fields share LayoutAccountBasicInformationBinding, and each is bound to the view found
   * under its own id, so the four hold separate view trees.
   */
  @NonNull
  public final LayoutAccountBasicInformationBinding layoutEmailAddressOption;

  @NonNull
  public final LayoutAccountBasicInformationBinding layoutNameOption;

  @NonNull
  public final LayoutAccountBasicInformationBinding layoutPhoneNumberOption;

  /**
   * Uses LayoutDividerBinding from the base databinding package and is bound the same way as the
   * option rows.
   */
  @NonNull
  public final LayoutDividerBinding layoutResetPasswordDivider;

  @NonNull
  public final LayoutAccountBasicInformationBinding layoutResetPasswordOption;

  @NonNull
  public final Switch swEmailConsent;

  @NonNull
  public final TextView tvBasicInformationLabel;

  @NonNull
  public final TextView tvPermissionsLabel;

  /**
   * Private, so bind is the only way to build an instance; bind passes in views it has already
   * null-checked, which is what makes the NonNull field annotations hold.
   */
  private FragmentEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull ConstraintLayout clUserIcon,
      @NonNull MaterialCardView cvBasicInformation, @NonNull TextView emailConsentText,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivUserIcon,
      @NonNull LayoutAccountBasicInformationBinding layoutEmailAddressOption,
      @NonNull LayoutAccountBasicInformationBinding layoutNameOption,
      @NonNull LayoutAccountBasicInformationBinding layoutPhoneNumberOption,
      @NonNull LayoutDividerBinding layoutResetPasswordDivider,
      @NonNull LayoutAccountBasicInformationBinding layoutResetPasswordOption,
      @NonNull Switch swEmailConsent, @NonNull TextView tvBasicInformationLabel,
      @NonNull TextView tvPermissionsLabel) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.clUserIcon = clUserIcon;
    this.cvBasicInformation = cvBasicInformation;
    this.emailConsentText = emailConsentText;
    this.flProgress = flProgress;
    this.ivUserIcon = ivUserIcon;
    this.layoutEmailAddressOption = layoutEmailAddressOption;
    this.layoutNameOption = layoutNameOption;
    this.layoutPhoneNumberOption = layoutPhoneNumberOption;
    this.layoutResetPasswordDivider = layoutResetPasswordDivider;
    this.layoutResetPasswordOption = layoutResetPasswordOption;
    this.swEmailConsent = swEmailConsent;
    this.tvBasicInformationLabel = tvBasicInformationLabel;
    this.tvPermissionsLabel = tvPermissionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent from which to
   * build layout params for the root, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root itself; the parent is still passed so the inflater can build matching layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out of this block, id still
    // holds the resource id of the missing view. Only the first missing view is reported, and
    // later ones are never looked up.
    missingId: {
      id = R.id.btn_delete_account;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cl_user_icon;
      ConstraintLayout clUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (clUserIcon == null) {
        break missingId;
      }

      id = R.id.cv_basic_information;
      MaterialCardView cvBasicInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvBasicInformation == null) {
        break missingId;
      }

      id = R.id.email_consent_text;
      TextView emailConsentText = ViewBindings.findChildViewById(rootView, id);
      if (emailConsentText == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_email_address_option;
      View layoutEmailAddressOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailAddressOption == null) {
        break missingId;
      }
      // Only the include's root is checked here; the nested bind does its own checks and throws
      // for a view missing inside the row before the remaining ids of this layout are examined.
      LayoutAccountBasicInformationBinding binding_layoutEmailAddressOption = LayoutAccountBasicInformationBinding.bind(layoutEmailAddressOption);

      id = R.id.layout_name_option;
      View layoutNameOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameOption == null) {
        break missingId;
      }
      LayoutAccountBasicInformationBinding binding_layoutNameOption = LayoutAccountBasicInformationBinding.bind(layoutNameOption);

      id = R.id.layout_phone_number_option;
      View layoutPhoneNumberOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumberOption == null) {
        break missingId;
      }
      LayoutAccountBasicInformationBinding binding_layoutPhoneNumberOption = LayoutAccountBasicInformationBinding.bind(layoutPhoneNumberOption);

      id = R.id.layout_reset_password_divider;
      View layoutResetPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPasswordDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutResetPasswordDivider = LayoutDividerBinding.bind(layoutResetPasswordDivider);

      id = R.id.layout_reset_password_option;
      View layoutResetPasswordOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPasswordOption == null) {
        break missingId;
      }
      LayoutAccountBasicInformationBinding binding_layoutResetPasswordOption = LayoutAccountBasicInformationBinding.bind(layoutResetPasswordOption);

      id = R.id.sw_email_consent;
      Switch swEmailConsent = ViewBindings.findChildViewById(rootView, id);
      if (swEmailConsent == null) {
        break missingId;
      }

      id = R.id.tv_basic_information_label;
      TextView tvBasicInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInformationLabel == null) {
        break missingId;
      }

      id = R.id.tv_permissions_label;
      TextView tvPermissionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new FragmentEditAccountBinding((ConstraintLayout) rootView, btnDeleteAccount,
          clUserIcon, cvBasicInformation, emailConsentText, flProgress, ivUserIcon,
          binding_layoutEmailAddressOption, binding_layoutNameOption, binding_layoutPhoneNumberOption,
          binding_layoutResetPasswordDivider, binding_layoutResetPasswordOption, swEmailConsent,
          tvBasicInformationLabel, tvPermissionsLabel);
    }
    // Example: if btn_delete_account is found but cl_user_icon is not, id equals R.id.cl_user_icon
    // here, and the message ends with the full resource name, in package:id/cl_user_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
