/*
 * Holds typed references to the views of the custom alert settings layout, which has a
 * LinearLayout root with sliders, switches, text views and two dividers beneath it. Callers either
 * use inflate, which inflates the layout and hands its root to bind, or call bind directly on a
 * view that was inflated elsewhere. bind looks up every child by id in a fixed order and builds
 * the instance only when all of them are found. If any child is absent, it throws and names the
 * first id it could not find. Every field is final, so an instance never changes after bind
 * returns.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsCustomAlertSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, reachable from outside only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Slider slBattery;

  /**
   * slHumidity and slRoomTemperature are Material RangeSliders, which hold a list of values,
   * whereas slBattery is a plain Slider with a single value.
   */
  @NonNull
  public final RangeSlider slHumidity;

  @NonNull
  public final RangeSlider slRoomTemperature;

  @NonNull
  public final Switch swBattery;

  @NonNull
  public final Switch swHumidity;

  @NonNull
  public final Switch swRoomTemperature;

  @NonNull
  public final TextView tvBatteryLow;

  @NonNull
  public final TextView tvBatteryWarningTitle;

  @NonNull
  public final TextView tvHumidityHigh;

  @NonNull
  public final TextView tvHumidityLow;

  @NonNull
  public final TextView tvHumidityTitle;

  @NonNull
  public final TextView tvRoomTemperatureTitle;

  @NonNull
  public final TextView tvTempHigh;

  @NonNull
  public final TextView tvTempLow;

  private LayoutSettingsCustomAlertSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull Slider slBattery,
      @NonNull RangeSlider slHumidity, @NonNull RangeSlider slRoomTemperature,
      @NonNull Switch swBattery, @NonNull Switch swHumidity, @NonNull Switch swRoomTemperature,
      @NonNull TextView tvBatteryLow, @NonNull TextView tvBatteryWarningTitle,
      @NonNull TextView tvHumidityHigh, @NonNull TextView tvHumidityLow,
      @NonNull TextView tvHumidityTitle, @NonNull TextView tvRoomTemperatureTitle,
      @NonNull TextView tvTempHigh, @NonNull TextView tvTempLow) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.slBattery = slBattery;
    this.slHumidity = slHumidity;
    this.slRoomTemperature = slRoomTemperature;
    this.swBattery = swBattery;
    this.swHumidity = swHumidity;
    this.swRoomTemperature = swRoomTemperature;
    this.tvBatteryLow = tvBatteryLow;
    this.tvBatteryWarningTitle = tvBatteryWarningTitle;
    this.tvHumidityHigh = tvHumidityHigh;
    this.tvHumidityLow = tvHumidityLow;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvRoomTemperatureTitle = tvRoomTemperatureTitle;
    this.tvTempHigh = tvTempHigh;
    this.tvTempLow = tvTempLow;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to LinearLayout so that callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container, and the
   * caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayoutSettingsCustomAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsCustomAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent, and
    // bind needs that root. The parent, when given, still supplies layout params, and attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.layout_settings_custom_alert_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. ViewBindings.findChildViewById
   * searches below the view it is given, not the view itself, and returns null when nothing
   * matches.
   */
  @NonNull
  public static LayoutSettingsCustomAlertSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the one that failed.
    // For example, if sl_humidity is absent, divider_1, divider_2 and sl_battery are found first,
    // id ends as R.id.sl_humidity, and the error names that entry.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.sl_battery;
      Slider slBattery = ViewBindings.findChildViewById(rootView, id);
      if (slBattery == null) {
        break missingId;
      }

      id = R.id.sl_humidity;
      RangeSlider slHumidity = ViewBindings.findChildViewById(rootView, id);
      if (slHumidity == null) {
        break missingId;
      }

      id = R.id.sl_room_temperature;
      RangeSlider slRoomTemperature = ViewBindings.findChildViewById(rootView, id);
      if (slRoomTemperature == null) {
        break missingId;
      }

      id = R.id.sw_battery;
      Switch swBattery = ViewBindings.findChildViewById(rootView, id);
      if (swBattery == null) {
        break missingId;
      }

      id = R.id.sw_humidity;
      Switch swHumidity = ViewBindings.findChildViewById(rootView, id);
      if (swHumidity == null) {
        break missingId;
      }

      id = R.id.sw_room_temperature;
      Switch swRoomTemperature = ViewBindings.findChildViewById(rootView, id);
      if (swRoomTemperature == null) {
        break missingId;
      }

      id = R.id.tv_battery_low;
      TextView tvBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLow == null) {
        break missingId;
      }

      id = R.id.tv_battery_warning_title;
      TextView tvBatteryWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_humidity_high;
      TextView tvHumidityHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityHigh == null) {
        break missingId;
      }

      id = R.id.tv_humidity_low;
      TextView tvHumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLow == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      TextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_temperature_title;
      TextView tvRoomTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp_high;
      TextView tvTempHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHigh == null) {
        break missingId;
      }

      id = R.id.tv_temp_low;
      TextView tvTempLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLow == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new LayoutSettingsCustomAlertSettingsBinding((LinearLayout) rootView, divider1,
          divider2, slBattery, slHumidity, slRoomTemperature, swBattery, swHumidity,
          swRoomTemperature, tvBatteryLow, tvBatteryWarningTitle, tvHumidityHigh, tvHumidityLow,
          tvHumidityTitle, tvRoomTemperatureTitle, tvTempHigh, tvTempLow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
