/*
 * Binds the layout_sensor_history_item tree: a MaterialCardView root with a bar chart and three
 * text views. The inflate overloads create the tree and pass the root to bind. bind finds each
 * child by id and uses the root itself for one field. It either returns a complete binding or
 * throws naming the first id it could not find.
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

public final class LayoutSensorHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BarChart chartOverview;

  /**
   * Same object as rootView. bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final MaterialCardView layoutLiveControlVak;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitAverage;

  /**
   * Private. Only bind creates this, after the chart and the three text views have been found.
   */
  private LayoutSensorHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BarChart chartOverview, @NonNull MaterialCardView layoutLiveControlVak,
      @NonNull TextView tvAverageValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitAverage) {
    this.rootView = rootView;
    this.chartOverview = chartOverview;
    this.layoutLiveControlVak = layoutLiveControlVak;
    this.tvAverageValue = tvAverageValue;
    this.tvTitle = tvTitle;
    this.tvUnitAverage = tvUnitAverage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSensorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root detached, with parent used only for layout params. Attachment is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sensor_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSensorHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the shared throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.chartOverview;
      BarChart chartOverview = ViewBindings.findChildViewById(rootView, id);
      if (chartOverview == null) {
        break missingId;
      }

      // This cast sits between lookups. If chartOverview is missing, the missing-view exception
      // wins; if the chart is found but the root is not a card, ClassCastException is thrown
      // before the text views are checked.
      MaterialCardView layoutLiveControlVak = (MaterialCardView) rootView;

      id = R.id.tvAverageValue;
      TextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitAverage;
      TextView tvUnitAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitAverage == null) {
        break missingId;
      }

      return new LayoutSensorHistoryItemBinding((MaterialCardView) rootView, chartOverview,
          layoutLiveControlVak, tvAverageValue, tvTitle, tvUnitAverage);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
