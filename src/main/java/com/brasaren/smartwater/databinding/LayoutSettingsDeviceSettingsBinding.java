/*
 * Gives typed, non-null access to the views of the device-settings layout, so callers never search
 * the hierarchy by id themselves. Both inflate overloads inflate the layout resource and pass its
 * root to bind. bind looks up the six required children and builds the instance through the
 * private constructor. bind can also be called on a root inflated elsewhere. Each field is
 * assigned once, so a binding stays tied to the one view tree it was created from.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class LayoutSettingsDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvDevices;

  @NonNull
  public final FrameLayout devicesProgress;

  @NonNull
  public final ImageView ivEmptyDevice;

  @NonNull
  public final TextView lblEmptyDevice;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvDeviceSettingsLabel;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of the arguments is null
   * here.
   */
  private LayoutSettingsDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDevices, @NonNull FrameLayout devicesProgress,
      @NonNull ImageView ivEmptyDevice, @NonNull TextView lblEmptyDevice,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvDeviceSettingsLabel) {
    this.rootView = rootView;
    this.cvDevices = cvDevices;
    this.devicesProgress = devicesProgress;
    this.ivEmptyDevice = ivEmptyDevice;
    this.lblEmptyDevice = lblEmptyDevice;
    this.rvDevices = rvDevices;
    this.tvDeviceSettingsLabel = tvDeviceSettingsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutSettingsDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so it can supply layout params while the view
    // stays detached. Attaching is done separately below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsDeviceSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id holds the id being looked up at each step, so after a break it names the first missing
    // view and later views are not checked. If devices_progress is absent, the error names it even
    // when rv_devices is also absent.
    missingId: {
      id = R.id.cv_devices;
      MaterialCardView cvDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvDevices == null) {
        break missingId;
      }

      id = R.id.devices_progress;
      FrameLayout devicesProgress = ViewBindings.findChildViewById(rootView, id);
      if (devicesProgress == null) {
        break missingId;
      }

      id = R.id.iv_empty_device;
      ImageView ivEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDevice == null) {
        break missingId;
      }

      id = R.id.lbl_empty_device;
      TextView lblEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyDevice == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_device_settings_label;
      TextView tvDeviceSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingsLabel == null) {
        break missingId;
      }

      // The cast means rootView must be a ConstraintLayout, the root of this layout; any other
      // view type fails here with ClassCastException instead of the missing-view error.
      return new LayoutSettingsDeviceSettingsBinding((ConstraintLayout) rootView, cvDevices,
          devicesProgress, ivEmptyDevice, lblEmptyDevice, rvDevices, tvDeviceSettingsLabel);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like package:id/rv_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
