/*
 * Binds a list-item layout whose LinearLayout root holds three image views plus a title and a
 * subtitle text view. bind looks up the five children under the root in a fixed order, checks each
 * one against null, and builds the binding only when all five are found. Both inflate overloads
 * end in bind.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAssignedZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutAssignedZoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivIcon, @NonNull ImageView ivInfoIcon,
      @NonNull LinearLayout llContainer, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.llContainer = llContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssignedZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssignedZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(-2080112582, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; attachToParent true with a null parent
      // fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssignedZoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in the order chevron, icon, info icon, subtitle, title; the first
      // null result breaks out with id still set to that child's id.
      id = -2080177926;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = -2080177921;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = -2080177919;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // llContainer is not looked up but taken from the root, so it is the same view as getRoot().
      // This cast comes after three successful lookups, so a wrong root type fails with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = -2080177625;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAssignedZoneItemBinding((LinearLayout) rootView, ivChevron, ivIcon,
          ivInfoIcon, llContainer, tvSubTitle, tvTitle);
    }
    // Turns the failed id into its resource name so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
