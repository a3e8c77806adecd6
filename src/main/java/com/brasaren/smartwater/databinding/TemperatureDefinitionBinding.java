/*
 * Wraps the views of the temperature_definition layout, a MaterialCardView root holding a type
 * chip, a divider include, a temperature slider and four text views, so callers read typed fields
 * instead of looking views up by ID. Both inflate overloads end in bind, which resolves every
 * child and builds the holder in one pass. The one-argument overload always inflates detached. The
 * root card is exposed twice, through getRoot and through layoutTemperatureDefinition, and both
 * return the same object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class TemperatureDefinitionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipTemperatureDefinitionType;

  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final MaterialCardView layoutTemperatureDefinition;

  @NonNull
  public final Slider sliderTemperature;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTryTemperature;

  private TemperatureDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipTemperatureDefinitionType, @NonNull LayoutDividerBinding divider,
      @NonNull MaterialCardView layoutTemperatureDefinition, @NonNull Slider sliderTemperature,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp, @NonNull TextView tvTemperature,
      @NonNull TextView tvTryTemperature) {
    this.rootView = rootView;
    this.chipTemperatureDefinitionType = chipTemperatureDefinitionType;
    this.divider = divider;
    this.layoutTemperatureDefinition = layoutTemperatureDefinition;
    this.sliderTemperature = sliderTemperature;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvTemperature = tvTemperature;
    this.tvTryTemperature = tvTryTemperature;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects to be a MaterialCardView. Passing parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.temperature_definition, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The no-parent overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureDefinitionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chip_temperature_definition_type;
      Chip chipTemperatureDefinitionType = ViewBindings.findChildViewById(rootView, id);
      if (chipTemperatureDefinitionType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      LayoutDividerBinding dividerBinding = LayoutDividerBinding.bind(divider);

      // This cast runs before the slider and text view lookups, so a root that is not a
      // MaterialCardView fails with ClassCastException before any later missing view is reported.
      MaterialCardView layoutTemperatureDefinition = (MaterialCardView) rootView;

      id = R.id.slider_temperature;
      Slider sliderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sliderTemperature == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_try_temperature;
      TextView tvTryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTryTemperature == null) {
        break missingId;
      }

      return new TemperatureDefinitionBinding((MaterialCardView) rootView,
          chipTemperatureDefinitionType, dividerBinding, layoutTemperatureDefinition,
          sliderTemperature, tvMaxTemp, tvMinTemp, tvTemperature, tvTryTemperature);
    }
    // Reached only by break, with id still holding the last ID tried. For example, if the chip,
    // divider and slider were found but tv_max_temp was not, the message names tv_max_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
