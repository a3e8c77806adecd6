/*
 * Gives typed access to a card holding two switch rows from an included layout, each exposed as
 * its own LayoutInfoItemSwitchBinding. bind finds each row as a plain View, wraps it with that
 * binding's bind, and takes the card from the root by cast. It builds the instance only if both
 * rows were found. The inflate overloads simply inflate the layout and call bind.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;

public final class LayoutSettingsWinterizeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LayoutInfoItemSwitchBinding burstItem;

  /**
   * The root card again, so cardLayout and getRoot() are the same object.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final LayoutInfoItemSwitchBinding healthItem;

  private LayoutSettingsWinterizeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutInfoItemSwitchBinding burstItem, @NonNull MaterialCardView cardLayout,
      @NonNull LayoutInfoItemSwitchBinding healthItem) {
    this.rootView = rootView;
    this.burstItem = burstItem;
    this.cardLayout = cardLayout;
    this.healthItem = healthItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsWinterizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsWinterizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true the parent must be non-null, since it is
    // used directly.
    View root = inflater.inflate(R.layout.layout_settings_winterize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsWinterizeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.burst_item;
      View burstItem = ViewBindings.findChildViewById(rootView, id);
      if (burstItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_burstItem = LayoutInfoItemSwitchBinding.bind(burstItem);

      // Taken from the root by cast between the two lookups. id still holds burst_item here, but a
      // failed cast throws ClassCastException, not the missing-view error.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.health_item;
      View healthItem = ViewBindings.findChildViewById(rootView, id);
      if (healthItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_healthItem = LayoutInfoItemSwitchBinding.bind(healthItem);

      return new LayoutSettingsWinterizeItemBinding((MaterialCardView) rootView, binding_burstItem,
          cardLayout, binding_healthItem);
    }
    // If health_item is missing, id holds it here and the message names it even though burst_item
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
