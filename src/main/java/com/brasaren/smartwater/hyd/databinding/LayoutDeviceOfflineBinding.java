/*
 * Binds an offline-device layout with a ConstraintLayout root, an icon and a name text view.
 * inflate creates the view and bind resolves the two children by id, throwing a
 * NullPointerException that names whichever one is absent first.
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

public final class LayoutDeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deviceOffline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private LayoutDeviceOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceOffline, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.deviceOffline = deviceOffline;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view to the parent only on request; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(-2080112579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // deviceOffline is the root cast before any lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException immediately.
      ConstraintLayout deviceOffline = (ConstraintLayout) rootView;

      id = -2080177921;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = -2080177667;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // deviceOffline and the private rootView field receive the same view.
      return new LayoutDeviceOfflineBinding((ConstraintLayout) rootView, deviceOffline, ivIcon,
          tvName);
    }
    // getResourceName turns the integer id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
