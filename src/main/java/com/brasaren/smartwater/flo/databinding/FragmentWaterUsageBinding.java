/*
 * Binds the six child views of the fragment_water_usage layout, whose root is a LinearLayout, to
 * final fields. The layout mixes classic views (an MPAndroidChart BarChart, Material chips) with a
 * ComposeView that hosts Compose UI. inflate builds the layout and passes its root to bind, which
 * checks each id in order and throws on the first one missing.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.flo.R;

public final class FragmentWaterUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An MPAndroidChart bar chart view, bound only as a view. Data and styling come from its
   * callers.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView barDescriptions;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy. It shows nothing until content is
   * supplied through setContent.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Private, so instances only come from bind, which passes only views it found.
   */
  private FragmentWaterUsageBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull TextView barDescriptions, @NonNull ChipGroup chipGroup, @NonNull Chip chipToday,
      @NonNull Chip chipWeek, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barDescriptions = barDescriptions;
    this.chipGroup = chipGroup;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_water_usage, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterUsageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this block to the error path, so the constructor sees all six
    // views or is never called.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barDescriptions;
      TextView barDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (barDescriptions == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipToday;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipWeek;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class throws a ClassCastException here.
      return new FragmentWaterUsageBinding((LinearLayout) rootView, barChart, barDescriptions,
          chipGroup, chipToday, chipWeek, composeView);
    }
    // id holds the first lookup that failed. For example, if the five views before it are found
    // and composeView is absent, the message ends in ":id/composeView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
