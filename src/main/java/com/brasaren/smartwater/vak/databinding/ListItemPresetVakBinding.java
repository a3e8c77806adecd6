/*
 * Binds a list-item layout whose root is a MaterialCardView and which contains image views, text
 * views and two layout containers. The inflate overloads build the tree and call bind. bind takes
 * the root itself as the card and finds the other eight views by id. Only when every lookup
 * succeeds does it create the holder through the private constructor. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.vak.R;

public final class ListItemPresetVakBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icReorder;

  @NonNull
  public final ImageView ivPresetRun;

  @NonNull
  public final ImageView ivPresetStop;

  @NonNull
  public final AppCompatImageView overflowIcon;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout presetNameStatusLayout;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final TextView tvPresetRunStatus;

  private ListItemPresetVakBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView icReorder, @NonNull ImageView ivPresetRun,
      @NonNull ImageView ivPresetStop, @NonNull AppCompatImageView overflowIcon,
      @NonNull ConstraintLayout parent, @NonNull LinearLayout presetNameStatusLayout,
      @NonNull TextView tvPresetName, @NonNull TextView tvPresetRunStatus) {
    this.rootView = rootView;
    this.card = card;
    this.icReorder = icReorder;
    this.ivPresetRun = ivPresetRun;
    this.ivPresetStop = ivPresetStop;
    this.overflowIcon = overflowIcon;
    this.parent = parent;
    this.presetNameStatusLayout = presetNameStatusLayout;
    this.tvPresetName = tvPresetName;
    this.tvPresetRunStatus = tvPresetRunStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPresetVakBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the card unattached and with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPresetVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument. The card is attached only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_preset_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPresetVakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for, since the lookups
      // below look only among descendants of rootView. A root that is not a MaterialCardView
      // throws ClassCastException here, before any id is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.icReorder;
      AppCompatImageView icReorder = ViewBindings.findChildViewById(rootView, id);
      if (icReorder == null) {
        break missingId;
      }

      id = R.id.ivPresetRun;
      ImageView ivPresetRun = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetRun == null) {
        break missingId;
      }

      id = R.id.ivPresetStop;
      ImageView ivPresetStop = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetStop == null) {
        break missingId;
      }

      id = R.id.overflowIcon;
      AppCompatImageView overflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (overflowIcon == null) {
        break missingId;
      }

      id = R.id.parent;
      // Found by id among the descendants, like the other views.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.presetNameStatusLayout;
      LinearLayout presetNameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetNameStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.tvPresetRunStatus;
      TextView tvPresetRunStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetRunStatus == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, already cast, as card.
      return new ListItemPresetVakBinding((MaterialCardView) rootView, card, icReorder, ivPresetRun,
          ivPresetStop, overflowIcon, parent, presetNameStatusLayout, tvPresetName,
          tvPresetRunStatus);
    }
    // id holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
