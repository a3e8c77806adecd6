/*
 * Binds a card layout with a battery percentage text, a battery icon and a battery label, where
 * the card itself is the root. bind looks up the three child views by id and returns an instance,
 * or throws naming the first id it could not find. inflate builds the layout first and then calls
 * bind.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FragmentBatteryWifiStatusCardVakBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView faucetBatteryPercentage;

  @NonNull
  public final ImageView ivBatteryIcon;

  /**
   * Refers to the same MaterialCardView object as rootView, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final MaterialCardView layoutStatusCardVak;

  @NonNull
  public final TextView tvBattery;

  private FragmentBatteryWifiStatusCardVakBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView faucetBatteryPercentage, @NonNull ImageView ivBatteryIcon,
      @NonNull MaterialCardView layoutStatusCardVak, @NonNull TextView tvBattery) {
    this.rootView = rootView;
    this.faucetBatteryPercentage = faucetBatteryPercentage;
    this.ivBatteryIcon = ivBatteryIcon;
    this.layoutStatusCardVak = layoutStatusCardVak;
    this.tvBattery = tvBattery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryWifiStatusCardVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryWifiStatusCardVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done below so that root, not parent, is what
    // bind receives.
    View root = inflater.inflate(-2147155966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryWifiStatusCardVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the last id tried, which is the missing one when a break occurs.
    missingId: {
      id = -2147286924;
      TextView faucetBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (faucetBatteryPercentage == null) {
        break missingId;
      }

      id = -2147286899;
      ImageView ivBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIcon == null) {
        break missingId;
      }

      // The root is the card itself, so there is no lookup and no null check; the cast throws
      // ClassCastException if the root is another type. This step does not set id, so a failure in
      // the next lookup still reports tvBattery's own id.
      MaterialCardView layoutStatusCardVak = (MaterialCardView) rootView;

      id = -2147286775;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      return new FragmentBatteryWifiStatusCardVakBinding((MaterialCardView) rootView,
          faucetBatteryPercentage, ivBatteryIcon, layoutStatusCardVak, tvBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
