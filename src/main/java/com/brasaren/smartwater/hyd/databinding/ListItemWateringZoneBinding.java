/*
 * Binds a watering-zone list item, rooted at a ConstraintLayout, to two barriers, a divider, a
 * status icon, a time-status text view, a nested RecyclerView of zone events, a chip, a name text
 * view and a ShapeableImageView. inflate builds the layout and hands the root to bind, which looks
 * up the nine children in a fixed order and throws a NullPointerException naming the first missing
 * one. No field aliases the root, so it is reached only through getRoot. Its type is checked only
 * at the final constructor call.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemWateringZoneBinding implements ViewBinding {
  /**
   * Set by a cast of the bound view that runs only after every child lookup succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are bound like any other view and must exist in the layout, even though they only
   * position other views.
   */
  @NonNull
  public final Barrier barrierItemStatus;

  @NonNull
  public final Barrier barrierName;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWateringStatus;

  @NonNull
  public final TextView tvWateringTimeStatus;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView wateringZoneEventsList;

  @NonNull
  public final Chip zoneItemClientIdChip;

  @NonNull
  public final TextView zoneItemName;

  @NonNull
  public final ShapeableImageView zoneItemPic;

  private ListItemWateringZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemStatus, @NonNull Barrier barrierName, @NonNull View divider,
      @NonNull ImageView ivWateringStatus, @NonNull TextView tvWateringTimeStatus,
      @NonNull RecyclerView wateringZoneEventsList, @NonNull Chip zoneItemClientIdChip,
      @NonNull TextView zoneItemName, @NonNull ShapeableImageView zoneItemPic) {
    this.rootView = rootView;
    this.barrierItemStatus = barrierItemStatus;
    this.barrierName = barrierName;
    this.divider = divider;
    this.ivWateringStatus = ivWateringStatus;
    this.tvWateringTimeStatus = tvWateringTimeStatus;
    this.wateringZoneEventsList = wateringZoneEventsList;
    this.zoneItemClientIdChip = zoneItemClientIdChip;
    this.zoneItemName = zoneItemName;
    this.zoneItemPic = zoneItemPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWateringZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false during inflation; attachment to parent, if requested, happens once
    // below.
    View root = inflater.inflate(-2080112560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWateringZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and cannot be attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWateringZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both barriers are missing the error names
      // barrierItemStatus.
      id = -2080178088;
      Barrier barrierItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemStatus == null) {
        break missingId;
      }

      id = -2080178087;
      Barrier barrierName = ViewBindings.findChildViewById(rootView, id);
      if (barrierName == null) {
        break missingId;
      }

      // Uses the same ID as the divider in the water-data card layout.
      id = -2080177987;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = -2080177905;
      ImageView ivWateringStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWateringStatus == null) {
        break missingId;
      }

      id = -2080177605;
      TextView tvWateringTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWateringTimeStatus == null) {
        break missingId;
      }

      id = -2080177585;
      // Assigned to RecyclerView, so a different view type under this ID throws ClassCastException
      // rather than being reported missing.
      RecyclerView wateringZoneEventsList = ViewBindings.findChildViewById(rootView, id);
      if (wateringZoneEventsList == null) {
        break missingId;
      }

      id = -2080177560;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = -2080177557;
      TextView zoneItemName = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemName == null) {
        break missingId;
      }

      id = -2080177555;
      ShapeableImageView zoneItemPic = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemPic == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ListItemWateringZoneBinding((ConstraintLayout) rootView, barrierItemStatus,
          barrierName, divider, ivWateringStatus, tvWateringTimeStatus, wateringZoneEventsList,
          zoneItemClientIdChip, zoneItemName, zoneItemPic);
    }
    // id still equals the value set before the failed lookup, so the message names that child's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
