/*
 * Binds a soil-sensor threshold card whose ConstraintLayout root holds a divider, four nested
 * sensor list-item bindings and a heading text view. bind resolves the divider first, then the
 * four sensor rows, then the heading, and wraps each included row in its own binding before moving
 * on. The first id that resolves to null ends the sequence with a NullPointerException naming that
 * resource. The inflate overloads only create the root view and pass it to bind.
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

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class LayoutConnectedSensorThresholdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDividerBinding divider;

  /**
   * All four sensor rows, including the temperature row, use the same moisture list-item binding
   * type.
   */
  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutFiveInchMoisture;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutOneInchMoisture;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutTemp;

  @NonNull
  public final LayoutSensorListItemMoistureBinding layoutThreeInchMoisture;

  @NonNull
  public final ConstraintLayout scheduleCard;

  @NonNull
  public final TextView tvSoilSensorThresholds;

  private LayoutConnectedSensorThresholdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding divider,
      @NonNull LayoutSensorListItemMoistureBinding layoutFiveInchMoisture,
      @NonNull LayoutSensorListItemMoistureBinding layoutOneInchMoisture,
      @NonNull LayoutSensorListItemMoistureBinding layoutTemp,
      @NonNull LayoutSensorListItemMoistureBinding layoutThreeInchMoisture,
      @NonNull ConstraintLayout scheduleCard, @NonNull TextView tvSoilSensorThresholds) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutFiveInchMoisture = layoutFiveInchMoisture;
    this.layoutOneInchMoisture = layoutOneInchMoisture;
    this.layoutTemp = layoutTemp;
    this.layoutThreeInchMoisture = layoutThreeInchMoisture;
    this.scheduleCard = scheduleCard;
    this.tvSoilSensorThresholds = tvSoilSensorThresholds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectedSensorThresholdCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectedSensorThresholdCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater take the root's layout
    // parameters from the parent without adding it; the addView below attaches only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(-2080112581, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectedSensorThresholdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break always reports the child that was being
      // searched for.
      id = -2080177987;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = -2080177887;
      View layoutFiveInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiveInchMoisture == null) {
        break missingId;
      }
      // The nested bind runs only after the container has been found; a failure inside it
      // propagates from this call and not through the break path.
      LayoutSensorListItemMoistureBinding binding_layoutFiveInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutFiveInchMoisture);

      id = -2080177878;
      View layoutOneInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneInchMoisture == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutOneInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutOneInchMoisture);

      id = -2080177864;
      View layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutTemp = LayoutSensorListItemMoistureBinding.bind(layoutTemp);

      id = -2080177863;
      View layoutThreeInchMoisture = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeInchMoisture == null) {
        break missingId;
      }
      LayoutSensorListItemMoistureBinding binding_layoutThreeInchMoisture = LayoutSensorListItemMoistureBinding.bind(layoutThreeInchMoisture);

      // scheduleCard is the root cast, not a child lookup, so it is the same object that getRoot()
      // returns; a root of another type throws a ClassCastException at this point.
      ConstraintLayout scheduleCard = (ConstraintLayout) rootView;

      id = -2080177633;
      TextView tvSoilSensorThresholds = ViewBindings.findChildViewById(rootView, id);
      if (tvSoilSensorThresholds == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. The four sensor
      // bindings share one type, so a swap would still compile but would wire rows to the wrong
      // fields.
      return new LayoutConnectedSensorThresholdCardBinding((ConstraintLayout) rootView, binding_divider, binding_layoutFiveInchMoisture, binding_layoutOneInchMoisture, binding_layoutTemp, binding_layoutThreeInchMoisture, scheduleCard, tvSoilSensorThresholds);
    }
    // Reached only by break; for example, if every sensor row is present but the heading text is
    // missing, the message names the heading's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
