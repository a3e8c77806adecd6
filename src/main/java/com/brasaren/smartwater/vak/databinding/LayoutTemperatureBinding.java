/*
 * Binds a layout whose ConstraintLayout root holds one Chip and one TemperaturePickerButton. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds both children by id,
 * then stores them with the root in final fields. If either child is absent, binding fails with a
 * NullPointerException that names it.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.base.views.TemperaturePickerButton;
import com.brasaren.smartwater.vak.R;

public final class LayoutTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipTemperature;

  /**
   * A view type from the shared base package, found by id like the platform views.
   */
  @NonNull
  public final TemperaturePickerButton temperatureInput;

  private LayoutTemperatureBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipTemperature,
      @NonNull TemperaturePickerButton temperatureInput) {
    this.rootView = rootView;
    this.chipTemperature = chipTemperature;
    this.temperatureInput = temperatureInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.layout_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The chip is checked first, so if both children are missing, only R.id.chipTemperature is
    // reported.
    missingId: {
      id = R.id.chipTemperature;
      Chip chipTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chipTemperature == null) {
        break missingId;
      }

      id = R.id.temperatureInput;
      // If the view with this id is not a TemperaturePickerButton, the assignment throws
      // ClassCastException.
      TemperaturePickerButton temperatureInput = ViewBindings.findChildViewById(rootView, id);
      if (temperatureInput == null) {
        break missingId;
      }

      return new LayoutTemperatureBinding((ConstraintLayout) rootView, chipTemperature,
          temperatureInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
