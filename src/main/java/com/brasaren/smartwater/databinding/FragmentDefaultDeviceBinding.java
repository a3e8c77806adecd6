/*
 * Holds the three text views tv_device_type, tv_serial_number and tv_shadow from the
 * fragment_default_device layout, under a ConstraintLayout root. inflate creates the tree and
 * calls bind, which finds each text view by id in order. bind either returns a binding with all
 * three set or throws, naming the first id not found.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentDefaultDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvShadow;

  private FragmentDefaultDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceType, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvShadow) {
    this.rootView = rootView;
    this.tvDeviceType = tvDeviceType;
    this.tvSerialNumber = tvSerialNumber;
    this.tvShadow = tvShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_device_type;
      // Each id is written before its lookup, so a break leaves id on the view that failed. A
      // layout lacking only tv_serial_number passes the first check and throws naming
      // tv_serial_number.
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      return new FragmentDefaultDeviceBinding((ConstraintLayout) rootView, tvDeviceType,
          tvSerialNumber, tvShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
