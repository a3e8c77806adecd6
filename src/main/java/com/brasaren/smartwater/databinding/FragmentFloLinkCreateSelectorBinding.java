/*
 * Wraps the fragment_flo_link_create_selector layout, which holds two cards, a continue button and
 * a description text under a ConstraintLayout root. The inflate overloads create the tree and pass
 * its root to bind. bind checks the four IDs in order and either returns a holder with all of them
 * set or throws a NullPointerException naming the first one it could not find.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentFloLinkCreateSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvCreateAccount;

  @NonNull
  public final MaterialCardView cvLinkAccount;

  @NonNull
  public final TextView tvLinkAccountDesc;

  /**
   * Private, so callers obtain instances only through bind or inflate, which check every view
   * first.
   */
  private FragmentFloLinkCreateSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvCreateAccount,
      @NonNull MaterialCardView cvLinkAccount, @NonNull TextView tvLinkAccountDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvCreateAccount = cvCreateAccount;
    this.cvLinkAccount = cvLinkAccount;
    this.tvLinkAccountDesc = tvLinkAccountDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloLinkCreateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloLinkCreateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root rather than the parent.
    // Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flo_link_create_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloLinkCreateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the first missing view. For
    // example, if btn_continue is found but cv_create_account is not, the message names
    // cv_create_account.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv_create_account;
      MaterialCardView cvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvCreateAccount == null) {
        break missingId;
      }

      id = R.id.cv_link_account;
      MaterialCardView cvLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkAccount == null) {
        break missingId;
      }

      id = R.id.tv_link_account_desc;
      TextView tvLinkAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccountDesc == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentFloLinkCreateSelectorBinding((ConstraintLayout) rootView, btnContinue,
          cvCreateAccount, cvLinkAccount, tvLinkAccountDesc);
    }
    // Resolves the missing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
