/*
 * Maps layout_connection_status_item_no_color to typed fields for its chip, its image view and its
 * root, which is exposed twice: as connectionStatusNoColorLayout and through getRoot. bind finds
 * the two children beneath the root and builds the instance only when both exist. Otherwise it
 * throws a NullPointerException with the missing id's resource name.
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

public final class LayoutConnectionStatusItemNoColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipNoLight;

  /**
   * Same object as rootView, so changes through this field and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout connectionStatusNoColorLayout;

  @NonNull
  public final ImageView ivDevice;

  private LayoutConnectionStatusItemNoColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipNoLight, @NonNull ConstraintLayout connectionStatusNoColorLayout,
      @NonNull ImageView ivDevice) {
    this.rootView = rootView;
    this.chipNoLight = chipNoLight;
    this.connectionStatusNoColorLayout = connectionStatusNoColorLayout;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionStatusItemNoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static LayoutConnectionStatusItemNoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connection_status_item_no_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionStatusItemNoColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.chip_no_light;
      Chip chipNoLight = ViewBindings.findChildViewById(rootView, id);
      if (chipNoLight == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById never matches
      // rootView itself. The cast runs after the chip check, so a non-ConstraintLayout root with
      // no chip_no_light reports the missing chip first.
      ConstraintLayout connectionStatusNoColorLayout = (ConstraintLayout) rootView;

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      return new LayoutConnectionStatusItemNoColorBinding((ConstraintLayout) rootView, chipNoLight,
          connectionStatusNoColorLayout, ivDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
