/*
 * Binds layout_device_settings_network_nab, whose root is a ConstraintLayout, to seven typed child
 * fields: a MaterialCardView held as btnNetwork, two images and four text views. inflate inflates
 * the layout and passes the root to bind. bind searches the ids in name order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.brasaren.smartwater.nab.databinding;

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
import com.brasaren.smartwater.nab.R;

public final class LayoutDeviceSettingsNetworkNabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialCardView. findChildViewById is generic, so the type check happens at the
   * assignment in bind, and a view of another type under btn_network throws a ClassCastException
   * there.
   */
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

  private LayoutDeviceSettingsNetworkNabBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDeviceSettingsNetworkNabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters only; attaching is handled separately by addView.
    View root = inflater.inflate(R.layout.layout_device_settings_network_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkNabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null result breaks to the code after this block with id set to the id that was not
    // found.
    missingId: {
      id = R.id.btn_network;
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

      // The ConstraintLayout cast is applied to the root only after all seven children are found.
      return new LayoutDeviceSettingsNetworkNabBinding((ConstraintLayout) rootView, btnNetwork,
          ivChevron, ivWifi, tvHeader, tvSsid, tvStrength, tvStrengthLabel);
    }
    // Turns the failed id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
