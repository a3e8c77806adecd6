/*
 * Binds the layout_moen_slider_single_input tree, whose root is a MaterialCardView holding a
 * slider, a text input layout and three text views. The inflate overloads create the tree and pass
 * the root to bind. bind casts the root, then looks up each child by id in order. It either
 * returns a fully populated binding or throws naming the first missing view.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class LayoutMoenSliderSingleInputBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView layoutSliderSingleInput;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Only bind constructs this, and only after each lookup has returned a non-null view.
   */
  private LayoutMoenSliderSingleInputBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView layoutSliderSingleInput, @NonNull Slider slider,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMinValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutSliderSingleInput = layoutSliderSingleInput;
    this.slider = slider;
    this.textInputLayout = textInputLayout;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoenSliderSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoenSliderSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater from attaching the root itself. Any attach is done once
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_moen_slider_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoenSliderSingleInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails at once
      // with ClassCastException. Because it needs no id, a break can only happen after id has been
      // assigned.
      MaterialCardView layoutSliderSingleInput = (MaterialCardView) rootView;

      id = R.id.slider;
      // Lookups proceed in field order, and a null result breaks to the throw below with id still
      // set to the view that was not found.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMoenSliderSingleInputBinding((MaterialCardView) rootView,
          layoutSliderSingleInput, slider, textInputLayout, tvMaxValue, tvMinValue, tvTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
