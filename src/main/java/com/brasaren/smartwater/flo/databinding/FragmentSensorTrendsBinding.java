/*
 * Binds the fragment_sensor_trends layout: five chart cards, three time-frame chips with their
 * chip group, a text view and the ConstraintLayout root. inflate inflates the layout and hands its
 * root to bind. bind resolves ten child ids in a fixed order and stops at the first one that is
 * absent, reporting that id's resource name. The root is exposed twice, through getRoot and as
 * linearLayout3, and these two are the same object.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.flo.R;
import com.brasaren.smartwater.flo.views.BoldSelectionChipGroup;
import com.brasaren.smartwater.flo.views.FloChartCard;

public final class FragmentSensorTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloChartCard chartAreaTemp;

  @NonNull
  public final FloChartCard chartFlowRate;

  @NonNull
  public final FloChartCard chartHumidity;

  @NonNull
  public final FloChartCard chartPressure;

  @NonNull
  public final FloChartCard chartRoomTemp;

  @NonNull
  public final Chip chipChoice24h;

  @NonNull
  public final Chip chipChoice7d;

  @NonNull
  public final Chip chipChoiceRealtime;

  @NonNull
  public final BoldSelectionChipGroup chipGroupTimeFrame;

  /**
   * This is the same object as rootView, because bind assigns it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textView3;

  private FragmentSensorTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloChartCard chartAreaTemp, @NonNull FloChartCard chartFlowRate,
      @NonNull FloChartCard chartHumidity, @NonNull FloChartCard chartPressure,
      @NonNull FloChartCard chartRoomTemp, @NonNull Chip chipChoice24h, @NonNull Chip chipChoice7d,
      @NonNull Chip chipChoiceRealtime, @NonNull BoldSelectionChipGroup chipGroupTimeFrame,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.chartAreaTemp = chartAreaTemp;
    this.chartFlowRate = chartFlowRate;
    this.chartHumidity = chartHumidity;
    this.chartPressure = chartPressure;
    this.chartRoomTemp = chartRoomTemp;
    this.chipChoice24h = chipChoice24h;
    this.chipChoice7d = chipChoice7d;
    this.chipChoiceRealtime = chipChoiceRealtime;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout root, which bind expects. Attaching
    // happens afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sensor_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorTrendsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.chartAreaTemp;
      FloChartCard chartAreaTemp = ViewBindings.findChildViewById(rootView, id);
      if (chartAreaTemp == null) {
        break missingId;
      }

      id = R.id.chartFlowRate;
      FloChartCard chartFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (chartFlowRate == null) {
        break missingId;
      }

      id = R.id.chartHumidity;
      FloChartCard chartHumidity = ViewBindings.findChildViewById(rootView, id);
      if (chartHumidity == null) {
        break missingId;
      }

      id = R.id.chartPressure;
      FloChartCard chartPressure = ViewBindings.findChildViewById(rootView, id);
      if (chartPressure == null) {
        break missingId;
      }

      id = R.id.chartRoomTemp;
      FloChartCard chartRoomTemp = ViewBindings.findChildViewById(rootView, id);
      if (chartRoomTemp == null) {
        break missingId;
      }

      // The three chips are looked up one by one from the root. If more than one is missing, only
      // the first, chip_choice_24h, is named in the error.
      id = R.id.chip_choice_24h;
      Chip chipChoice24h = ViewBindings.findChildViewById(rootView, id);
      if (chipChoice24h == null) {
        break missingId;
      }

      id = R.id.chip_choice_7d;
      Chip chipChoice7d = ViewBindings.findChildViewById(rootView, id);
      if (chipChoice7d == null) {
        break missingId;
      }

      id = R.id.chip_choice_realtime;
      Chip chipChoiceRealtime = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceRealtime == null) {
        break missingId;
      }

      id = R.id.chipGroupTimeFrame;
      // The chip group is a separate lookup of its own, so its absence is reported under
      // chipGroupTimeFrame even when all three chips were found.
      BoldSelectionChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it cannot break and id is left unchanged. A root
      // that is not a ConstraintLayout throws ClassCastException here, before textView3 is
      // checked.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.textView3;
      // This is checked last. If only this view is absent, the nine earlier lookups have already
      // succeeded and the message names textView3.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters; rootView and linearLayout3 are
      // passed as the same object.
      return new FragmentSensorTrendsBinding((ConstraintLayout) rootView, chartAreaTemp, chartFlowRate,
          chartHumidity, chartPressure, chartRoomTemp, chipChoice24h, chipChoice7d,
          chipChoiceRealtime, chipGroupTimeFrame, linearLayout3, textView3);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
