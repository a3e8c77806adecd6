/*
 * Exposes the six child views of the fragment_ap_connection layout as non-null fields on one
 * object: two chips, a floating action button, a guideline, an example image and an instruction
 * text. inflate creates the tree from that layout and passes its root to bind, which resolves the
 * children by id one after another. Any absent child stops the lookup and turns into an exception
 * naming that id, so callers never receive a partly filled binding.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class FragmentApConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipOpenSettings;

  @NonNull
  public final Chip chipTroubleshoot;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is bound like any other child, so
   * removing it from the layout makes bind fail even if no code reads this field.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivWifiSelectionExample;

  @NonNull
  public final TextView tvFirstStepNetworkInstructions;

  private FragmentApConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipOpenSettings, @NonNull Chip chipTroubleshoot,
      @NonNull FloatingActionButton fabNext, @NonNull Guideline guideline3,
      @NonNull ImageView ivWifiSelectionExample,
      @NonNull TextView tvFirstStepNetworkInstructions) {
    this.rootView = rootView;
    this.chipOpenSettings = chipOpenSettings;
    this.chipTroubleshoot = chipTroubleshoot;
    this.fabNext = fabNext;
    this.guideline3 = guideline3;
    this.ivWifiSelectionExample = ivWifiSelectionExample;
    this.tvFirstStepNetworkInstructions = tvFirstStepNetworkInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens only after inflation succeeds, and bind then
    // runs on the root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.fragment_ap_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chip_open_settings;
      // Each lookup first writes id so that, on a break, the code after the block knows which view
      // was missing; the six lookups run in the same order as the fields.
      Chip chipOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (chipOpenSettings == null) {
        break missingId;
      }

      id = R.id.chip_troubleshoot;
      Chip chipTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (chipTroubleshoot == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_wifi_selection_example;
      ImageView ivWifiSelectionExample = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSelectionExample == null) {
        break missingId;
      }

      id = R.id.tv_first_step_network_instructions;
      TextView tvFirstStepNetworkInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStepNetworkInstructions == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here rather than the missing-view error.
      return new FragmentApConnectionBinding((ConstraintLayout) rootView, chipOpenSettings,
          chipTroubleshoot, fabNext, guideline3, ivWifiSelectionExample,
          tvFirstStepNetworkInstructions);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // id had no resource entry, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
