/*
 * Keeps direct references to the eight child views of a manual-run zone row and to its
 * ConstraintLayout root, so callers need no repeated view lookups. inflate builds the row from its
 * layout resource and hands it to bind. bind can also be called on a view inflated elsewhere, such
 * as a recycled row. Lookups run in a fixed order, and each one sets id first, so a failure
 * reports the first absent child. On success every field is final and non-null.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaren.smartwater.hyd.R;

public final class ManualRunZoneListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvZoneItemRunStatusTime;

  @NonNull
  public final Chip zoneItemClientIdChip;

  @NonNull
  public final TextView zoneItemName;

  @NonNull
  public final ShapeableImageView zoneItemPic;

  /**
   * Private, so instances exist only through bind, after each of the eight children has been
   * checked for null.
   */
  private ManualRunZoneListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull ImageView ivStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView tvZoneItemRunStatusTime,
      @NonNull Chip zoneItemClientIdChip, @NonNull TextView zoneItemName,
      @NonNull ShapeableImageView zoneItemPic) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivStatus = ivStatus;
    this.progressBar = progressBar;
    this.tvZoneItemRunStatusTime = tvZoneItemRunStatusTime;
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
  public static ManualRunZoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunZoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so attaching happens only through the explicit addView
    // call, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.manual_run_zone_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunZoneListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it holds the failing
      // id. For example, if ivStatus is absent, id is R.id.ivStatus at the break and the message
      // names it.
      id = R.id.barrier;
      // findChildViewById returns null rather than throwing when no view has this id, which is why
      // each result is checked.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvZoneItemRunStatusTime;
      TextView tvZoneItemRunStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneItemRunStatusTime == null) {
        break missingId;
      }

      id = R.id.zoneItemClientIdChip;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = R.id.zoneItemName;
      TextView zoneItemName = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemName == null) {
        break missingId;
      }

      id = R.id.zoneItemPic;
      ShapeableImageView zoneItemPic = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemPic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // even after all children are found.
      return new ManualRunZoneListItemBinding((ConstraintLayout) rootView, barrier, divider,
          ivStatus, progressBar, tvZoneItemRunStatusTime, zoneItemClientIdChip, zoneItemName,
          zoneItemPic);
    }
    // getResourceName turns the integer id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any of these views fail at bind
    // time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
