/*
 * Gives typed access to the user card, whose root is a MaterialCardView containing an icon, a
 * chevron, a progress bar, a name and a description. Inflating defers to bind, which takes the
 * card from the root itself. It then looks up the five child views in order and either builds the
 * binding or throws naming the first missing id. card and getRoot() return the same object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class LayoutSettingsUserCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root view again under a public name; no lookup is done for it.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ProgressBar settingsCardProgress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUserName;

  private LayoutSettingsUserCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivChevron, @NonNull ImageView ivUserIcon,
      @NonNull ProgressBar settingsCardProgress, @NonNull TextView tvDescription,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.card = card;
    this.ivChevron = ivChevron;
    this.ivUserIcon = ivUserIcon;
    this.settingsCardProgress = settingsCardProgress;
    this.tvDescription = tvDescription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a MaterialCardView fails
      // with ClassCastException rather than the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      // From here each lookup sets id first. A missing iv_user_icon, say, breaks out with that id,
      // while settings_card_progress and the two text views stay unchecked.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.settings_card_progress;
      ProgressBar settingsCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsCardProgress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutSettingsUserCardBinding((MaterialCardView) rootView, card, ivChevron,
          ivUserIcon, settingsCardProgress, tvDescription, tvUserName);
    }
    // getResourceName converts the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
