/*
 * Binds the zone_list_item layout, whose root is a MaterialCardView, to typed fields for a
 * checkbox, a chevron, two chips, status and sensor icons, a picture, name and type texts, a
 * divider and a barrier. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by id in order, treats the root itself as layoutZoneItem, and either builds
 * an immutable binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaren.smartwater.hyd.R;

public final class ZoneListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions against other views. It is bound like any
   * other child, so the layout must contain it or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCheckBox cbZone;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChevron;

  /**
   * The same object as rootView: bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final MaterialCardView layoutZoneItem;

  @NonNull
  public final Chip zoneItemClientIdChip;

  @NonNull
  public final ImageView zoneItemDisabledStatusIcon;

  @NonNull
  public final ImageView zoneItemFaultStatusIcon;

  @NonNull
  public final TextView zoneItemName;

  @NonNull
  public final Chip zoneItemNewChip;

  @NonNull
  public final ShapeableImageView zoneItemPic;

  @NonNull
  public final ImageView zoneItemSensorIcon;

  @NonNull
  public final TextView zoneItemType;

  /**
   * Private, so bind is the only way to create one; the arguments are stored without checks.
   */
  private ZoneListItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialCheckBox cbZone, @NonNull View divider, @NonNull ImageView ivChevron,
      @NonNull MaterialCardView layoutZoneItem, @NonNull Chip zoneItemClientIdChip,
      @NonNull ImageView zoneItemDisabledStatusIcon, @NonNull ImageView zoneItemFaultStatusIcon,
      @NonNull TextView zoneItemName, @NonNull Chip zoneItemNewChip,
      @NonNull ShapeableImageView zoneItemPic, @NonNull ImageView zoneItemSensorIcon,
      @NonNull TextView zoneItemType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbZone = cbZone;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.layoutZoneItem = layoutZoneItem;
    this.zoneItemClientIdChip = zoneItemClientIdChip;
    this.zoneItemDisabledStatusIcon = zoneItemDisabledStatusIcon;
    this.zoneItemFaultStatusIcon = zoneItemFaultStatusIcon;
    this.zoneItemName = zoneItemName;
    this.zoneItemNewChip = zoneItemNewChip;
    this.zoneItemPic = zoneItemPic;
    this.zoneItemSensorIcon = zoneItemSensorIcon;
    this.zoneItemType = zoneItemType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Labeled block: a break leaves id holding the failed lookup's id for the error message after
    // the block.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so each result is cast to its declared type at the
      // assignment; a view of the wrong class under an id throws ClassCastException instead of
      // breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_zone;
      MaterialCheckBox cbZone = ViewBindings.findChildViewById(rootView, id);
      if (cbZone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is the card itself. A root that is not a
      // MaterialCardView throws ClassCastException here, before the remaining lookups run.
      MaterialCardView layoutZoneItem = (MaterialCardView) rootView;

      id = R.id.zone_item_client_id_chip;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = R.id.zone_item_disabled_status_icon;
      ImageView zoneItemDisabledStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemDisabledStatusIcon == null) {
        break missingId;
      }

      id = R.id.zone_item_fault_status_icon;
      ImageView zoneItemFaultStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemFaultStatusIcon == null) {
        break missingId;
      }

      id = R.id.zone_item_name;
      TextView zoneItemName = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemName == null) {
        break missingId;
      }

      id = R.id.zone_item_new_chip;
      Chip zoneItemNewChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemNewChip == null) {
        break missingId;
      }

      id = R.id.zone_item_pic;
      // Declared as ShapeableImageView, so a plain ImageView under zone_item_pic would fail the
      // cast at this assignment.
      ShapeableImageView zoneItemPic = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemPic == null) {
        break missingId;
      }

      id = R.id.zone_item_sensor_icon;
      ImageView zoneItemSensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemSensorIcon == null) {
        break missingId;
      }

      id = R.id.zone_item_type;
      TextView zoneItemType = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemType == null) {
        break missingId;
      }

      // Both rootView and layoutZoneItem receive the same card, so either field reaches the root.
      return new ZoneListItemBinding((MaterialCardView) rootView, barrier, cbZone, divider,
          ivChevron, layoutZoneItem, zoneItemClientIdChip, zoneItemDisabledStatusIcon,
          zoneItemFaultStatusIcon, zoneItemName, zoneItemNewChip, zoneItemPic, zoneItemSensorIcon,
          zoneItemType);
    }
    // For example, if zone_item_pic is missing, the eight lookups before it pass and the message
    // ends in "id/zone_item_pic". Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
