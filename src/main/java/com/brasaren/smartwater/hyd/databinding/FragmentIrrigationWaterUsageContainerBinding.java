/*
 * Holds typed references to the views of the fragment_irrigation_water_usage_container layout, so
 * callers don't repeat id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id and stops at the first one that is absent;
 * otherwise it passes all of them to the private constructor. The result is immutable, since every
 * field is final and set once, and getRoot returns the MaterialCardView at the top of the tree.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.hyd.R;

public final class FragmentIrrigationWaterUsageContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip chipChoiceDay;

  @NonNull
  public final Chip chipChoiceMonth;

  @NonNull
  public final Chip chipChoiceWeek;

  @NonNull
  public final Chip chipChoiceYear;

  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  @NonNull
  public final ImageView ivInfoIcon;

  /**
   * This is not a child lookup: bind assigns the root view object itself here, so this field and
   * getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView layoutLiveControlVak;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Switch switchGallonsSaved;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGallonsSaved;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private FragmentIrrigationWaterUsageContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull Chip chipChoiceDay, @NonNull Chip chipChoiceMonth,
      @NonNull Chip chipChoiceWeek, @NonNull Chip chipChoiceYear,
      @NonNull ChipGroup chipGroupTimeFrame, @NonNull ImageView ivInfoIcon,
      @NonNull MaterialCardView layoutLiveControlVak, @NonNull ViewPager2 pager,
      @NonNull Switch switchGallonsSaved, @NonNull TextView tvDate,
      @NonNull TextView tvGallonsSaved, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chipChoiceDay = chipChoiceDay;
    this.chipChoiceMonth = chipChoiceMonth;
    this.chipChoiceWeek = chipChoiceWeek;
    this.chipChoiceYear = chipChoiceYear;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.ivInfoIcon = ivInfoIcon;
    this.layoutLiveControlVak = layoutLiveControlVak;
    this.pager = pager;
    this.switchGallonsSaved = switchGallonsSaved;
    this.tvDate = tvDate;
    this.tvGallonsSaved = tvGallonsSaved;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrrigationWaterUsageContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrrigationWaterUsageContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_irrigation_water_usage_container, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrrigationWaterUsageContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was absent.
    // Lookups run in this fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chipChoiceDay;
      Chip chipChoiceDay = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceDay == null) {
        break missingId;
      }

      id = R.id.chipChoiceMonth;
      Chip chipChoiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceMonth == null) {
        break missingId;
      }

      id = R.id.chipChoiceWeek;
      Chip chipChoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceWeek == null) {
        break missingId;
      }

      id = R.id.chipChoiceYear;
      Chip chipChoiceYear = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceYear == null) {
        break missingId;
      }

      id = R.id.chipGroupTimeFrame;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // The root itself serves as layoutLiveControlVak, so there is no lookup or null check. The
      // cast fails if the root is not a MaterialCardView.
      MaterialCardView layoutLiveControlVak = (MaterialCardView) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.switchGallonsSaved;
      Switch switchGallonsSaved = ViewBindings.findChildViewById(rootView, id);
      if (switchGallonsSaved == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGallonsSaved;
      TextView tvGallonsSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvGallonsSaved == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentIrrigationWaterUsageContainerBinding((MaterialCardView) rootView, barrier,
          chipChoiceDay, chipChoiceMonth, chipChoiceWeek, chipChoiceYear, chipGroupTimeFrame,
          ivInfoIcon, layoutLiveControlVak, pager, switchGallonsSaved, tvDate, tvGallonsSaved,
          tvTotal);
    }
    // getResourceName turns the numeric id into its full resource name. If only tvDate were
    // absent, the message would end with the name of R.id.tvDate instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
