/*
 * Binds a zone row used for ordering and durations, whose root is a MaterialCardView holding a
 * duration button, a divider, a drag handle image, an id chip, three status images, a name text
 * view and a picture. inflate loads the row layout and hands it to bind. bind looks up nine
 * children by id and takes layoutZoneItem from the root itself rather than by a search. It returns
 * a binding only when every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaren.smartwater.hyd.R;

public final class OrderDurationListItemBinding implements ViewBinding {
  /**
   * Holds the same object as layoutZoneItem, because bind uses the root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnDuration;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDragger;

  /**
   * Not found by id: it is the root card itself, so changes to it affect getRoot as well.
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
  public final ShapeableImageView zoneItemPic;

  @NonNull
  public final ImageView zoneItemSensorIcon;

  /**
   * Private; reached only from bind once all nine looked-up views are non-null.
   */
  private OrderDurationListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnDuration, @NonNull View divider, @NonNull ImageView ivDragger,
      @NonNull MaterialCardView layoutZoneItem, @NonNull Chip zoneItemClientIdChip,
      @NonNull ImageView zoneItemDisabledStatusIcon, @NonNull ImageView zoneItemFaultStatusIcon,
      @NonNull TextView zoneItemName, @NonNull ShapeableImageView zoneItemPic,
      @NonNull ImageView zoneItemSensorIcon) {
    this.rootView = rootView;
    this.btnDuration = btnDuration;
    this.divider = divider;
    this.ivDragger = ivDragger;
    this.layoutZoneItem = layoutZoneItem;
    this.zoneItemClientIdChip = zoneItemClientIdChip;
    this.zoneItemDisabledStatusIcon = zoneItemDisabledStatusIcon;
    this.zoneItemFaultStatusIcon = zoneItemFaultStatusIcon;
    this.zoneItemName = zoneItemName;
    this.zoneItemPic = zoneItemPic;
    this.zoneItemSensorIcon = zoneItemSensorIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDurationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_duration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDurationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before the lookup so a failure is reported under this id. If btnDuration is
      // missing, the search stops at once and btnDuration is named.
      id = R.id.btnDuration;
      Button btnDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDragger;
      ImageView ivDragger = ViewBindings.findChildViewById(rootView, id);
      if (ivDragger == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly. A root that is not a
      // MaterialCardView throws ClassCastException at this point, before the remaining lookups
      // run. id is left unchanged, but the next lookup reassigns it, so failure messages stay
      // correct.
      MaterialCardView layoutZoneItem = (MaterialCardView) rootView;

      // Lookups resume after the cast. id is set again so a missing chip is reported as
      // zoneItemClientIdChip.
      id = R.id.zoneItemClientIdChip;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = R.id.zoneItemDisabledStatusIcon;
      ImageView zoneItemDisabledStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemDisabledStatusIcon == null) {
        break missingId;
      }

      id = R.id.zoneItemFaultStatusIcon;
      ImageView zoneItemFaultStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemFaultStatusIcon == null) {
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

      id = R.id.zoneItemSensorIcon;
      ImageView zoneItemSensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemSensorIcon == null) {
        break missingId;
      }

      // The root is cast a second time and stored as rootView, so it and layoutZoneItem refer to
      // the same card.
      return new OrderDurationListItemBinding((MaterialCardView) rootView, btnDuration, divider,
          ivDragger, layoutZoneItem, zoneItemClientIdChip, zoneItemDisabledStatusIcon,
          zoneItemFaultStatusIcon, zoneItemName, zoneItemPic, zoneItemSensorIcon);
    }
    // getResourceName gives the readable name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
