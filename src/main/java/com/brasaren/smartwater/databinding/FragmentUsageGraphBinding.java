/*
 * Binds the usage graph layout, a FrameLayout holding a single BarChart that it exposes as
 * chartOverview.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.brasaren.smartwater.R;

public final class FragmentUsageGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart chartOverview;

  private FragmentUsageGraphBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart chartOverview) {
    this.rootView = rootView;
    this.chartOverview = chartOverview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the returned view is the
    // inflated frame and not the parent.
    View root = inflater.inflate(R.layout.fragment_usage_graph, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, chart_overview is the only id that can reach the error path; a root
    // that is not a FrameLayout fails with ClassCastException instead.
    missingId: {
      id = R.id.chart_overview;
      BarChart chartOverview = ViewBindings.findChildViewById(rootView, id);
      if (chartOverview == null) {
        break missingId;
      }

      return new FragmentUsageGraphBinding((FrameLayout) rootView, chartOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
