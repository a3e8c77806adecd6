/*
 * Holds typed references to the views of the precipitation history layout, so callers skip
 * repeated id lookups. Both inflate overloads create the layout and hand its root to bind, and a
 * caller with an already inflated root can call bind directly. bind finds each required child by
 * id, throws if one is absent, and otherwise builds a holder whose fields never change.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.hyd.R;

public final class FragmentPrecipitationHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BarChart chartOverview;

  /**
   * Holds the same object as the root, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final MaterialCardView layoutLiveControlVak;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  private FragmentPrecipitationHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull BarChart chartOverview, @NonNull MaterialCardView layoutLiveControlVak,
      @NonNull TextView tvDate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.chartOverview = chartOverview;
    this.layoutLiveControlVak = layoutLiveControlVak;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrecipitationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrecipitationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attachment happens below only on request, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_precipitation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrecipitationHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart_overview;
      BarChart chartOverview = ViewBindings.findChildViewById(rootView, id);
      if (chartOverview == null) {
        break missingId;
      }

      // The root itself is this card, so no lookup is made; a root that is not a MaterialCardView
      // throws ClassCastException here.
      MaterialCardView layoutLiveControlVak = (MaterialCardView) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentPrecipitationHistoryBinding((MaterialCardView) rootView, chartOverview,
          layoutLiveControlVak, tvDate, tvTotal);
    }
    // id is set before each lookup, so it still holds the one that failed. If tv_date was missing,
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
