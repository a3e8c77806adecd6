/*
 * Holds typed references to a layout whose MaterialCardView root contains two image views and four
 * text views. inflate inflates the layout and hands its root to bind. bind collects the six
 * children by id and either returns the instance or throws, naming the first id it cannot find.
 * The root is exposed twice, through getRoot and as cvContainer, and both refer to the same
 * object.
 */
package com.brasaren.smartwater.flo.databinding;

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
import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsDeviceNicknameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvSerialNumber;

  private LayoutSettingsDeviceNicknameBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView ivChevron,
      @NonNull ImageView ivDevice, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFirmware, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivChevron = ivChevron;
    this.ivDevice = ivDevice;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmware = tvFirmware;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsDeviceNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsDeviceNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself because attachToRoot is false. If attachToParent is true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_device_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsDeviceNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // view it is given and would never match an id on the root itself. This cast runs before any
      // child is checked, so a root of another type fails with ClassCastException first.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      // Children are checked in this order, and the first absent one decides which id appears in
      // the error message.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvContainer.
      return new LayoutSettingsDeviceNicknameBinding((MaterialCardView) rootView, cvContainer,
          ivChevron, ivDevice, tvDeviceId, tvDeviceName, tvFirmware, tvSerialNumber);
    }
    // Builds the message from the id of the lookup that broke out. For example, if the first four
    // children exist but tvFirmware does not, id is R.id.tvFirmware.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
