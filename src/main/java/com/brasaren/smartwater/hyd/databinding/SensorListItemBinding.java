/*
 * Holds references to the views of one sensor list card: a divider, four icons, name and status
 * text, and four nested reading rows that share one nested binding type. inflate builds the card
 * from R.layout.sensor_list_item and passes its root to bind; bind can also be called on an
 * already inflated card, such as a reused list row. bind checks each required id in turn, stops at
 * the first absent one and reports its resource name, and only on full success creates the holder.
 * The card itself appears twice, as the private root and as the public layoutZoneItem field.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.hyd.R;

public final class SensorListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Nested binding for the divider, obtained by passing the found divider view to that binding's
   * own bind.
   */
  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLora;

  /**
   * The four reading rows, layoutFiveInchMoisture, layoutOneInchMoisture, layoutTemp and
   * layoutThreeInchMoisture, all use the same nested binding type, so code that fills one row can
   * fill any of them.
   */
  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutFiveInchMoisture;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutOneInchMoisture;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutTemp;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutThreeInchMoisture;

  /**
   * Same object as the root: bind assigns rootView itself here instead of searching for it.
   */
  @NonNull
  public final MaterialCardView layoutZoneItem;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorStatus;

  /**
   * Private, so instances exist only once bind has found every required view; the fields are final
   * and never re-pointed.
   */
  private SensorListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutDividerBinding divider, @NonNull ImageView ivBattery,
      @NonNull ImageView ivChevron, @NonNull ImageView ivIcon, @NonNull ImageView ivLora,
      @NonNull LayoutSensorListItemMoistureBinding layoutFiveInchMoisture,
      @NonNull LayoutSensorListItemMoistureBinding layoutOneInchMoisture,
      @NonNull LayoutSensorListItemMoistureBinding layoutTemp,
      @NonNull LayoutSensorListItemMoistureBinding layoutThreeInchMoisture,
      @NonNull MaterialCardView layoutZoneItem, @NonNull TextView tvSensorName,
      @NonNull TextView tvSensorStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBattery = ivBattery;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.ivLora = ivLora;
    this.layoutFiveInchMoisture = layoutFiveInchMoisture;
    this.layoutOneInchMoisture = layoutOneInchMoisture;
    this.layoutTemp = layoutTemp;
    this.layoutThreeInchMoisture = layoutThreeInchMoisture;
    this.layoutZoneItem = layoutZoneItem;
    this.tvSensorName = tvSensorName;
    this.tvSensorStatus = tvSensorStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand if requested, so bind always receives the
    // card itself rather than the parent that an attaching inflate would return; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_lora;
      ImageView ivLora = ViewBindings.findChildViewById(rootView, id);
      if (ivLora == null) {
        break missingId;
      }

      id = R.id.layout_five_inch_moisture;
      View layoutFiveInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiveInchMoisture == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutFiveInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutFiveInchMoisture);

      id = R.id.layout_one_inch_moisture;
      View layoutOneInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneInchMoisture == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutOneInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutOneInchMoisture);

      id = R.id.layout_temp;
      View layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutTemp = LayoutSensorListItemMoistureBinding.bind(layoutTemp);

      id = R.id.layout_three_inch_moisture;
      View layoutThreeInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeInchMoisture == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutThreeInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutThreeInchMoisture);

      // No lookup or null check is needed because the root is always present; id keeps its
      // previous value, which is harmless since no break follows before the next assignment, and
      // the cast throws ClassCastException here, before the text views are searched, if the root
      // is not a MaterialCardView.
      MaterialCardView layoutZoneItem = (MaterialCardView) rootView;

      id = R.id.tv_sensor_name;
      TextView tvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorName == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      TextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast already ran for layoutZoneItem, so
      // by this point it cannot fail.
      return new SensorListItemBinding((MaterialCardView) rootView, binding_divider, ivBattery,
          ivChevron, ivIcon, ivLora, binding_layoutFiveInchMoisture, binding_layoutOneInchMoisture,
          binding_layoutTemp, binding_layoutThreeInchMoisture, layoutZoneItem, tvSensorName,
          tvSensorStatus);
    }
    // Converts the saved id into its package:id/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
