/*
 * Binds the six child views of the layout_custom_slider layout, under a ConstraintLayout root, to
 * final fields. Both inflate overloads produce the layout's root and pass it to bind, which can
 * also take a root from elsewhere. bind looks up each id in a fixed order and builds the object
 * only if all are found; otherwise it throws naming the first missing id. The fields never change
 * afterward.
 */
package com.brasaren.smartwater.flo.databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class LayoutCustomSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Material TextInputLayout that decorates an editable field.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The editable child. It is bound on its own field, so callers read and write text without going
   * through inputLayout.
   */
  @NonNull
  public final TextInputEditText inputText;

  /**
   * A Material Slider; its range and value come from the layout or from callers.
   */
  @NonNull
  public final Slider sliderCustom;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  /**
   * Private, so bind, which passes only views it found, is the only way to create an instance.
   */
  private LayoutCustomSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputText,
      @NonNull Slider sliderCustom, @NonNull TextView tvCustomTitle, @NonNull TextView tvMax,
      @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.sliderCustom = sliderCustom;
    this.tvCustomTitle = tvCustomTitle;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, not parent. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_custom_slider, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSliderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, skipping the
    // constructor.
    missingId: {
      id = R.id.inputLayout;
      // The generic lookup assigns straight to TextInputLayout. A view of an unrelated class under
      // this id throws a ClassCastException here.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.sliderCustom;
      Slider sliderCustom = ViewBindings.findChildViewById(rootView, id);
      if (sliderCustom == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new LayoutCustomSliderBinding((ConstraintLayout) rootView, inputLayout, inputText,
          sliderCustom, tvCustomTitle, tvMax, tvMin);
    }
    // id holds the lookup that failed. For example, if inputLayout through tvCustomTitle are found
    // but tvMax is not, the message ends in ":id/tvMax", and tvMin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
