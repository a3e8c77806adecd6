/*
 * Gives typed access to the views of a device card showing a name, firmware version, serial number
 * and two icons. `inflate` builds the card and passes it to `bind`, which finds the child views by
 * ID. The card's own root doubles as the `llContainer` field, so both fields refer to one object.
 * A missing child ends `bind` with an exception naming that view.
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
import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceCardBinding implements ViewBinding {
  /**
   * The card view at the top of the layout, also exposed publicly as `llContainer`.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivFaucet;

  /**
   * Same object as `rootView`, set by a cast in `bind`, not by lookup.
   */
  @NonNull
  public final MaterialCardView llContainer;

  @NonNull
  public final TextView tvFaucetName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvSerialNumber;

  private LayoutDeviceCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivChevron,
      @NonNull ImageView ivFaucet, @NonNull MaterialCardView llContainer,
      @NonNull TextView tvFaucetName, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivFaucet = ivFaucet;
    this.llContainer = llContainer;
    this.tvFaucetName = tvFaucetName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself; when `attachToParent` is
    // true it is added to `parent`, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five child lookups by ID plus one cast of the root. `id` is only set before a lookup, so a
   * failure always names one of the five children.
   */
  @NonNull
  public static LayoutDeviceCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivFaucet;
      ImageView ivFaucet = ViewBindings.findChildViewById(rootView, id);
      if (ivFaucet == null) {
        break missingId;
      }

      // This view is the root, not a child, so `findChildViewById`, which searches below
      // `rootView`, would not return it; a cast is used. It throws `ClassCastException` if the
      // root is not a `MaterialCardView`.
      MaterialCardView llContainer = (MaterialCardView) rootView;

      id = R.id.tvFaucetName;
      TextView tvFaucetName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaucetName == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // `rootView` and `llContainer` receive the same reference, so changes made through either
      // field affect the one card.
      return new LayoutDeviceCardBinding((MaterialCardView) rootView, ivChevron, ivFaucet,
          llContainer, tvFaucetName, tvFirmwareVersion, tvSerialNumber);
    }
    // `id` names the last child tried; for an absent serial number, the message ends with
    // id/tvSerialNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
