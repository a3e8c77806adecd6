/*
 * Gives typed access to the fragment_flo_link_create_account_status layout: a status image, a
 * try-again button, a description container, a description text and a title. Views are found once
 * in bind, which both inflate overloads call after creating the tree. The resulting holder is
 * fixed, with every public field final and non-null. If any of the five IDs is missing, bind
 * throws a NullPointerException carrying that ID's resource name instead of returning a partly
 * filled holder.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentFloLinkCreateAccountStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountStatusIv;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind has found all five views.
   */
  private FragmentFloLinkCreateAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountStatusIv, @NonNull MaterialButton btnTryAgain,
      @NonNull LinearLayout llDesc, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountStatusIv = accountStatusIv;
    this.btnTryAgain = btnTryAgain;
    this.llDesc = llDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloLinkCreateAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloLinkCreateAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root. The manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flo_link_create_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloLinkCreateAccountStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still holding that view's ID. Views after it are not
    // searched, so only the first missing one is reported.
    missingId: {
      // The R.id names here mix styles, such as accountStatusIv, btn_tryAgain and ll_desc. Each
      // must match the ID written in the layout for the lookup to find it.
      id = R.id.accountStatusIv;
      ImageView accountStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusIv == null) {
        break missingId;
      }

      id = R.id.btn_tryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragmentFloLinkCreateAccountStatusBinding((ConstraintLayout) rootView,
          accountStatusIv, btnTryAgain, llDesc, tvDesc, tvTitle);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
