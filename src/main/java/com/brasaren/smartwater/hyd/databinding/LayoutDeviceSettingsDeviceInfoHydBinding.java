/*
 * Binds a device information card made of a MaterialCardView root with chevron and device icons
 * and text views for the firmware version, name and serial number. bind first takes the root as
 * card, then looks up the five children in order. It builds the binding only when all five are
 * present and otherwise throws a NullPointerException naming the first missing resource. Both
 * inflate overloads produce the root and then call bind.
 */
package com.brasaren.smartwater.hyd.databinding;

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

public final class LayoutDeviceSettingsDeviceInfoHydBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerialNumber;

  private LayoutDeviceSettingsDeviceInfoHydBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivChevron, @NonNull ImageView ivIcon,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvName,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.card = card;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvName = tvName;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsDeviceInfoHydBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsDeviceInfoHydBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below attaches when asked and needs
    // parent to be non-null in that case.
    View root = inflater.inflate(-2080112578, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsDeviceInfoHydBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is the root cast, not a lookup, so it is the same view as getRoot(); a root of a
      // different type throws a ClassCastException before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = -2080177926;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // The icon and name ids equal those looked up in the offline-device binding; each layout
      // resolves them only under its own root.
      id = -2080177921;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = -2080177680;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = -2080177667;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so a card that lacks only the serial-number view still fails, and the
      // message names this id.
      id = -2080177639;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Two MaterialCardView parameters receive the same root, so the private rootView field and
      // card always point to one view.
      return new LayoutDeviceSettingsDeviceInfoHydBinding((MaterialCardView) rootView, card,
          ivChevron, ivIcon, tvFirmwareVersion, tvName, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
