/*
 * Gives a typed reference to the single RecyclerView inside the layout_flo_lyh_list layout, along
 * with its ConstraintLayout root. inflate builds the tree and passes it to bind, which checks that
 * one child and either returns the binding or throws.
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

public final class LayoutFloLyhListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLyhContainer;

  private LayoutFloLyhListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLyhContainer) {
    this.rootView = rootView;
    this.rvLyhContainer = rvLyhContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloLyhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloLyhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flo_lyh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloLyhListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    int id = R.id.rv_lyh_container;
    // A null result means no view with this id exists under rootView, and it is turned into an
    // exception at once.
    RecyclerView rvLyhContainer = ViewBindings.findChildViewById(rootView, id);
    if (rvLyhContainer == null) {
      // The message carries the resource name of rv_lyh_container rather than the bare number, so
      // the failure is readable in a stack trace.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutFloLyhListBinding((ConstraintLayout) rootView, rvLyhContainer);
  }
}
