/*
 * Binds the schedule details form: four text inputs, each paired with a TextInputLayout, six
 * cards, two TextViews, two buttons, a save progress bar, a scroll view, three ConstraintLayout
 * helpers, and six included rows held as nested bindings (five switch rows and one
 * restriction-override row). bind performs 29 lookups in a fixed order, stops at the first absent
 * id and throws with its resource name. On success it passes every result to a private constructor
 * that only stores them. Both inflate overloads end in bind, so callers get the same checks
 * whether they inflate the layout or wrap an existing root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class FragmentScheduleDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers can use its layout API
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedDetails;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers rather than visible widgets, yet
   * bind treats each one as required, like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialCardView cycleSoakCard;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides those members together.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final Guideline guideline;

  /**
   * Each TextInputEditText here has a TextInputLayout of matching name: read and write text on the
   * edit text, and set error or hint state on the layout.
   */
  @NonNull
  public final TextInputEditText inputFrequency;

  @NonNull
  public final TextInputLayout inputLayoutFrequency;

  @NonNull
  public final TextInputLayout inputLayoutRun;

  @NonNull
  public final TextInputLayout inputLayoutScheduleName;

  @NonNull
  public final TextInputLayout inputLayoutTime;

  @NonNull
  public final TextInputEditText inputRun;

  @NonNull
  public final TextInputEditText inputScheduleName;

  @NonNull
  public final TextInputEditText inputTime;

  /**
   * Five fields share the switch binding type, each bound to a different included row, so only the
   * field name separates them.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding layoutCycleSoak;

  @NonNull
  public final LayoutInfoItemSwitchBinding layoutSeasonalAdjustments;

  @NonNull
  public final LayoutInfoItemSwitchBinding layoutSmartWatering;

  @NonNull
  public final LayoutInfoItemSwitchBinding layoutSoilSensorBasedSkips;

  /**
   * Unlike the five switch rows, this include is wrapped in LayoutInfoOverrideRestrictBinding, so
   * its inner fields follow that type rather than the switch row type.
   */
  @NonNull
  public final LayoutInfoOverrideRestrictBinding layoutWaterRestriction;

  @NonNull
  public final LayoutInfoItemSwitchBinding layoutWeatherBasedSkips;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MaterialCardView seasonalAdjustmentsCard;

  @NonNull
  public final MaterialCardView smartWateringCard;

  @NonNull
  public final MaterialCardView soilSensorBasedSkipCard;

  /**
   * This is the card view, not the row binding; the included restriction row is
   * layoutWaterRestriction.
   */
  @NonNull
  public final MaterialCardView waterRestriction;

  @NonNull
  public final TextView wateringRestrictTitle;

  @NonNull
  public final MaterialCardView weatherBasedSkipsCard;

  /**
   * Private, so an instance exists only after bind has found all 29 views; the body just stores
   * each argument.
   */
  private FragmentScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedDetails, @NonNull Barrier barrier, @NonNull Button btnContinue,
      @NonNull Button btnSave, @NonNull MaterialCardView cycleSoakCard, @NonNull Group groupData,
      @NonNull Guideline guideline, @NonNull TextInputEditText inputFrequency,
      @NonNull TextInputLayout inputLayoutFrequency, @NonNull TextInputLayout inputLayoutRun,
      @NonNull TextInputLayout inputLayoutScheduleName, @NonNull TextInputLayout inputLayoutTime,
      @NonNull TextInputEditText inputRun, @NonNull TextInputEditText inputScheduleName,
      @NonNull TextInputEditText inputTime, @NonNull LayoutInfoItemSwitchBinding layoutCycleSoak,
      @NonNull LayoutInfoItemSwitchBinding layoutSeasonalAdjustments,
      @NonNull LayoutInfoItemSwitchBinding layoutSmartWatering,
      @NonNull LayoutInfoItemSwitchBinding layoutSoilSensorBasedSkips,
      @NonNull LayoutInfoOverrideRestrictBinding layoutWaterRestriction,
      @NonNull LayoutInfoItemSwitchBinding layoutWeatherBasedSkips,
      @NonNull ProgressBar saveProgressBar, @NonNull ScrollView scrollview,
      @NonNull MaterialCardView seasonalAdjustmentsCard,
      @NonNull MaterialCardView smartWateringCard,
      @NonNull MaterialCardView soilSensorBasedSkipCard, @NonNull MaterialCardView waterRestriction,
      @NonNull TextView wateringRestrictTitle, @NonNull MaterialCardView weatherBasedSkipsCard) {
    this.rootView = rootView;
    this.advancedDetails = advancedDetails;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.btnSave = btnSave;
    this.cycleSoakCard = cycleSoakCard;
    this.groupData = groupData;
    this.guideline = guideline;
    this.inputFrequency = inputFrequency;
    this.inputLayoutFrequency = inputLayoutFrequency;
    this.inputLayoutRun = inputLayoutRun;
    this.inputLayoutScheduleName = inputLayoutScheduleName;
    this.inputLayoutTime = inputLayoutTime;
    this.inputRun = inputRun;
    this.inputScheduleName = inputScheduleName;
    this.inputTime = inputTime;
    this.layoutCycleSoak = layoutCycleSoak;
    this.layoutSeasonalAdjustments = layoutSeasonalAdjustments;
    this.layoutSmartWatering = layoutSmartWatering;
    this.layoutSoilSensorBasedSkips = layoutSoilSensorBasedSkips;
    this.layoutWaterRestriction = layoutWaterRestriction;
    this.layoutWeatherBasedSkips = layoutWeatherBasedSkips;
    this.saveProgressBar = saveProgressBar;
    this.scrollview = scrollview;
    this.seasonalAdjustmentsCard = seasonalAdjustmentsCard;
    this.smartWateringCard = smartWateringCard;
    this.soilSensorBasedSkipCard = soilSensorBasedSkipCard;
    this.waterRestriction = waterRestriction;
    this.wateringRestrictTitle = wateringRestrictTitle;
    this.weatherBasedSkipsCard = weatherBasedSkipsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. Attaching
    // happens below only when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation always ends in bind, so a layout missing any required id throws here instead of
    // returning a partly filled holder.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed null check breaks out of this labeled block, skipping the return and landing on
    // the throw with id naming the view that failed.
    missingId: {
      // Each lookup first stores its id, so the order of these steps is also the order in which
      // absent views are reported.
      id = R.id.advanced_details;
      TextView advancedDetails = ViewBindings.findChildViewById(rootView, id);
      if (advancedDetails == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cycle_soak_card;
      MaterialCardView cycleSoakCard = ViewBindings.findChildViewById(rootView, id);
      if (cycleSoakCard == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_frequency;
      TextInputEditText inputFrequency = ViewBindings.findChildViewById(rootView, id);
      if (inputFrequency == null) {
        break missingId;
      }

      id = R.id.input_layout_frequency;
      TextInputLayout inputLayoutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFrequency == null) {
        break missingId;
      }

      id = R.id.input_layout_run;
      TextInputLayout inputLayoutRun = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRun == null) {
        break missingId;
      }

      id = R.id.input_layout_schedule_name;
      TextInputLayout inputLayoutScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutScheduleName == null) {
        break missingId;
      }

      id = R.id.input_layout_time;
      TextInputLayout inputLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTime == null) {
        break missingId;
      }

      id = R.id.input_run;
      TextInputEditText inputRun = ViewBindings.findChildViewById(rootView, id);
      if (inputRun == null) {
        break missingId;
      }

      id = R.id.input_schedule_name;
      TextInputEditText inputScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleName == null) {
        break missingId;
      }

      id = R.id.input_time;
      TextInputEditText inputTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.layout_cycle_soak;
      // Included rows are found as plain Views and wrapped right after their null check, so a
      // missing include is reported by its own id, like any other view.
      View layoutCycleSoak = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycleSoak == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind never receives a view that was not
      // found.
      LayoutInfoItemSwitchBinding binding_layoutCycleSoak = LayoutInfoItemSwitchBinding.bind(layoutCycleSoak);

      id = R.id.layout_seasonal_adjustments;
      View layoutSeasonalAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeasonalAdjustments == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_layoutSeasonalAdjustments = LayoutInfoItemSwitchBinding.bind(layoutSeasonalAdjustments);

      id = R.id.layout_smart_watering;
      View layoutSmartWatering = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartWatering == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_layoutSmartWatering = LayoutInfoItemSwitchBinding.bind(layoutSmartWatering);

      id = R.id.layout_soil_sensor_based_skips;
      View layoutSoilSensorBasedSkips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoilSensorBasedSkips == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_layoutSoilSensorBasedSkips = LayoutInfoItemSwitchBinding.bind(layoutSoilSensorBasedSkips);

      id = R.id.layout_water_restriction;
      View layoutWaterRestriction = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterRestriction == null) {
        break missingId;
      }
      // Same find-then-wrap step as the switch rows, but into the restriction-override binding
      // type that the matching field and constructor parameter declare.
      LayoutInfoOverrideRestrictBinding binding_layoutWaterRestriction = LayoutInfoOverrideRestrictBinding.bind(layoutWaterRestriction);

      id = R.id.layout_weather_based_skips;
      View layoutWeatherBasedSkips = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherBasedSkips == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_layoutWeatherBasedSkips = LayoutInfoItemSwitchBinding.bind(layoutWeatherBasedSkips);

      id = R.id.save_progress_bar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Found like the other views and kept for the caller; bind does not scroll it or change its
      // content.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seasonal_adjustments_card;
      MaterialCardView seasonalAdjustmentsCard = ViewBindings.findChildViewById(rootView, id);
      if (seasonalAdjustmentsCard == null) {
        break missingId;
      }

      id = R.id.smart_watering_card;
      MaterialCardView smartWateringCard = ViewBindings.findChildViewById(rootView, id);
      if (smartWateringCard == null) {
        break missingId;
      }

      id = R.id.soil_sensor_based_skip_card;
      MaterialCardView soilSensorBasedSkipCard = ViewBindings.findChildViewById(rootView, id);
      if (soilSensorBasedSkipCard == null) {
        break missingId;
      }

      id = R.id.water_restriction;
      MaterialCardView waterRestriction = ViewBindings.findChildViewById(rootView, id);
      if (waterRestriction == null) {
        break missingId;
      }

      id = R.id.watering_restrict_title;
      TextView wateringRestrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (wateringRestrictTitle == null) {
        break missingId;
      }

      id = R.id.weather_based_skips_card;
      MaterialCardView weatherBasedSkipsCard = ViewBindings.findChildViewById(rootView, id);
      if (weatherBasedSkipsCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With six MaterialCardView, five switch
      // bindings, four TextInputLayout and four TextInputEditText, transposing two of the same
      // type compiles but binds the wrong views.
      return new FragmentScheduleDetailsBinding((ConstraintLayout) rootView, advancedDetails,
          barrier, btnContinue, btnSave, cycleSoakCard, groupData, guideline, inputFrequency,
          inputLayoutFrequency, inputLayoutRun, inputLayoutScheduleName, inputLayoutTime, inputRun,
          inputScheduleName, inputTime, binding_layoutCycleSoak, binding_layoutSeasonalAdjustments,
          binding_layoutSmartWatering, binding_layoutSoilSensorBasedSkips,
          binding_layoutWaterRestriction, binding_layoutWeatherBasedSkips, saveProgressBar,
          scrollview, seasonalAdjustmentsCard, smartWateringCard, soilSensorBasedSkipCard,
          waterRestriction, wateringRestrictTitle, weatherBasedSkipsCard);
    }
    // Suppose only input_run is absent: the twelve lookups before it succeed, id is set to
    // R.id.input_run, the null check breaks out, and the message names input_run; the sixteen ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found so far are discarded. Callers see a NullPointerException whose message
    // carries the missing id's resource name rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
