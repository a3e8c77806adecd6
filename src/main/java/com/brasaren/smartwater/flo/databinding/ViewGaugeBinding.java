/*
 * Holds typed references to the view_gauge layout: a ConstraintLayout with two ImageViews and five
 * TextViews. Both inflate overloads produce the root view and delegate to bind. bind checks the
 * seven child IDs in a fixed order and throws, naming the first missing one. Only after every
 * check passes does it call the private constructor, so a binding never holds a null field.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class ViewGaugeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivGaugeBackground and ivGaugeIndicator are separate required ImageViews, so each needs its own
   * ID in the layout.
   */
  @NonNull
  public final ImageView ivGaugeBackground;

  @NonNull
  public final ImageView ivGaugeIndicator;

  @NonNull
  public final TextView tvLowerLimit;

  @NonNull
  public final TextView tvMeasurement;

  @NonNull
  public final TextView tvUnitLabel;

  @NonNull
  public final TextView tvUpperLimit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private. Only bind constructs instances, after all seven lookups return a view.
   */
  private ViewGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGaugeBackground, @NonNull ImageView ivGaugeIndicator,
      @NonNull TextView tvLowerLimit, @NonNull TextView tvMeasurement,
      @NonNull TextView tvUnitLabel, @NonNull TextView tvUpperLimit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivGaugeBackground = ivGaugeBackground;
    this.ivGaugeIndicator = ivGaugeIndicator;
    this.tvLowerLimit = tvLowerLimit;
    this.tvMeasurement = tvMeasurement;
    this.tvUnitLabel = tvUnitLabel;
    this.tvUpperLimit = tvUpperLimit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes in the XML are not applied, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It comes back as the layout root, with
    // LayoutParams from the parent if one was given.
    View root = inflater.inflate(R.layout.view_gauge, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGaugeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Seven lookups in order, from ivGaugeBackground to tvValue. The first null breaks out with id
    // set to that view's ID, skipping the constructor.
    missingId: {
      id = R.id.ivGaugeBackground;
      ImageView ivGaugeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivGaugeBackground == null) {
        break missingId;
      }

      id = R.id.ivGaugeIndicator;
      ImageView ivGaugeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGaugeIndicator == null) {
        break missingId;
      }

      id = R.id.tvLowerLimit;
      TextView tvLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerLimit == null) {
        break missingId;
      }

      id = R.id.tvMeasurement;
      TextView tvMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurement == null) {
        break missingId;
      }

      id = R.id.tvUnitLabel;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      id = R.id.tvUpperLimit;
      TextView tvUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperLimit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ViewGaugeBinding((ConstraintLayout) rootView, ivGaugeBackground,
          ivGaugeIndicator, tvLowerLimit, tvMeasurement, tvUnitLabel, tvUpperLimit, tvValue);
    }
    // Example: if only tvUnitLabel is absent, the first four lookups succeed. id then equals
    // R.id.tvUnitLabel, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
