/*
 * Gives typed access to the views of a ConstraintLayout-rooted card layout: a MaterialCardView,
 * two image views and four text views. Both inflate overloads create the view tree and pass its
 * root to bind. bind finds each child by id and either returns an instance with every field set or
 * throws a NullPointerException that names the missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class LayoutDeviceSettingsNetworkFloBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind requires the layout's top view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnNetwork;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvStrengthLabel;

  private LayoutDeviceSettingsNetworkFloBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnNetwork, @NonNull ImageView ivChevron, @NonNull ImageView ivWifi,
      @NonNull TextView tvHeader, @NonNull TextView tvSsid, @NonNull TextView tvStrength,
      @NonNull TextView tvStrengthLabel) {
    this.rootView = rootView;
    this.btnNetwork = btnNetwork;
    this.ivChevron = ivChevron;
    this.ivWifi = ivWifi;
    this.tvHeader = tvHeader;
    this.tvSsid = tvSsid;
    this.tvStrength = tvStrength;
    this.tvStrengthLabel = tvStrengthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkFloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkFloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is left to
    // the next step so that bind receives the inflated root rather than parent; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_device_settings_network_flo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkFloBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the return and reaches the throw; only the first missing view in lookup order is
    // reported.
    missingId: {
      id = R.id.btn_network;
      // findChildViewById searches the views beneath the root, not the root itself, and yields
      // null when none of them has the id.
      MaterialCardView btnNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnNetwork == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_strength_label;
      TextView tvStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthLabel == null) {
        break missingId;
      }

      return new LayoutDeviceSettingsNetworkFloBinding((ConstraintLayout) rootView, btnNetwork,
          ivChevron, ivWifi, tvHeader, tvSsid, tvStrength, tvStrengthLabel);
    }
    // Example: if tv_ssid is absent, id is R.id.tv_ssid here and the message ends with the
    // resource name in the form package:id/tv_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
