/*
 * Binds the seven views of the cancel-registration bottom sheet layout to typed final fields.
 * inflate builds the tree from the layout resource and passes its root to bind, which can also
 * wrap a tree inflated by other means. bind resolves every required child by id and throws at the
 * first absent one, naming it by its resource name. A binding exists only when all seven were
 * found, and its fields are fixed from then on.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class SocialLoginCancelRegistrationBottomsheetBinding implements ViewBinding {
  /**
   * This is the root that bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNoContinueRegistration;

  @NonNull
  public final Button btnYesCancelRegistration;

  @NonNull
  public final LinearLayout noContinueRegistrationLayout;

  @NonNull
  public final TextView tvCancelRegistrationDescLabel;

  @NonNull
  public final TextView tvCancelRegistrationLabel;

  @NonNull
  public final LinearLayout yesCancelRegistrationLayout;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * been checked for null.
   */
  private SocialLoginCancelRegistrationBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnNoContinueRegistration,
      @NonNull Button btnYesCancelRegistration,
      @NonNull LinearLayout noContinueRegistrationLayout,
      @NonNull TextView tvCancelRegistrationDescLabel,
      @NonNull TextView tvCancelRegistrationLabel,
      @NonNull LinearLayout yesCancelRegistrationLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNoContinueRegistration = btnNoContinueRegistration;
    this.btnYesCancelRegistration = btnYesCancelRegistration;
    this.noContinueRegistrationLayout = noContinueRegistrationLayout;
    this.tvCancelRegistrationDescLabel = tvCancelRegistrationDescLabel;
    this.tvCancelRegistrationLabel = tvCancelRegistrationLabel;
    this.yesCancelRegistrationLayout = yesCancelRegistrationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginCancelRegistrationBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginCancelRegistrationBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches; a parent, when given, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.social_login_cancel_registration_bottomsheet, parent,
        false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginCancelRegistrationBottomsheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks follow the alphabetical order of the id names, so when several views are absent the
    // message reports the first of them in that order.
    missingId: {
      id = R.id.btn_close;
      // A view found under this id that is not an ImageButton throws ClassCastException at this
      // assignment before the null check.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no_continue_registration;
      Button btnNoContinueRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNoContinueRegistration == null) {
        break missingId;
      }

      // The yes and no buttons share the Button type, so swapping them here or in the constructor
      // call would compile and bind each field to the other button.
      id = R.id.btn_yes_cancel_registration;
      Button btnYesCancelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnYesCancelRegistration == null) {
        break missingId;
      }

      id = R.id.no_continue_registration_layout;
      LinearLayout noContinueRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContinueRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_registration_desc_label;
      TextView tvCancelRegistrationDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRegistrationDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_registration_label;
      TextView tvCancelRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRegistrationLabel == null) {
        break missingId;
      }

      id = R.id.yes_cancel_registration_layout;
      LinearLayout yesCancelRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesCancelRegistrationLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root class throws
      // ClassCastException at this cast.
      return new SocialLoginCancelRegistrationBottomsheetBinding((ConstraintLayout) rootView,
          btnClose, btnNoContinueRegistration, btnYesCancelRegistration,
          noContinueRegistrationLayout, tvCancelRegistrationDescLabel, tvCancelRegistrationLabel,
          yesCancelRegistrationLayout);
    }
    // Reached only by a break, so id names the failed lookup. For example, if only
    // tv_cancel_registration_label is absent, five checks pass, the sixth breaks, and the message
    // ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
