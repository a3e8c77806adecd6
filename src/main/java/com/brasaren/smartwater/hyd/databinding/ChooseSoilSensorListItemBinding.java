/*
 * Binds a soil-sensor choice list item whose root is a MaterialCardView holding four status images
 * and a name TextView. bind looks up each required child and exposes the card root a second time
 * as layoutSensorItem. It builds the binding only after every lookup succeeds, and a missing id
 * becomes a NullPointerException that names it.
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
import com.brasaren.smartwater.hyd.R;

public final class ChooseSoilSensorListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLora;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView rather than from a
   * child lookup.
   */
  @NonNull
  public final MaterialCardView layoutSensorItem;

  @NonNull
  public final TextView tvSensorName;

  private ChooseSoilSensorListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLora, @NonNull MaterialCardView layoutSensorItem,
      @NonNull TextView tvSensorName) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivLora = ivLora;
    this.layoutSensorItem = layoutSensorItem;
    this.tvSensorName = tvSensorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSoilSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSoilSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card root as the returned view; a true attachToParent then calls
    // addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.choose_soil_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSoilSensorListItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      // This cast runs before tv_sensor_name is checked, so a root that is not a MaterialCardView
      // throws ClassCastException even when that child is missing, unlike the bindings that cast
      // only at construction.
      MaterialCardView layoutSensorItem = (MaterialCardView) rootView;

      id = R.id.tv_sensor_name;
      TextView tvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorName == null) {
        break missingId;
      }

      return new ChooseSoilSensorListItemBinding((MaterialCardView) rootView, ivBattery, ivCheck,
          ivIcon, ivLora, layoutSensorItem, tvSensorName);
    }
    // For example, with iv_lora absent, ivBattery, ivCheck and ivIcon are found, id is left at
    // iv_lora, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
