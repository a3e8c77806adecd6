/*
 * Binds a layout whose root is a LinearLayout and which holds four chips, their ChipGroup, a
 * ProgressBar and two TextViews. The inflate overloads build the view tree and delegate to bind.
 * bind resolves all eight children by id, stops at the first one it cannot find, and otherwise
 * builds an immutable holder. Callers reach the views through the public final fields and reach
 * the root through getRoot.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceSettingsVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipChoiceColdest;

  @NonNull
  public final Chip chipChoiceEqualMix;

  @NonNull
  public final Chip chipChoiceHandlePosition;

  @NonNull
  public final Chip chipChoiceHottest;

  @NonNull
  public final ChipGroup chipGroupTemperature;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTemperatureDescription;

  private LayoutDeviceSettingsVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipChoiceColdest, @NonNull Chip chipChoiceEqualMix,
      @NonNull Chip chipChoiceHandlePosition, @NonNull Chip chipChoiceHottest,
      @NonNull ChipGroup chipGroupTemperature, @NonNull ProgressBar progress,
      @NonNull TextView tvHeader, @NonNull TextView tvTemperatureDescription) {
    this.rootView = rootView;
    this.chipChoiceColdest = chipChoiceColdest;
    this.chipChoiceEqualMix = chipChoiceEqualMix;
    this.chipChoiceHandlePosition = chipChoiceHandlePosition;
    this.chipChoiceHottest = chipChoiceHottest;
    this.chipGroupTemperature = chipGroupTemperature;
    this.progress = progress;
    this.tvHeader = tvHeader;
    this.tvTemperatureDescription = tvTemperatureDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent. It must be added to a container
    // before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the layout's root attributes resolve against it.
    // The view is then added only when the flag asks for it.
    View root = inflater.inflate(R.layout.layout_device_settings_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are resolved in the order written below. If both the progress bar and the header are
    // absent, only R.id.progress is reported, because the block exits at the first null.
    missingId: {
      id = R.id.chip_choice_coldest;
      // findChildViewById returns whatever type the variable needs. A view with this id but of
      // another class fails with ClassCastException here, not with the null check.
      Chip chipChoiceColdest = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceColdest == null) {
        break missingId;
      }

      id = R.id.chip_choice_equal_mix;
      Chip chipChoiceEqualMix = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceEqualMix == null) {
        break missingId;
      }

      id = R.id.chip_choice_handle_position;
      Chip chipChoiceHandlePosition = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandlePosition == null) {
        break missingId;
      }

      id = R.id.chip_choice_hottest;
      Chip chipChoiceHottest = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHottest == null) {
        break missingId;
      }

      id = R.id.chip_group_temperature;
      ChipGroup chipGroupTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTemperature == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTemperatureDescription;
      TextView tvTemperatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDescription == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned non-null, which is what makes the
      // non-null field annotations hold.
      return new LayoutDeviceSettingsVoiceBinding((LinearLayout) rootView, chipChoiceColdest,
          chipChoiceEqualMix, chipChoiceHandlePosition, chipChoiceHottest, chipGroupTemperature,
          progress, tvHeader, tvTemperatureDescription);
    }
    // id still holds the identifier that failed, so the exception names that view rather than the
    // last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
