/*
 * Binds the layout_rain_sensor tree: a LinearLayout root with a chip group, two chips and a nested
 * item that has its own binding class. inflate creates the tree and passes the root to bind. bind
 * looks up each child by id and, for the nested item, delegates to that item's own bind. It
 * returns a complete binding or throws naming the first id that was not found.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class LayoutRainSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupSensor;

  @NonNull
  public final Chip chipNormallyClosed;

  @NonNull
  public final Chip chipNormallyOpen;

  /**
   * A binding object rather than a view. Callers reach the nested item's child views through it,
   * and its root view is the one found under R.id.rainSensorItem.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding rainSensorItem;

  /**
   * Private. Instances come only from bind, after all four lookups and the nested bind have
   * succeeded.
   */
  private LayoutRainSensorBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupSensor, @NonNull Chip chipNormallyClosed,
      @NonNull Chip chipNormallyOpen, @NonNull LayoutInfoItemSwitchBinding rainSensorItem) {
    this.rootView = rootView;
    this.chipGroupSensor = chipGroupSensor;
    this.chipNormallyClosed = chipNormallyClosed;
    this.chipNormallyOpen = chipNormallyOpen;
    this.rainSensorItem = rainSensorItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRainSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRainSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rain_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRainSensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here to the shared throw, with id holding the id of the first missing
    // view.
    missingId: {
      id = R.id.chipGroupSensor;
      ChipGroup chipGroupSensor = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSensor == null) {
        break missingId;
      }

      id = R.id.chipNormallyClosed;
      Chip chipNormallyClosed = ViewBindings.findChildViewById(rootView, id);
      if (chipNormallyClosed == null) {
        break missingId;
      }

      id = R.id.chipNormallyOpen;
      Chip chipNormallyOpen = ViewBindings.findChildViewById(rootView, id);
      if (chipNormallyOpen == null) {
        break missingId;
      }

      id = R.id.rainSensorItem;
      // Found as a plain View and then passed to LayoutInfoItemSwitchBinding.bind, so its own
      // children are resolved by that class, not here. Anything that call throws propagates out of
      // this method unchanged.
      View rainSensorItem = ViewBindings.findChildViewById(rootView, id);
      if (rainSensorItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_rainSensorItem = LayoutInfoItemSwitchBinding.bind(rainSensorItem);

      // The LinearLayout cast happens last, so a root of another type throws ClassCastException
      // only after every lookup has succeeded.
      return new LayoutRainSensorBinding((LinearLayout) rootView, chipGroupSensor,
          chipNormallyClosed, chipNormallyOpen, binding_rainSensorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
