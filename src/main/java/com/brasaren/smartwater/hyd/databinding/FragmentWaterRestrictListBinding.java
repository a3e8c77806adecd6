/*
 * Connects the water restriction list layout to typed references: two add buttons, an empty-state
 * group, a progress bar, two text views and a RecyclerView. inflate loads the layout and hands its
 * root to bind. bind looks up the eight children in a fixed order and builds the instance only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing
 * resource.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWaterRestrictListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddRestrictEmpty;

  @NonNull
  public final Button btnAddRestriction;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llEmptyWaterRestriction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMaxRestriction;

  @NonNull
  public final TextView tvNoWaterRestriction;

  /**
   * Nothing in this class sets an adapter or a layout manager, so callers must attach them before
   * the list can show any rows.
   */
  @NonNull
  public final RecyclerView waterRestrictList;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null.
   */
  private FragmentWaterRestrictListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddRestrictEmpty, @NonNull Button btnAddRestriction,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llEmptyWaterRestriction,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMaxRestriction,
      @NonNull TextView tvNoWaterRestriction, @NonNull RecyclerView waterRestrictList) {
    this.rootView = rootView;
    this.btnAddRestrictEmpty = btnAddRestrictEmpty;
    this.btnAddRestriction = btnAddRestriction;
    this.ivCalendar = ivCalendar;
    this.llEmptyWaterRestriction = llEmptyWaterRestriction;
    this.progressBar = progressBar;
    this.tvMaxRestriction = tvMaxRestriction;
    this.tvNoWaterRestriction = tvNoWaterRestriction;
    this.waterRestrictList = waterRestrictList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterRestrictListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterRestrictListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new root itself. A non-null parent only
    // supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(-2080112595, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterRestrictListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the missing child's ID and jumps past the return. For example,
    // if llEmptyWaterRestriction is missing, both buttons and ivCalendar have been found, and
    // progressBar, tvMaxRestriction, tvNoWaterRestriction and waterRestrictList are never looked
    // up.
    missingId: {
      id = -2080178082;
      Button btnAddRestrictEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRestrictEmpty == null) {
        break missingId;
      }

      id = -2080178081;
      Button btnAddRestriction = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRestriction == null) {
        break missingId;
      }

      id = -2080177928;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = -2080177825;
      LinearLayout llEmptyWaterRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWaterRestriction == null) {
        break missingId;
      }

      id = -2080177786;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = -2080177673;
      TextView tvMaxRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRestriction == null) {
        break missingId;
      }

      id = -2080177663;
      TextView tvNoWaterRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWaterRestriction == null) {
        break missingId;
      }

      id = -2080177593;
      RecyclerView waterRestrictList = ViewBindings.findChildViewById(rootView, id);
      if (waterRestrictList == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentWaterRestrictListBinding((ConstraintLayout) rootView, btnAddRestrictEmpty,
          btnAddRestriction, ivCalendar, llEmptyWaterRestriction, progressBar, tvMaxRestriction,
          tvNoWaterRestriction, waterRestrictList);
    }
    // Converts the failed ID to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
