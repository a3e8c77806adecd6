/*
 * Binds the list_item_device_simple layout, whose constraint-layout root holds an included
 * divider, a chevron image, a device image and a nickname text. Inflation goes through bind. bind
 * checks each child in a fixed order and wraps the divider view in its own LayoutDividerBinding
 * before the remaining lookups.
 */
package com.brasaren.smartwater.databinding;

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

import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class ListItemDeviceSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included divider layout, built by LayoutDividerBinding.bind from the view
   * found under R.id.divider.
   */
  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Same object as the root view, as bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvNickname;

  private ListItemDeviceSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding divider, @NonNull ImageView ivChevron,
      @NonNull ImageView ivDevice, @NonNull ConstraintLayout layout, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.ivDevice = ivDevice;
    this.layout = layout;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.list_item_device_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceSimpleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing child view can be reported by name.
    int id;
    // A null lookup breaks out with id naming the missing view; only the first missing one in
    // order is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout raises
      // ClassCastException here instead of the missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ListItemDeviceSimpleBinding((ConstraintLayout) rootView, binding_divider,
          ivChevron, ivDevice, layout, tvNickname);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
