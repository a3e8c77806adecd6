/*
 * Binds the nine child views of the fragment_settings_multiple_flo_devices layout, plus its
 * ConstraintLayout root, to final fields. inflate creates the layout and passes the root to bind,
 * and bind checks each id in turn, failing on the first one it cannot find. Several id names, such
 * as rvManualOverrideList and titleManualOverride, also appear in the manual override selection
 * binding. R.id values are shared across the app, so these are the same ints, but here they are
 * resolved under this layout's root.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsMultipleFloDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetAwayMode;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView ivEmptyList;

  /**
   * A ConstraintLayout Barrier that draws nothing and only positions itself from its referenced
   * views.
   */
  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final RecyclerView rvManualOverrideList;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleManualOverride;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has returned a view.
   */
  private FragmentSettingsMultipleFloDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetAwayMode, @NonNull FrameLayout flProgress,
      @NonNull Group groupEmptyState, @NonNull ImageView ivEmptyList,
      @NonNull Barrier listBarrier, @NonNull RecyclerView rvManualOverrideList,
      @NonNull TextView titleDescription, @NonNull TextView titleManualOverride,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.btnSetAwayMode = btnSetAwayMode;
    this.flProgress = flProgress;
    this.groupEmptyState = groupEmptyState;
    this.ivEmptyList = ivEmptyList;
    this.listBarrier = listBarrier;
    this.rvManualOverrideList = rvManualOverrideList;
    this.titleDescription = titleDescription;
    this.titleManualOverride = titleManualOverride;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMultipleFloDevicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given, so the root gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMultipleFloDevicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because it would then return parent instead of this
    // layout's root. parent serves only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_multiple_flo_devices, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMultipleFloDevicesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be named in the error.
    int id;
    // Each null result breaks out of this block to the error path. Only a complete set of nine
    // views reaches the constructor call.
    missingId: {
      id = R.id.btnSetAwayMode;
      // The generic lookup assigns straight to Button. A view with this id but an unrelated class
      // throws a ClassCastException at this assignment.
      Button btnSetAwayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAwayMode == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.groupEmptyState;
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.ivEmptyList;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.listBarrier;
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
        break missingId;
      }

      id = R.id.rvManualOverrideList;
      RecyclerView rvManualOverrideList = ViewBindings.findChildViewById(rootView, id);
      if (rvManualOverrideList == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleManualOverride;
      TextView titleManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (titleManualOverride == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new FragmentSettingsMultipleFloDevicesBinding((ConstraintLayout) rootView,
          btnSetAwayMode, flProgress, groupEmptyState, ivEmptyList, listBarrier,
          rvManualOverrideList, titleDescription, titleManualOverride, tvEmptyList);
    }
    // id holds the first lookup that failed. For example, if the first eight succeed and
    // tvEmptyList is absent, the message ends in ":id/tvEmptyList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
