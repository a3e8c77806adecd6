/*
 * Binds the zone_advanced_sub_detail layout: a title, a Material Slider and three text views. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up the five children
 * by id in order and throws a NullPointerException naming the first missing one; otherwise it
 * returns a binding whose fields never change.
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

import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.hyd.R;

public final class ZoneAdvancedSubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedTitle;

  /**
   * Only the reference is held; the slider's range and value are whatever the layout or callers
   * set, not anything this class enforces.
   */
  @NonNull
  public final Slider sliderValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSlider;

  /**
   * Private, so bind is the only way to create one; the arguments are stored without checks.
   */
  private ZoneAdvancedSubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedTitle, @NonNull Slider sliderValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMinValue, @NonNull TextView tvSlider) {
    this.rootView = rootView;
    this.advancedTitle = advancedTitle;
    this.sliderValue = sliderValue;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvSlider = tvSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneAdvancedSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneAdvancedSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zone_advanced_sub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneAdvancedSubDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Labeled block: a break leaves id set to the id that was not found.
    missingId: {
      id = R.id.advanced_title;
      TextView advancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedTitle == null) {
        break missingId;
      }

      id = R.id.slider_value;
      // The generic lookup casts to Slider at this assignment, so a view of another class under
      // slider_value throws ClassCastException.
      Slider sliderValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderValue == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_slider;
      TextView tvSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvSlider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ZoneAdvancedSubDetailBinding((ConstraintLayout) rootView, advancedTitle,
          sliderValue, tvMaxValue, tvMinValue, tvSlider);
    }
    // For example, if tv_slider is missing, the four earlier lookups pass and the message ends in
    // "id/tv_slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
