/*
 * Binds the winterize layout's views, including a ComposeView host, to non-null fields under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * resolves six views by ID in declaration order and throws a NullPointerException naming the first
 * one absent. Callers reach the whole layout through getRoot.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentWinterizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardWinterize;

  /**
   * A ComposeView is a classic view that hosts Compose content. The binding only holds it; setting
   * its content is left to the caller.
   */
  @NonNull
  public final ComposeView composeSwitchWinterize;

  @NonNull
  public final ImageView ivIconWinterize;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvDescriptionWinterize;

  @NonNull
  public final TextView tvOptionWinterize;

  private FragmentWinterizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardWinterize, @NonNull ComposeView composeSwitchWinterize,
      @NonNull ImageView ivIconWinterize, @NonNull ImageView ivInfo,
      @NonNull TextView tvDescriptionWinterize, @NonNull TextView tvOptionWinterize) {
    this.rootView = rootView;
    this.cardWinterize = cardWinterize;
    this.composeSwitchWinterize = composeSwitchWinterize;
    this.ivIconWinterize = ivIconWinterize;
    this.ivInfo = ivInfo;
    this.tvDescriptionWinterize = tvDescriptionWinterize;
    this.tvOptionWinterize = tvOptionWinterize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinterizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinterizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. The
    // parent, if any, only provides layout params until addView below runs on request.
    View root = inflater.inflate(R.layout.fragment_winterize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinterizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first and breaks on null, so a break always carries the ID that failed.
    // For example, a layout lacking both iv_info and tv_option_winterize reports iv_info, and
    // tv_option_winterize is never searched.
    missingId: {
      id = R.id.card_winterize;
      MaterialCardView cardWinterize = ViewBindings.findChildViewById(rootView, id);
      if (cardWinterize == null) {
        break missingId;
      }

      id = R.id.compose_switch_winterize;
      ComposeView composeSwitchWinterize = ViewBindings.findChildViewById(rootView, id);
      if (composeSwitchWinterize == null) {
        break missingId;
      }

      id = R.id.iv_icon_winterize;
      ImageView ivIconWinterize = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWinterize == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_description_winterize;
      TextView tvDescriptionWinterize = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWinterize == null) {
        break missingId;
      }

      id = R.id.tv_option_winterize;
      TextView tvOptionWinterize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionWinterize == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentWinterizeBinding((ConstraintLayout) rootView, cardWinterize,
          composeSwitchWinterize, ivIconWinterize, ivInfo, tvDescriptionWinterize,
          tvOptionWinterize);
    }
    // getResourceName maps the integer ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
