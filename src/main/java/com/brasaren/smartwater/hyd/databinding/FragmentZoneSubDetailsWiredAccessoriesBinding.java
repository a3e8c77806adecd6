/*
 * Wraps the inflated wired-accessories layout and holds typed references to its two LinearLayout
 * sections, two nested slider-input bindings and a nested switch-item binding. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind. Both
 * paths end in bind, which looks up each child by resource id, wraps each included sub-layout in
 * its own binding, and only then calls the private constructor. A missing child stops the process
 * with a NullPointerException that names the resource, so a binding that is returned has every
 * field set.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;

public final class FragmentZoneSubDetailsWiredAccessoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFlowMeter;

  @NonNull
  public final LinearLayout llRainSensor;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding maxThreshold;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding minThreshold;

  @NonNull
  public final LayoutInfoItemSwitchBinding zoneRainSensorItem;

  private FragmentZoneSubDetailsWiredAccessoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlowMeter, @NonNull LinearLayout llRainSensor,
      @NonNull LayoutMoenSliderSingleInputBinding maxThreshold,
      @NonNull LayoutMoenSliderSingleInputBinding minThreshold,
      @NonNull LayoutInfoItemSwitchBinding zoneRainSensorItem) {
    this.rootView = rootView;
    this.llFlowMeter = llFlowMeter;
    this.llRainSensor = llRainSensor;
    this.maxThreshold = maxThreshold;
    this.minThreshold = minThreshold;
    this.zoneRainSensorItem = zoneRainSensorItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneSubDetailsWiredAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneSubDetailsWiredAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(-2080112584, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneSubDetailsWiredAccessoriesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource id of the lookup in progress, so every break leaves the block
    // with the id that failed, and the code after the block names it in the exception.
    missingId: {
      id = -2080177824;
      LinearLayout llFlowMeter = ViewBindings.findChildViewById(rootView, id);
      if (llFlowMeter == null) {
        break missingId;
      }

      id = -2080177823;
      LinearLayout llRainSensor = ViewBindings.findChildViewById(rootView, id);
      if (llRainSensor == null) {
        break missingId;
      }

      id = -2080177806;
      View maxThreshold = ViewBindings.findChildViewById(rootView, id);
      if (maxThreshold == null) {
        break missingId;
      }
      // Each included sub-layout is bound from its container view as soon as that view is found;
      // any failure inside the nested bind propagates from that call instead of from this block.
      LayoutMoenSliderSingleInputBinding binding_maxThreshold = LayoutMoenSliderSingleInputBinding.bind(maxThreshold);

      id = -2080177802;
      View minThreshold = ViewBindings.findChildViewById(rootView, id);
      if (minThreshold == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_minThreshold = LayoutMoenSliderSingleInputBinding.bind(minThreshold);

      id = -2080177545;
      View zoneRainSensorItem = ViewBindings.findChildViewById(rootView, id);
      if (zoneRainSensorItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_zoneRainSensorItem = LayoutInfoItemSwitchBinding.bind(zoneRainSensorItem);

      return new FragmentZoneSubDetailsWiredAccessoriesBinding((LinearLayout) rootView,
          llFlowMeter, llRainSensor, binding_maxThreshold, binding_minThreshold,
          binding_zoneRainSensorItem);
    }
    // Reached only through a break. For example, a layout that has the flow-meter section but not
    // the rain-sensor section passes the first lookup, breaks on the second, and the message names
    // the rain-sensor id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
