/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. Both
 * inflate overloads produce the root view and pass it to bind. bind looks up seven descendant
 * views by id and hands them, with the root, to the private constructor. bind can also be called
 * on a view tree that already exists. Every field is final and set once, so a binding stays tied
 * to the one tree it was made from.
 */
package com.brasaren.smartwater.vak.databinding;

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
import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceSettingsNetworkVakBinding implements ViewBinding {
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

  private LayoutDeviceSettingsNetworkVakBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDeviceSettingsNetworkVakBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, and the flag
    // below decides whether to attach. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_device_settings_network_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkVakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id on the first view that
    // was not found, and the message after the block names that view.
    missingId: {
      id = R.id.btnNetwork;
      MaterialCardView btnNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnNetwork == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tvStrength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tvStrengthLabel;
      TextView tvStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthLabel == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new LayoutDeviceSettingsNetworkVakBinding((ConstraintLayout) rootView, btnNetwork,
          ivChevron, ivWifi, tvHeader, tvSsid, tvStrength, tvStrengthLabel);
    }
    // getResourceName returns the package:type/entry form, so a missing tvSsid is reported with
    // the package name, then id/tvSsid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
