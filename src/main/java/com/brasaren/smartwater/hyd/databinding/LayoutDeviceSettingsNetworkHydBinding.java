/*
 * Gives typed access to the network settings layout. `inflate` builds the view tree from the
 * layout resource, and `bind` resolves seven required children by id, each as its widget type with
 * no included layouts, before passing them to the private constructor. Lookups run in a fixed
 * order and stop at the first missing view. The root is held as a ConstraintLayout and returned by
 * `getRoot`.
 */
package com.brasaren.smartwater.hyd.databinding;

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
import com.brasaren.smartwater.hyd.R;

public final class LayoutDeviceSettingsNetworkHydBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as MaterialCardView, so a view carrying `btn_network` that is of another class fails
   * in `bind` rather than here.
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

  /**
   * Private, so instances come only from `bind`, after all seven lookups have succeeded.
   */
  private LayoutDeviceSettingsNetworkHydBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnNetwork, @NonNull ImageView ivChevron,
      @NonNull ImageView ivWifi, @NonNull TextView tvHeader, @NonNull TextView tvSsid,
      @NonNull TextView tvStrength, @NonNull TextView tvStrengthLabel) {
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
  public static LayoutDeviceSettingsNetworkHydBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root instead of `parent`.
    // Attachment, if asked for, happens next through `addView`, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_device_settings_network_hyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsNetworkHydBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.btn_network;
      // The result is typed by the variable it lands in, so the cast happens at this assignment. A
      // view with the right id but the wrong class throws ClassCastException instead of taking the
      // missing-view path.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutDeviceSettingsNetworkHydBinding((ConstraintLayout) rootView, btnNetwork,
          ivChevron, ivWifi, tvHeader, tvSsid, tvStrength, tvStrengthLabel);
    }
    // For a missing `tv_ssid`, the message is the fixed prefix followed by that id's resource name
    // in `package:id/tv_ssid` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
