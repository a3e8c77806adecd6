/*
 * Holds direct references to the views of the weather_fragment layout so callers reach them
 * without repeated lookups. A binding is only ever built by bind, either called directly on an
 * already inflated view or reached through one of the two inflate overloads, which inflate the
 * layout first and then pass its root to bind. bind resolves every required child by id in a fixed
 * sequence, wraps the include roots in their own binding objects, and passes everything to the
 * private constructor. If any lookup fails it throws instead of returning a partial binding. After
 * construction the fields never change.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.hyd.R;

/**
 * Instances are immutable: every field is final and assigned once, in the constructor, from views
 * that bind has already checked for null.
 */
public final class WeatherFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView resetAll;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not a View but the binding of an included layout, so callers reach the include's children
   * through this object's fields.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding seasonalAdjustments;

  @NonNull
  public final MaterialCardView seasonalCardView;

  /**
   * One of seven slider fields sharing the same nested binding type; each is bound separately from
   * its own include root, so they share a type but no state.
   */
  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderRainChance;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderRainfallFourDays;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderRainfallSevenDays;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderRainfallToday;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderRainfallTwoDays;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderTemperature;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderWindSpeed;

  @NonNull
  public final LayoutInfoItemChevronBinding weatherAdjustments;

  @NonNull
  public final MaterialCardView weatherCardView;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments without checks
   * and relies on bind to have rejected nulls.
   */
  private WeatherFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView resetAll,
      @NonNull ScrollView scrollView, @NonNull LayoutInfoItemChevronBinding seasonalAdjustments,
      @NonNull MaterialCardView seasonalCardView,
      @NonNull LayoutMoenSliderSingleInputBinding sliderRainChance,
      @NonNull LayoutMoenSliderSingleInputBinding sliderRainfallFourDays,
      @NonNull LayoutMoenSliderSingleInputBinding sliderRainfallSevenDays,
      @NonNull LayoutMoenSliderSingleInputBinding sliderRainfallToday,
      @NonNull LayoutMoenSliderSingleInputBinding sliderRainfallTwoDays,
      @NonNull LayoutMoenSliderSingleInputBinding sliderTemperature,
      @NonNull LayoutMoenSliderSingleInputBinding sliderWindSpeed,
      @NonNull LayoutInfoItemChevronBinding weatherAdjustments,
      @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.loadingProgressBar = loadingProgressBar;
    this.resetAll = resetAll;
    this.scrollView = scrollView;
    this.seasonalAdjustments = seasonalAdjustments;
    this.seasonalCardView = seasonalCardView;
    this.sliderRainChance = sliderRainChance;
    this.sliderRainfallFourDays = sliderRainfallFourDays;
    this.sliderRainfallSevenDays = sliderRainfallSevenDays;
    this.sliderRainfallToday = sliderRainfallToday;
    this.sliderRainfallTwoDays = sliderRainfallTwoDays;
    this.sliderTemperature = sliderTemperature;
    this.sliderWindSpeed = sliderWindSpeed;
    this.weatherAdjustments = weatherAdjustments;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and attachToParent must be false
    // because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params suited to it, and any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.weather_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or parent.addView throws
    // NullPointerException; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same root whether or not
    // it was added.
    return bind(root);
  }

  @NonNull
  public static WeatherFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just searched for,
    // so the code after the block can name it. Reaching the return inside the block means every
    // view was found.
    missingId: {
      // id must be set before each lookup; if one assignment were dropped, a failure would report
      // the previous view's id.
      id = R.id.button_save;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.reset_all;
      TextView resetAll = ViewBindings.findChildViewById(rootView, id);
      if (resetAll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seasonal_adjustments;
      // Found as a plain View because it is the root of an included layout; its children are
      // reached through the nested binding built next.
      View seasonalAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (seasonalAdjustments == null) {
        break missingId;
      }
      // The include's binding is built from its own root; any checks on the include's children
      // belong to that class's bind, not to this one.
      LayoutInfoItemChevronBinding binding_seasonalAdjustments = LayoutInfoItemChevronBinding.bind(seasonalAdjustments);

      id = R.id.seasonal_card_view;
      MaterialCardView seasonalCardView = ViewBindings.findChildViewById(rootView, id);
      if (seasonalCardView == null) {
        break missingId;
      }

      id = R.id.slider_rain_chance;
      // Same pattern as the seasonal include: find the include root, break out on null, then wrap
      // it. It repeats for all seven sliders.
      View sliderRainChance = ViewBindings.findChildViewById(rootView, id);
      if (sliderRainChance == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderRainChance = LayoutMoenSliderSingleInputBinding.bind(sliderRainChance);

      id = R.id.slider_rainfall_four_days;
      View sliderRainfallFourDays = ViewBindings.findChildViewById(rootView, id);
      if (sliderRainfallFourDays == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderRainfallFourDays = LayoutMoenSliderSingleInputBinding.bind(sliderRainfallFourDays);

      id = R.id.slider_rainfall_seven_days;
      View sliderRainfallSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (sliderRainfallSevenDays == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderRainfallSevenDays = LayoutMoenSliderSingleInputBinding.bind(sliderRainfallSevenDays);

      id = R.id.slider_rainfall_today;
      View sliderRainfallToday = ViewBindings.findChildViewById(rootView, id);
      if (sliderRainfallToday == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderRainfallToday = LayoutMoenSliderSingleInputBinding.bind(sliderRainfallToday);

      id = R.id.slider_rainfall_two_days;
      View sliderRainfallTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (sliderRainfallTwoDays == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderRainfallTwoDays = LayoutMoenSliderSingleInputBinding.bind(sliderRainfallTwoDays);

      id = R.id.slider_temperature;
      View sliderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sliderTemperature == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderTemperature = LayoutMoenSliderSingleInputBinding.bind(sliderTemperature);

      id = R.id.slider_wind_speed;
      View sliderWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderWindSpeed == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderWindSpeed = LayoutMoenSliderSingleInputBinding.bind(sliderWindSpeed);

      id = R.id.weather_adjustments;
      View weatherAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (weatherAdjustments == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_weatherAdjustments = LayoutInfoItemChevronBinding.bind(weatherAdjustments);

      id = R.id.weather_card_view;
      MaterialCardView weatherCardView = ViewBindings.findChildViewById(rootView, id);
      if (weatherCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, so bind
      // must only be given the root of this layout.
      return new WeatherFragmentBinding((ConstraintLayout) rootView, buttonSave,
          loadingProgressBar, resetAll, scrollView, binding_seasonalAdjustments, seasonalCardView,
          binding_sliderRainChance, binding_sliderRainfallFourDays, binding_sliderRainfallSevenDays,
          binding_sliderRainfallToday, binding_sliderRainfallTwoDays, binding_sliderTemperature,
          binding_sliderWindSpeed, binding_weatherAdjustments, weatherCardView);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form.
    // For example, if reset_all is absent, button_save and loading_progress_bar pass, id is left
    // as R.id.reset_all, and the message ends in "id/reset_all".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing in the signature warns callers. When several
    // views are absent, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
