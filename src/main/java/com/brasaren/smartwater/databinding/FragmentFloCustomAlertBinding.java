/*
 * Gives typed access to the views of the fragment_flo_custom_alert layout: a stepper include, an
 * icon, two linear containers, a switch, one single-value slider, two range sliders and sixteen
 * text views. inflate builds the tree and hands its root to bind, which resolves all twenty-five
 * children by id in a fixed order. A binding is returned only when every lookup succeeds; the
 * first missing id stops the search and is reported in a NullPointerException. The root itself is
 * never looked up, only cast to ConstraintLayout.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.R;

public final class FragmentFloCustomAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the stepper include as its own binding, so the stepper's inner views are read through
   * it, not through fields here.
   */
  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final LinearLayout llAlerts;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A Material Slider with one thumb, read as a single float, unlike the humidity and room
   * temperature controls below.
   */
  @NonNull
  public final Slider slBattery;

  /**
   * A Material RangeSlider: its values come as a list with one entry per thumb rather than as one
   * float.
   */
  @NonNull
  public final RangeSlider slHumidity;

  @NonNull
  public final RangeSlider slRoomTemperature;

  /**
   * Typed as the framework android.widget.Switch, so code assigning or casting it must use that
   * class, not a Material or AppCompat switch.
   */
  @NonNull
  public final Switch swCustomAlert;

  /**
   * The title_ views and the tv_ views are distinct views with distinct ids, so text set on one of
   * them leaves the other unchanged.
   */
  @NonNull
  public final TextView titleHumidityHigh;

  @NonNull
  public final TextView titleHumidityLow;

  @NonNull
  public final TextView titleLowBatteryHigh;

  @NonNull
  public final TextView titleLowBatteryLow;

  @NonNull
  public final TextView titleRoomTempHigh;

  @NonNull
  public final TextView titleRoomTempLow;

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
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTempHigh;

  @NonNull
  public final TextView tvTempLow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root plus twenty-five children in bind's order. Sixteen of them are TextView, so
   * two swapped arguments still compile and would silently bind the wrong view to a field.
   */
  private FragmentFloCustomAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStepperContainer, @NonNull ImageView ivIcon,
      @NonNull LayoutFloStepperBinding layoutStepper, @NonNull LinearLayout llAlerts,
      @NonNull LinearLayout llContainer, @NonNull Slider slBattery, @NonNull RangeSlider slHumidity,
      @NonNull RangeSlider slRoomTemperature, @NonNull Switch swCustomAlert,
      @NonNull TextView titleHumidityHigh, @NonNull TextView titleHumidityLow,
      @NonNull TextView titleLowBatteryHigh, @NonNull TextView titleLowBatteryLow,
      @NonNull TextView titleRoomTempHigh, @NonNull TextView titleRoomTempLow,
      @NonNull TextView tvBatteryLow, @NonNull TextView tvBatteryWarningTitle,
      @NonNull TextView tvHumidityHigh, @NonNull TextView tvHumidityLow,
      @NonNull TextView tvHumidityTitle, @NonNull TextView tvRoomTemperatureTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTempHigh, @NonNull TextView tvTempLow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flStepperContainer = flStepperContainer;
    this.ivIcon = ivIcon;
    this.layoutStepper = layoutStepper;
    this.llAlerts = llAlerts;
    this.llContainer = llContainer;
    this.slBattery = slBattery;
    this.slHumidity = slHumidity;
    this.slRoomTemperature = slRoomTemperature;
    this.swCustomAlert = swCustomAlert;
    this.titleHumidityHigh = titleHumidityHigh;
    this.titleHumidityLow = titleHumidityLow;
    this.titleLowBatteryHigh = titleLowBatteryHigh;
    this.titleLowBatteryLow = titleLowBatteryLow;
    this.titleRoomTempHigh = titleRoomTempHigh;
    this.titleRoomTempLow = titleRoomTempLow;
    this.tvBatteryLow = tvBatteryLow;
    this.tvBatteryWarningTitle = tvBatteryWarningTitle;
    this.tvHumidityHigh = tvHumidityHigh;
    this.tvHumidityLow = tvHumidityLow;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvRoomTemperatureTitle = tvRoomTemperatureTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTempHigh = tvTempHigh;
    this.tvTempLow = tvTempLow;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout; for inflate, that is the newly inflated
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from the inflater and stays detached.
   */
  @NonNull
  public static FragmentFloCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and parent only supplies layout params. addView attaches
   * afterwards when asked, which requires parent to be non-null in that case.
   */
  @NonNull
  public static FragmentFloCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each block assigns id, searches and null-checks. A new view needs all three inside the labeled
   * block before the return, or a failure would be reported under the previous id.
   */
  @NonNull
  public static FragmentFloCustomAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      // Found as a plain View and null-checked before wrapping, so a missing include is reported
      // here by the layout_stepper id before LayoutFloStepperBinding.bind is reached.
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ll_alerts;
      LinearLayout llAlerts = ViewBindings.findChildViewById(rootView, id);
      if (llAlerts == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sl_battery;
      // findChildViewById infers its return type from the variable. A view with this id but
      // another class therefore throws ClassCastException at this assignment instead of reaching
      // the missing-id path.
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

      id = R.id.sw_custom_alert;
      Switch swCustomAlert = ViewBindings.findChildViewById(rootView, id);
      if (swCustomAlert == null) {
        break missingId;
      }

      // The six title_ lookups run before the ten tv_ lookups, so when a title view and a tv_ view
      // are both absent, the title id is the one reported.
      id = R.id.title_humidity_high;
      TextView titleHumidityHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleHumidityHigh == null) {
        break missingId;
      }

      id = R.id.title_humidity_low;
      TextView titleHumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (titleHumidityLow == null) {
        break missingId;
      }

      id = R.id.title_low_battery_high;
      TextView titleLowBatteryHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleLowBatteryHigh == null) {
        break missingId;
      }

      id = R.id.title_low_battery_low;
      TextView titleLowBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (titleLowBatteryLow == null) {
        break missingId;
      }

      id = R.id.title_room_temp_high;
      TextView titleRoomTempHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleRoomTempHigh == null) {
        break missingId;
      }

      id = R.id.title_room_temp_low;
      TextView titleRoomTempLow = ViewBindings.findChildViewById(rootView, id);
      if (titleRoomTempLow == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups pass. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout, even though every child was found.
      return new FragmentFloCustomAlertBinding((ConstraintLayout) rootView, flStepperContainer,
          ivIcon, binding_layoutStepper, llAlerts, llContainer, slBattery, slHumidity,
          slRoomTemperature, swCustomAlert, titleHumidityHigh, titleHumidityLow,
          titleLowBatteryHigh, titleLowBatteryLow, titleRoomTempHigh, titleRoomTempLow,
          tvBatteryLow, tvBatteryWarningTitle, tvHumidityHigh, tvHumidityLow, tvHumidityTitle,
          tvRoomTemperatureTitle, tvSubTitle, tvTempHigh, tvTempLow, tvTitle);
    }
    // Each break leaves id at the value of the failed lookup. For example, a missing
    // sw_custom_alert leaves R.id.sw_custom_alert, which getResourceName renders in
    // package:type/entry form ending in id/sw_custom_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
