/*
 * Binds the water line layout, a ConstraintLayout whose only bound child is the RecyclerView
 * rvWaterLine.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentWaterLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWaterLine;

  private FragmentWaterLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWaterLine) {
    this.rootView = rootView;
    this.rvWaterLine = rvWaterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the result the inflated layout; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_water_line, parent, false);
    // attachToParent set to true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // rv_water_line is the only lookup, so it is the only id the error message can name.
    missingId: {
      id = R.id.rv_water_line;
      RecyclerView rvWaterLine = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new FragmentWaterLineBinding((ConstraintLayout) rootView, rvWaterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
