/*
 * Binds the fifteen entries of the fragment_micro_leak_test_small_drip layout to public final
 * fields, with two entries held as nested LayoutDividerBinding objects rather than raw views. The
 * inflate overloads create the tree, and bind checks each required id in alphabetical order of the
 * field names. For divide1 and divide2, bind first confirms the included root exists, then wraps
 * it by calling LayoutDividerBinding.bind. The instance is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestSmallDripBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout, so a root of another type throws a
   * ClassCastException when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTroubleshoot;

  /**
   * A nested binding, not a view: the included divider's own views are reached through it. Its
   * view is found under the divide1 id.
   */
  @NonNull
  public final LayoutDividerBinding divide1;

  @NonNull
  public final LayoutDividerBinding divide2;

  /**
   * A ConstraintLayout Guideline, bound like any other child; the same missing-id rule applies to
   * it.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvDailyWaterLoss;

  @NonNull
  public final TextView tvDailyWaterLossLabel;

  @NonNull
  public final TextView tvDailyWaterPressure;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvMicroLeakTestDuration;

  @NonNull
  public final TextView tvMicroLeakTestDurationLabel;

  @NonNull
  public final TextView tvMicroLeakTestErrorTitle;

  @NonNull
  public final TextView tvMicroLeakTestPressureLabel;

  private FragmentMicroLeakTestSmallDripBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTroubleshoot, @NonNull LayoutDividerBinding divide1,
      @NonNull LayoutDividerBinding divide2, @NonNull Guideline guideline5,
      @NonNull ImageView ivWarning, @NonNull TextView tvDailyWaterLoss,
      @NonNull TextView tvDailyWaterLossLabel, @NonNull TextView tvDailyWaterPressure,
      @NonNull TextView tvLabel, @NonNull TextView tvLocationLabel,
      @NonNull TextView tvMicroLeakTestDuration,
      @NonNull TextView tvMicroLeakTestDurationLabel,
      @NonNull TextView tvMicroLeakTestErrorTitle,
      @NonNull TextView tvMicroLeakTestPressureLabel) {
    this.rootView = rootView;
    this.btnTroubleshoot = btnTroubleshoot;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.guideline5 = guideline5;
    this.ivWarning = ivWarning;
    this.tvDailyWaterLoss = tvDailyWaterLoss;
    this.tvDailyWaterLossLabel = tvDailyWaterLossLabel;
    this.tvDailyWaterPressure = tvDailyWaterPressure;
    this.tvLabel = tvLabel;
    this.tvLocationLabel = tvLocationLabel;
    this.tvMicroLeakTestDuration = tvMicroLeakTestDuration;
    this.tvMicroLeakTestDurationLabel = tvMicroLeakTestDurationLabel;
    this.tvMicroLeakTestErrorTitle = tvMicroLeakTestErrorTitle;
    this.tvMicroLeakTestPressureLabel = tvMicroLeakTestPressureLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestSmallDripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestSmallDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToParent true requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_small_drip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestSmallDripBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each step records its id before searching. A null result breaks out of the block with id
    // naming the first view missing in this order.
    missingId: {
      id = R.id.btnTroubleshoot;
      Button btnTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleshoot == null) {
        break missingId;
      }

      id = R.id.divide1;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }
      // Runs only once divide1 is found, so LayoutDividerBinding.bind never gets null. Any failure
      // inside it comes from the divider's own checks.
      LayoutDividerBinding binding_divide1 = LayoutDividerBinding.bind(divide1);

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }
      // The second include gets its own binding object, separate from divide1, even though both
      // use the same binding class.
      LayoutDividerBinding binding_divide2 = LayoutDividerBinding.bind(divide2);

      id = R.id.guideline5;
      // The generic lookup casts to the local type, so a view with this id that is not a Guideline
      // throws a ClassCastException rather than the missing-id exception.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_daily_water_loss;
      TextView tvDailyWaterLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWaterLoss == null) {
        break missingId;
      }

      id = R.id.tv_daily_water_loss_label;
      TextView tvDailyWaterLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWaterLossLabel == null) {
        break missingId;
      }

      id = R.id.tv_daily_water_pressure;
      TextView tvDailyWaterPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWaterPressure == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_duration;
      TextView tvMicroLeakTestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestDuration == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_duration_label;
      TextView tvMicroLeakTestDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_error_title;
      TextView tvMicroLeakTestErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_pressure_label;
      TextView tvMicroLeakTestPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestPressureLabel == null) {
        break missingId;
      }

      // The nested bindings, not the raw divider views, go to the constructor, so divide1 and
      // divide2 expose LayoutDividerBinding.
      return new FragmentMicroLeakTestSmallDripBinding((ConstraintLayout) rootView, btnTroubleshoot,
          binding_divide1, binding_divide2, guideline5, ivWarning, tvDailyWaterLoss,
          tvDailyWaterLossLabel, tvDailyWaterPressure, tvLabel, tvLocationLabel,
          tvMicroLeakTestDuration, tvMicroLeakTestDurationLabel, tvMicroLeakTestErrorTitle,
          tvMicroLeakTestPressureLabel);
    }
    // Example: if tv_daily_water_pressure is absent, the block exits with id equal to that id. The
    // message ends with its resource name, in the form package:id/tv_daily_water_pressure, and no
    // later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
