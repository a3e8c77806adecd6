/*
 * Binds layout_manual_override_water_event, whose three children are included slider layouts for
 * flow rate, water duration and water usage. Instead of keeping raw views, bind finds each
 * included root and hands it to LayoutCustomSliderBinding.bind. It stores the nested bindings, so
 * callers reach slider internals through one object. Inflation, lookup order and the missing-id
 * error follow the same pattern as the sibling bindings.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class LayoutManualOverrideWaterEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under the layoutSliderFlowRate id.
   */
  @NonNull
  public final LayoutCustomSliderBinding layoutSliderFlowRate;

  @NonNull
  public final LayoutCustomSliderBinding layoutSliderWaterDuration;

  @NonNull
  public final LayoutCustomSliderBinding layoutSliderWaterUsage;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  private LayoutManualOverrideWaterEventBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomSliderBinding layoutSliderFlowRate,
      @NonNull LayoutCustomSliderBinding layoutSliderWaterDuration,
      @NonNull LayoutCustomSliderBinding layoutSliderWaterUsage,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.layoutSliderFlowRate = layoutSliderFlowRate;
    this.layoutSliderWaterDuration = layoutSliderWaterDuration;
    this.layoutSliderWaterUsage = layoutSliderWaterUsage;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualOverrideWaterEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualOverrideWaterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent; bind
    // depends on that.
    View root = inflater.inflate(R.layout.layout_manual_override_water_event, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualOverrideWaterEventBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layoutSliderFlowRate;
      // Found as a plain View and wrapped by the nested bind on the next step, which supplies the
      // typed access.
      View layoutSliderFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderFlowRate == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the remaining sliders are
      // never looked up.
      LayoutCustomSliderBinding binding_layoutSliderFlowRate = LayoutCustomSliderBinding.bind(layoutSliderFlowRate);

      id = R.id.layoutSliderWaterDuration;
      View layoutSliderWaterDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderWaterDuration == null) {
        break missingId;
      }
      LayoutCustomSliderBinding binding_layoutSliderWaterDuration = LayoutCustomSliderBinding.bind(layoutSliderWaterDuration);

      // Same find-then-wrap sequence as the two sliders above; the ids are checked in declaration
      // order: flow rate, duration, usage.
      id = R.id.layoutSliderWaterUsage;
      View layoutSliderWaterUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderWaterUsage == null) {
        break missingId;
      }
      LayoutCustomSliderBinding binding_layoutSliderWaterUsage = LayoutCustomSliderBinding.bind(layoutSliderWaterUsage);

      // The root is reused as the container; a non-LinearLayout root throws ClassCastException
      // here, after all three nested binds succeed.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new LayoutManualOverrideWaterEventBinding((LinearLayout) rootView,
          binding_layoutSliderFlowRate, binding_layoutSliderWaterDuration,
          binding_layoutSliderWaterUsage, llContainer);
    }
    // Example: if layoutSliderWaterDuration is absent, the flow-rate slider has already been
    // wrapped, id holds R.id.layoutSliderWaterDuration, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
