/*
 * Binds the manual-run status layout: a ConstraintLayout root containing two MaterialCardViews, a
 * horizontal progress bar with two value labels, five image views, two LinearLayouts, a
 * RecyclerView and a title text view. inflate loads that layout and hands it to bind. bind finds
 * the fourteen children one by one, in a fixed order, and constructs the binding only once all of
 * them are present. The first absent child stops the search and is reported by resource name in a
 * NullPointerException. The lookup order therefore decides which id is named when several are
 * missing.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.hyd.R;

public final class ManualRunZoneStatusBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPlayer;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RecyclerView manualRunZoneList;

  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked for null.
   */
  private ManualRunZoneStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPlayer, @NonNull ProgressBar horizontalProgressBar,
      @NonNull ImageView ivClose, @NonNull ImageView ivContinue, @NonNull ImageView ivPause,
      @NonNull ImageView ivSkip, @NonNull ImageView ivStop, @NonNull LinearLayout llActions,
      @NonNull RecyclerView manualRunZoneList, @NonNull MaterialCardView mcvContainer,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivClose = ivClose;
    this.ivContinue = ivContinue;
    this.ivPause = ivPause;
    this.ivSkip = ivSkip;
    this.ivStop = ivStop;
    this.llActions = llActions;
    this.manualRunZoneList = manualRunZoneList;
    this.mcvContainer = mcvContainer;
    this.titleLayout = titleLayout;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualRunZoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunZoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. The parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.manual_run_zone_status, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunZoneStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so the code after the block reports the right view.
      // If tvMinValue and tvTitle are both missing, only tvMinValue is named, because it is looked
      // up first.
      id = R.id.cardPlayer;
      // findChildViewById is generic, so its result is assigned directly to the declared type. A
      // view with this id but another class fails with ClassCastException here, not at the null
      // check.
      MaterialCardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContinue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.manualRunZoneList;
      RecyclerView manualRunZoneList = ViewBindings.findChildViewById(rootView, id);
      if (manualRunZoneList == null) {
        break missingId;
      }

      id = R.id.mcvContainer;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ManualRunZoneStatusBinding((ConstraintLayout) rootView, cardPlayer,
          horizontalProgressBar, ivClose, ivContinue, ivPause, ivSkip, ivStop, llActions,
          manualRunZoneList, mcvContainer, titleLayout, tvMaxValue, tvMinValue, tvTitle);
    }
    // getResourceName maps the integer id back to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
