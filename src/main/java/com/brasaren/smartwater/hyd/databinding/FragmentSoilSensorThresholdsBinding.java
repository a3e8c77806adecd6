/*
 * Connects the soil sensor thresholds layout to typed references, five of which are included
 * layouts wrapped by their own binding classes. inflate loads the layout and passes its root to
 * bind. bind looks up thirteen children in a fixed order and wraps each included layout as soon as
 * its view is found. It builds the instance only when every lookup has succeeded; the first
 * missing child instead ends the lookup with a NullPointerException that names its resource.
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

public final class FragmentSoilSensorThresholdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Holds a binding for an included layout rather than a view. It wraps the child found under this
   * field's ID, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutSoilSensor;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ScrollView scrollview;

  /**
   * All four slider fields share one binding type. Each wraps a different child view, so each has
   * its own set of inner views even though they come from the same layout type.
   */
  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderFiveMoisture;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderOneMoisture;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderTemperature;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderThreeMoisture;

  @NonNull
  public final MaterialCardView soilSensorCard;

  @NonNull
  public final TextView tvMoistureLevel;

  @NonNull
  public final TextView tvMoistureLevelDescription;

  @NonNull
  public final TextView tvTempLevel;

  @NonNull
  public final TextView tvTempLevelDescription;

  /**
   * Private, so instances come only from bind, once every reference has been found.
   */
  private FragmentSoilSensorThresholdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull LayoutInfoItemChevronBinding layoutSoilSensor,
      @NonNull ProgressBar loadingProgress, @NonNull ScrollView scrollview,
      @NonNull LayoutMoenSliderSingleInputBinding sliderFiveMoisture,
      @NonNull LayoutMoenSliderSingleInputBinding sliderOneMoisture,
      @NonNull LayoutMoenSliderSingleInputBinding sliderTemperature,
      @NonNull LayoutMoenSliderSingleInputBinding sliderThreeMoisture,
      @NonNull MaterialCardView soilSensorCard, @NonNull TextView tvMoistureLevel,
      @NonNull TextView tvMoistureLevelDescription, @NonNull TextView tvTempLevel,
      @NonNull TextView tvTempLevelDescription) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutSoilSensor = layoutSoilSensor;
    this.loadingProgress = loadingProgress;
    this.scrollview = scrollview;
    this.sliderFiveMoisture = sliderFiveMoisture;
    this.sliderOneMoisture = sliderOneMoisture;
    this.sliderTemperature = sliderTemperature;
    this.sliderThreeMoisture = sliderThreeMoisture;
    this.soilSensorCard = soilSensorCard;
    this.tvMoistureLevel = tvMoistureLevel;
    this.tvMoistureLevelDescription = tvMoistureLevelDescription;
    this.tvTempLevel = tvTempLevel;
    this.tvTempLevelDescription = tvTempLevelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoilSensorThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoilSensorThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; the parent, when given, only supplies layout parameters for the
    // root. Attaching is done afterwards with addView, so the returned root is the new view
    // itself.
    View root = inflater.inflate(-2080112596, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoilSensorThresholdsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id left at that child's ID, and no later
    // lookups run. For example, if scrollview is missing, btnSave, layoutSoilSensor with its
    // nested binding, and loadingProgress have been found, and the nine lookups after scrollview
    // are skipped.
    missingId: {
      id = -2080178062;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = -2080177867;
      View layoutSoilSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoilSensor == null) {
        break missingId;
      }
      // Wraps the included view as soon as it passes the null check. Any exception from
      // LayoutInfoItemChevronBinding.bind surfaces from this call before the lookups below it run.
      LayoutInfoItemChevronBinding binding_layoutSoilSensor = LayoutInfoItemChevronBinding.bind(layoutSoilSensor);

      id = -2080177820;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = -2080177754;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = -2080177736;
      View sliderFiveMoisture = ViewBindings.findChildViewById(rootView, id);
      if (sliderFiveMoisture == null) {
        break missingId;
      }
      // The sliders are found and wrapped in field order (five, one, temperature, three), not in
      // the order of the numbers in their names. So a missing sliderOneMoisture is reported only
      // after sliderFiveMoisture has been bound.
      LayoutMoenSliderSingleInputBinding binding_sliderFiveMoisture = LayoutMoenSliderSingleInputBinding.bind(sliderFiveMoisture);

      id = -2080177727;
      View sliderOneMoisture = ViewBindings.findChildViewById(rootView, id);
      if (sliderOneMoisture == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderOneMoisture = LayoutMoenSliderSingleInputBinding.bind(sliderOneMoisture);

      id = -2080177720;
      View sliderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sliderTemperature == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderTemperature = LayoutMoenSliderSingleInputBinding.bind(sliderTemperature);

      id = -2080177719;
      View sliderThreeMoisture = ViewBindings.findChildViewById(rootView, id);
      if (sliderThreeMoisture == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderThreeMoisture = LayoutMoenSliderSingleInputBinding.bind(sliderThreeMoisture);

      id = -2080177713;
      MaterialCardView soilSensorCard = ViewBindings.findChildViewById(rootView, id);
      if (soilSensorCard == null) {
        break missingId;
      }

      id = -2080177669;
      TextView tvMoistureLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureLevel == null) {
        break missingId;
      }

      id = -2080177668;
      TextView tvMoistureLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureLevelDescription == null) {
        break missingId;
      }

      id = -2080177621;
      TextView tvTempLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLevel == null) {
        break missingId;
      }

      id = -2080177620;
      TextView tvTempLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLevelDescription == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups and the five nested binds have succeeded. The cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentSoilSensorThresholdsBinding((ConstraintLayout) rootView, btnSave,
          binding_layoutSoilSensor, loadingProgress, scrollview, binding_sliderFiveMoisture,
          binding_sliderOneMoisture, binding_sliderTemperature, binding_sliderThreeMoisture,
          soilSensorCard, tvMoistureLevel, tvMoistureLevelDescription, tvTempLevel,
          tvTempLevelDescription);
    }
    // Builds the error message from the resource name of the failed ID. getResourceName throws
    // Resources.NotFoundException for an ID the view's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
