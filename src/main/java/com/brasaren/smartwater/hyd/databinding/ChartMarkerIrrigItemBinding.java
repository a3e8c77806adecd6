/*
 * Binds the chart-marker irrigation item layout: a plain View used as a colour box and a value
 * TextView, both required children of a ConstraintLayout root. Inflating and binding follow the
 * same path as the other bindings in this package. bind creates the instance only when both ids
 * resolve.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class ChartMarkerIrrigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View colorBoxView;

  @NonNull
  public final TextView tvValue;

  private ChartMarkerIrrigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorBoxView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.colorBoxView = colorBoxView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerIrrigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerIrrigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the optional parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.chart_marker_irrig_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerIrrigItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.colorBoxView;
      View colorBoxView = ViewBindings.findChildViewById(rootView, id);
      if (colorBoxView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ChartMarkerIrrigItemBinding((ConstraintLayout) rootView, colorBoxView, tvValue);
    }
    // id holds whichever lookup failed; for instance, a missing tv_value after colorBoxView was
    // found gives a message ending in id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
