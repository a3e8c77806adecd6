/*
 * Binds the layout_sensor_battery_connectivity tree, whose ConstraintLayout root holds a
 * guideline, two icons and two text views. The inflate overloads create the tree and pass the root
 * to bind. bind finds each child by id in a fixed order. It returns a binding with every field
 * set, or throws naming the first view it could not find.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class LayoutSensorBatteryConnectivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is still a view with an id, so it is looked up and required like
   * the icons and texts. A layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBatteryIcon;

  @NonNull
  public final ImageView ivLoraIcon;

  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final TextView tvSignalStrength;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only once all five
   * lookups are non-null.
   */
  private LayoutSensorBatteryConnectivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivBatteryIcon,
      @NonNull ImageView ivLoraIcon, @NonNull TextView tvBatteryPercentage,
      @NonNull TextView tvSignalStrength) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBatteryIcon = ivBatteryIcon;
    this.ivLoraIcon = ivLoraIcon;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvSignalStrength = tvSignalStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensorBatteryConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree attached to nothing; its root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSensorBatteryConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but the literal false gives the root layout params without attaching
    // it. addView below attaches it and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sensor_battery_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSensorBatteryConnectivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so on break id names the first missing view.
    // For example, with guideline present but ivLoraIcon absent, the message names ivLoraIcon.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBatteryIcon;
      ImageView ivBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIcon == null) {
        break missingId;
      }

      id = R.id.ivLoraIcon;
      ImageView ivLoraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoraIcon == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      TextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvSignalStrength;
      TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view exception.
      return new LayoutSensorBatteryConnectivityBinding((ConstraintLayout) rootView, guideline,
          ivBatteryIcon, ivLoraIcon, tvBatteryPercentage, tvSignalStrength);
    }
    // Converts the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
