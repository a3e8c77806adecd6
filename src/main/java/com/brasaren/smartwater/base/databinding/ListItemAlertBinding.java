/*
 * Wraps a card layout whose root is also its only bound view, so getRoot and layoutWaterLevel
 * return the same MaterialCardView. No child lookups happen, so binding cannot fail on a missing
 * id, only on a null root or a root of the wrong type.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.R;

/**
 * ViewBinding bindings for {@link com.brasaren.smartwater.base.R.layout#list_item_alert}.
 */
public final class ListItemAlertBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView layoutWaterLevel;

  private ListItemAlertBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView layoutWaterLevel) {
    this.rootView = rootView;
    this.layoutWaterLevel = layoutWaterLevel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since nothing else in bind touches rootView
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemAlertBinding((MaterialCardView) rootView, (MaterialCardView) rootView);
  }
}
