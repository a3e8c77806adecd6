/*
 * Binds the location selection layout, a FrameLayout root whose only required child is the
 * RecyclerView rvLocations. The inflate overloads inflate the layout and call bind, which finds
 * the list by id and either builds the binding or throws with the missing id's name.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentLocationSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLocations;

  private FragmentLocationSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLocations) {
    this.rootView = rootView;
    this.rvLocations = rvLocations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_selection, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, so
    // addView here is the only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_locations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if rootView is of another type.
      return new FragmentLocationSelectionBinding((FrameLayout) rootView, rvLocations);
    }
    // Only the single break above reaches here, so id is always R.id.rv_locations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
