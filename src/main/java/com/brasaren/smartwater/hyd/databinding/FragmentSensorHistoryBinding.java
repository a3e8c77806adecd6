/*
 * Binds the sensor history layout, fragment_sensor_history, whose four children are all instances
 * of the same included item. bind finds each included root by its own id and wraps it with
 * LayoutSensorHistoryItemBinding.bind. That gives four independent nested bindings that differ
 * only in which subtree they cover. The inflate overloads create the tree first and delegate to
 * bind, which throws on the first missing id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentSensorHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four fields share a type, so the id each one was found under is what tells them apart;
   * swapping ids in the layout would swap which field controls which item.
   */
  @NonNull
  public final LayoutSensorHistoryItemBinding layoutHistoryItem1Inch;

  @NonNull
  public final LayoutSensorHistoryItemBinding layoutHistoryItem3Inch;

  @NonNull
  public final LayoutSensorHistoryItemBinding layoutHistoryItem5Inch;

  @NonNull
  public final LayoutSensorHistoryItemBinding layoutHistoryItemTemperature;

  /**
   * Private, so instances come only from bind, after all four nested bindings exist.
   */
  private FragmentSensorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSensorHistoryItemBinding layoutHistoryItem1Inch,
      @NonNull LayoutSensorHistoryItemBinding layoutHistoryItem3Inch,
      @NonNull LayoutSensorHistoryItemBinding layoutHistoryItem5Inch,
      @NonNull LayoutSensorHistoryItemBinding layoutHistoryItemTemperature) {
    this.rootView = rootView;
    this.layoutHistoryItem1Inch = layoutHistoryItem1Inch;
    this.layoutHistoryItem3Inch = layoutHistoryItem3Inch;
    this.layoutHistoryItem5Inch = layoutHistoryItem5Inch;
    this.layoutHistoryItemTemperature = layoutHistoryItemTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens separately below so
    // the returned binding wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_sensor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked order is 1 inch, 3 inch, 5 inch, then temperature; if the 3 and 5 inch items are
    // both missing, the message names the 3 inch id.
    missingId: {
      id = R.id.layout_history_item_1_inch;
      View layoutHistoryItem1Inch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem1Inch == null) {
        break missingId;
      }
      // Built before the next lookup, so an exception from this nested bind stops the method
      // before the remaining items are examined.
      LayoutSensorHistoryItemBinding binding_layoutHistoryItem1Inch = LayoutSensorHistoryItemBinding.bind(layoutHistoryItem1Inch);

      id = R.id.layout_history_item_3_inch;
      View layoutHistoryItem3Inch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem3Inch == null) {
        break missingId;
      }
      LayoutSensorHistoryItemBinding binding_layoutHistoryItem3Inch = LayoutSensorHistoryItemBinding.bind(layoutHistoryItem3Inch);

      id = R.id.layout_history_item_5_inch;
      View layoutHistoryItem5Inch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem5Inch == null) {
        break missingId;
      }
      LayoutSensorHistoryItemBinding binding_layoutHistoryItem5Inch = LayoutSensorHistoryItemBinding.bind(layoutHistoryItem5Inch);

      id = R.id.layout_history_item_temperature;
      View layoutHistoryItemTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItemTemperature == null) {
        break missingId;
      }
      LayoutSensorHistoryItemBinding binding_layoutHistoryItemTemperature = LayoutSensorHistoryItemBinding.bind(layoutHistoryItemTemperature);

      // Casting the root last means a root of the wrong type passes every child check and only
      // then throws ClassCastException.
      return new FragmentSensorHistoryBinding((ConstraintLayout) rootView,
          binding_layoutHistoryItem1Inch, binding_layoutHistoryItem3Inch,
          binding_layoutHistoryItem5Inch, binding_layoutHistoryItemTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
