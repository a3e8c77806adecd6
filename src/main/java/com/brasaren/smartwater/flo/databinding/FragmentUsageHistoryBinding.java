/*
 * Binds the ten child views of the fragment_usage_history layout, plus its ConstraintLayout root,
 * to final fields. Both inflate overloads build the layout and pass its root to bind, which may
 * also be called on a root inflated elsewhere. bind looks up each id in a fixed order, and the
 * first id it cannot find ends the search with an error naming that id. Once built, the object
 * never changes, and getRoot returns the root.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.flo.R;

public final class FragmentUsageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A Material ChipGroup. chipToday and chipWeek are looked up from the root directly, not through
   * this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A Material Chip, bound on its own field so callers can reach it without searching chipGroup.
   */
  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final TextView fixtureDuringInstallation;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rcvUsageHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes only views it actually found.
   */
  private FragmentUsageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ChipGroup chipGroup, @NonNull Chip chipToday,
      @NonNull Chip chipWeek, @NonNull TextView fixtureDuringInstallation,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivFilter, @NonNull ImageView ivInfo,
      @NonNull RecyclerView rcvUsageHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chipGroup = chipGroup;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.fixtureDuringInstallation = fixtureDuringInstallation;
    this.flProgress = flProgress;
    this.ivFilter = ivFilter;
    this.ivInfo = ivInfo;
    this.rcvUsageHistory = rcvUsageHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): without a parent, the root gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because the inflater would otherwise return parent instead of
    // the layout's root. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_usage_history, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, so the constructor runs only when all ten views
    // were found.
    missingId: {
      id = R.id.cardView;
      // The generic lookup assigns directly to MaterialCardView. A view of another class under
      // this id throws a ClassCastException here.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipToday;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipWeek;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.fixtureDuringInstallation;
      TextView fixtureDuringInstallation = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDuringInstallation == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rcvUsageHistory;
      RecyclerView rcvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvUsageHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another class throws a ClassCastException
      // here.
      return new FragmentUsageHistoryBinding((ConstraintLayout) rootView, cardView, chipGroup,
          chipToday, chipWeek, fixtureDuringInstallation, flProgress, ivFilter, ivInfo,
          rcvUsageHistory, tvTitle);
    }
    // id holds the lookup that failed. For example, if cardView through ivInfo are all found but
    // rcvUsageHistory is not, the message ends in ":id/rcvUsageHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
