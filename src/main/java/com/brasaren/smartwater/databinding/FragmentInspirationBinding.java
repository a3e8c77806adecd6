/*
 * Inflates or wraps the fragment_inspiration layout and exposes its root LinearLayout, a
 * RecyclerView and a title TextView as final fields. Both inflate overloads end in bind, which
 * looks up each required child by id. bind then either builds the binding or throws with the first
 * id it could not find, so a finished binding never holds a null view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * A view binding is a type-safe and null-safe way of accessing views from code.
 */
public final class FragmentInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInspirations;

  @NonNull
  public final TextView tvInspirationTitle;

  private FragmentInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInspirations, @NonNull TextView tvInspirationTitle) {
    this.rootView = rootView;
    this.rvInspirations = rvInspirations;
    this.tvInspirationTitle = tvInspirationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers get the layout's root type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root; parent still supplies layout params, and attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so a layout missing both views reports only rv_inspirations.
    missingId: {
      id = R.id.rv_inspirations;
      RecyclerView rvInspirations = ViewBindings.findChildViewById(rootView, id);
      if (rvInspirations == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_title;
      TextView tvInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInspirationBinding((LinearLayout) rootView, rvInspirations,
          tvInspirationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
