/*
 * Inflates or wraps the fragment_item_list_add layout and exposes its ConstraintLayout root with
 * nine required children as final fields: three ImageViews, three LinearLayouts and three
 * TextViews. Both inflate overloads produce the root view and pass it to bind. bind resolves every
 * child by id before calling the private constructor, so a binding exists only when the layout
 * supplies all nine views. A missing view stops the process with a NullPointerException that names
 * its resource.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * A view binding is a type-safe and null-safe way of accessing views from code.
 */
public final class FragmentItemListAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvMaxLocationMsg;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself only copies references into the final fields.
   */
  private FragmentItemListAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivAddLocation,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llAddDevice, @NonNull LinearLayout llLocationContainer,
      @NonNull TextView tvAddDevice, @NonNull TextView tvAddLocation,
      @NonNull TextView tvMaxLocationMsg) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivAddLocation = ivAddLocation;
    this.ivClose = ivClose;
    this.linearLayout4 = linearLayout4;
    this.llAddDevice = llAddDevice;
    this.llLocationContainer = llLocationContainer;
    this.tvAddDevice = tvAddDevice;
    this.tvAddLocation = tvAddLocation;
    this.tvMaxLocationMsg = tvMaxLocationMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding root type to ConstraintLayout, so callers need no cast to use it.
    return rootView;
  }

  @NonNull
  public static FragmentItemListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout root instead of the parent, which is
    // what bind must receive; when attachToParent is true the root is added by hand next, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order from iv_add_device to tv_max_location_msg, and the first null
    // breaks out. For example, if ll_add_device and tv_add_location were both absent, the
    // exception would name only ll_add_device, since it is checked fifth and tv_add_location
    // eighth.
    missingId: {
      id = R.id.iv_add_device;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment; a
      // view that has this id but a different type throws ClassCastException rather than the
      // missing-view error.
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_location;
      TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_location_msg;
      TextView tvMaxLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLocationMsg == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentItemListAddBinding((ConstraintLayout) rootView, ivAddDevice,
          ivAddLocation, ivClose, linearLayout4, llAddDevice, llLocationContainer, tvAddDevice,
          tvAddLocation, tvMaxLocationMsg);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
