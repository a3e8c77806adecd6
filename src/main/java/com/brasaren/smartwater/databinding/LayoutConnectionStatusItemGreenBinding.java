/*
 * Holds the chip and image view of layout_connection_status_item_green behind typed fields. Either
 * inflate overload builds the tree and calls bind. bind requires both children beneath the root
 * before calling the private constructor, and otherwise throws a NullPointerException naming the
 * absent id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class LayoutConnectionStatusItemGreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipGreenLight;

  @NonNull
  public final ImageView ivDevice;

  private LayoutConnectionStatusItemGreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipGreenLight, @NonNull ImageView ivDevice) {
    this.rootView = rootView;
    this.chipGreenLight = chipGreenLight;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and its XML layout params are not applied yet.
   */
  @NonNull
  public static LayoutConnectionStatusItemGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionStatusItemGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_connection_status_item_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionStatusItemGreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // chip_green_light is checked before iv_device; if both are missing, only chip_green_light
    // appears in the message because the first failure ends the block.
    missingId: {
      id = R.id.chip_green_light;
      Chip chipGreenLight = ViewBindings.findChildViewById(rootView, id);
      if (chipGreenLight == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      return new LayoutConnectionStatusItemGreenBinding((ConstraintLayout) rootView, chipGreenLight,
          ivDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
