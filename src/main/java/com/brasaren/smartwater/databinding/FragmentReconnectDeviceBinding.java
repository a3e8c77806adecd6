/*
 * Gives typed references to the views of the fragment_reset_password... no wait
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class FragmentReconnectDeviceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is private and reached through getRoot, and bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipReconnect;

  @NonNull
  public final Chip chipTroubleshoot;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * A ConstraintLayout Group only refers to other views, yet it is itself a view with an ID here,
   * so bind requires it to be present like any other child.
   */
  @NonNull
  public final Group groupLowBatteries;

  @NonNull
  public final ImageView ivCurrentBatteryLevel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLowBatteriesDescription;

  @NonNull
  public final TextView tvLowBatteriesLabel;

  @NonNull
  public final TextView tvNeedMoreHelpDescription;

  @NonNull
  public final TextView tvNeedMoreHelpLabel;

  @NonNull
  public final TextView tvWifiChangesDescription;

  @NonNull
  public final TextView tvWifiChangesLabel;

  /**
   * Private, so instances only come from bind, which passes a non-null value for every parameter
   * because each one was checked before this call.
   */
  private FragmentReconnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipReconnect, @NonNull Chip chipTroubleshoot, @NonNull FrameLayout flProgress,
      @NonNull Group groupLowBatteries, @NonNull ImageView ivCurrentBatteryLevel,
      @NonNull TextView tvHeader, @NonNull TextView tvLowBatteriesDescription,
      @NonNull TextView tvLowBatteriesLabel, @NonNull TextView tvNeedMoreHelpDescription,
      @NonNull TextView tvNeedMoreHelpLabel, @NonNull TextView tvWifiChangesDescription,
      @NonNull TextView tvWifiChangesLabel) {
    this.rootView = rootView;
    this.chipReconnect = chipReconnect;
    this.chipTroubleshoot = chipTroubleshoot;
    this.flProgress = flProgress;
    this.groupLowBatteries = groupLowBatteries;
    this.ivCurrentBatteryLevel = ivCurrentBatteryLevel;
    this.tvHeader = tvHeader;
    this.tvLowBatteriesDescription = tvLowBatteriesDescription;
    this.tvLowBatteriesLabel = tvLowBatteriesLabel;
    this.tvNeedMoreHelpDescription = tvNeedMoreHelpDescription;
    this.tvNeedMoreHelpLabel = tvNeedMoreHelpLabel;
    this.tvWifiChangesDescription = tvWifiChangesDescription;
    this.tvWifiChangesLabel = tvWifiChangesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes and the returned root
    // is attached nowhere; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the root is added to {@code parent} when
   * {@code attachToParent} is set.
   */
  @NonNull
  public static FragmentReconnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the inflated root, and bind would then search the wrong hierarchy; passing
    // parent still gives the root LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_reconnect_device, parent, false);
    // The root is added by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View hierarchy with the variables in this binding.
   *
   * @param rootView The root View of the inflated hierarchy. This View's hierarchy
   *     will be bound by the returned binding object.
   * 
   * @return The newly-created view binding object.
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentReconnectDeviceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at the moment of a break it holds the ID of the view that
    // was missing.
    int id;
    // Labeled block: findChildViewById returns null for an absent view, and that null breaks out
    // past the return to the error path below, while a full set of views returns from inside the
    // block.
    missingId: {
      id = R.id.chip_reconnect;
      Chip chipReconnect = ViewBindings.findChildViewById(rootView, id);
      if (chipReconnect == null) {
        break missingId;
      }

      id = R.id.chip_troubleshoot;
      Chip chipTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (chipTroubleshoot == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.group_low_batteries;
      Group groupLowBatteries = ViewBindings.findChildViewById(rootView, id);
      if (groupLowBatteries == null) {
        break missingId;
      }

      id = R.id.iv_current_battery_level;
      ImageView ivCurrentBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_low_batteries_description;
      TextView tvLowBatteriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteriesDescription == null) {
        break missingId;
      }

      id = R.id.tv_low_batteries_label;
      TextView tvLowBatteriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteriesLabel == null) {
        break missingId;
      }

      id = R.id.tv_need_more_help_description;
      TextView tvNeedMoreHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreHelpDescription == null) {
        break missingId;
      }

      id = R.id.tv_need_more_help_label;
      TextView tvNeedMoreHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreHelpLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_changes_description;
      TextView tvWifiChangesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChangesDescription == null) {
        break missingId;
      }

      id = R.id.tv_wifi_changes_label;
      TextView tvWifiChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChangesLabel == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type fails here with a
      // ClassCastException, only after all twelve lookups have passed.
      return new FragmentReconnectDeviceBinding((ConstraintLayout) rootView, chipReconnect,
          chipTroubleshoot, flProgress, groupLowBatteries, ivCurrentBatteryLevel, tvHeader,
          tvLowBatteriesDescription, tvLowBatteriesLabel, tvNeedMoreHelpDescription,
          tvNeedMoreHelpLabel, tvWifiChangesDescription, tvWifiChangesLabel);
    }
    // Example: if chip_reconnect and chip_troubleshoot are found but fl_progress is not, id still
    // equals R.id.fl_progress, getResourceName expands it to a full name ending in id/fl_progress,
    // and only that view is reported because later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
