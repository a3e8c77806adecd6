/*
 * Binds the modes control layout, a ConstraintLayout root holding a Chip, two MaterialCardViews, a
 * Switch, three ImageViews and four TextViews, to final typed fields. Either inflate overload
 * inflates the layout and hands its root to bind, which requires all eleven views. The first view
 * missing in lookup order ends binding with a NullPointerException naming its id; otherwise the
 * private constructor stores the views unchanged.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class FragmentModesControlChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSws;

  @NonNull
  public final Chip chipHomeModes;

  @NonNull
  public final MaterialCardView homeModeCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconSws;

  @NonNull
  public final ImageView ivInfo;

  /**
   * bind assigns the switch_sws view to this type, so that view must be an android.widget.Switch
   * or subclass; any other type throws ClassCastException at the assignment rather than the
   * missing-id error.
   */
  @NonNull
  public final Switch switchSws;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionSws;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionSws;

  /**
   * Private; only bind calls it, after all eleven lookups returned non-null.
   */
  private FragmentModesControlChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSws, @NonNull Chip chipHomeModes,
      @NonNull MaterialCardView homeModeCard, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconSws, @NonNull ImageView ivInfo, @NonNull Switch switchSws,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionSws,
      @NonNull TextView tvOption, @NonNull TextView tvOptionSws) {
    this.rootView = rootView;
    this.cardSws = cardSws;
    this.chipHomeModes = chipHomeModes;
    this.homeModeCard = homeModeCard;
    this.ivIcon = ivIcon;
    this.ivIconSws = ivIconSws;
    this.ivInfo = ivInfo;
    this.switchSws = switchSws;
    this.tvDescription = tvDescription;
    this.tvDescriptionSws = tvDescriptionSws;
    this.tvOption = tvOption;
    this.tvOptionSws = tvOptionSws;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesControlChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesControlChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a given parent only
    // supplies its LayoutParams before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_modes_control_chip, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesControlChipBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Lookups follow the order below, so if both chip_home_modes and tv_option_sws are missing,
    // the exception names chip_home_modes, the earlier one.
    missingId: {
      id = R.id.card_sws;
      MaterialCardView cardSws = ViewBindings.findChildViewById(rootView, id);
      if (cardSws == null) {
        break missingId;
      }

      id = R.id.chip_home_modes;
      Chip chipHomeModes = ViewBindings.findChildViewById(rootView, id);
      if (chipHomeModes == null) {
        break missingId;
      }

      id = R.id.home_mode_card;
      MaterialCardView homeModeCard = ViewBindings.findChildViewById(rootView, id);
      if (homeModeCard == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_sws;
      ImageView ivIconSws = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSws == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.switch_sws;
      Switch switchSws = ViewBindings.findChildViewById(rootView, id);
      if (switchSws == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_sws;
      TextView tvDescriptionSws = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSws == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_sws;
      TextView tvOptionSws = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSws == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentModesControlChipBinding((ConstraintLayout) rootView, cardSws,
          chipHomeModes, homeModeCard, ivIcon, ivIconSws, ivInfo, switchSws, tvDescription,
          tvDescriptionSws, tvOption, tvOptionSws);
    }
    // id holds the failed lookup, and getResourceName gives it as package:id/entry, for example
    // ending in id/tv_option for a missing tv_option view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
