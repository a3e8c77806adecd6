/*
 * Binds the view_flo_chart_card layout: a MaterialCardView holding a LineChart from the charting
 * library, a Guideline, two plain Views and eight TextViews. inflate loads the layout and passes
 * its root to bind. bind resolves the eleven children one by one and throws on the first missing
 * ID. Once all are found, it builds the instance through the private constructor, so code holding
 * a binding can use every field without null checks.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class ViewFloChartCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the card type rather than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dashHighlightLine;

  @NonNull
  public final View dashLeftYAxis;

  /**
   * A Guideline is a View, so it is found by ID like the others and must exist in the layout.
   */
  @NonNull
  public final Guideline guideLineStart;

  /**
   * A LineChart is found by ID like any other child, so the chart view must exist in the layout
   * under this ID.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvAverageLabel;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvCustomMarker;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMeasurement;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvStartLabel;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ViewFloChartCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View dashHighlightLine, @NonNull View dashLeftYAxis,
      @NonNull Guideline guideLineStart, @NonNull LineChart lineChart,
      @NonNull TextView tvAverageLabel, @NonNull TextView tvAverageValue,
      @NonNull TextView tvCurrentLabel, @NonNull TextView tvCustomMarker, @NonNull TextView tvMax,
      @NonNull TextView tvMeasurement, @NonNull TextView tvMin, @NonNull TextView tvStartLabel) {
    this.rootView = rootView;
    this.dashHighlightLine = dashHighlightLine;
    this.dashLeftYAxis = dashLeftYAxis;
    this.guideLineStart = guideLineStart;
    this.lineChart = lineChart;
    this.tvAverageLabel = tvAverageLabel;
    this.tvAverageValue = tvAverageValue;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvCustomMarker = tvCustomMarker;
    this.tvMax = tvMax;
    this.tvMeasurement = tvMeasurement;
    this.tvMin = tvMin;
    this.tvStartLabel = tvStartLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloChartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, and the card is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card as the returned view. The parent, when non-null, only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_flo_chart_card, parent, false);
    // The card is added manually here, so asking to attach while passing a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloChartCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Eleven lookups run in field order. Any null breaks out with id still naming that view, so
    // the return below runs only when all succeed.
    missingId: {
      id = R.id.dashHighlightLine;
      View dashHighlightLine = ViewBindings.findChildViewById(rootView, id);
      if (dashHighlightLine == null) {
        break missingId;
      }

      id = R.id.dashLeftYAxis;
      View dashLeftYAxis = ViewBindings.findChildViewById(rootView, id);
      if (dashLeftYAxis == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // If the layout lacks a view with the lineChart ID, the lookup returns null and bind throws.
      // The binding is never left without its chart.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvAverageLabel;
      TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      TextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentLabel;
      TextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomMarker;
      TextView tvCustomMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMarker == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMeasurement;
      TextView tvMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurement == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // This is the last check. If only tvStartLabel is missing, all ten earlier lookups succeed
      // and the error names this ID.
      id = R.id.tvStartLabel;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a MaterialCardView. Otherwise
      // ClassCastException is thrown.
      return new ViewFloChartCardBinding((MaterialCardView) rootView, dashHighlightLine,
          dashLeftYAxis, guideLineStart, lineChart, tvAverageLabel, tvAverageValue, tvCurrentLabel,
          tvCustomMarker, tvMax, tvMeasurement, tvMin, tvStartLabel);
    }
    // Converts the failing ID to its package:id/name form, so the NullPointerException message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
