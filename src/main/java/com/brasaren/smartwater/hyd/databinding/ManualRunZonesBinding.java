/*
 * Binds the manual-run zone selection layout: a ConstraintLayout root with a continue button, a
 * select-all text view, a progress bar, a text view about disabled or faulty zones and two
 * RecyclerViews. inflate loads the layout and hands it to bind. bind checks the six children in a
 * fixed order and either builds the binding or throws, naming the first missing id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class ManualRunZonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDisabledFaultyZones;

  @NonNull
  public final RecyclerView zoneList;

  @NonNull
  public final RecyclerView zoneListDisabled;

  /**
   * Private, so instances come only from bind, after each of the six views has been found.
   */
  private ManualRunZonesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull TextView btnSelectAll, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDisabledFaultyZones, @NonNull RecyclerView zoneList,
      @NonNull RecyclerView zoneListDisabled) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSelectAll = btnSelectAll;
    this.progressBar = progressBar;
    this.tvDisabledFaultyZones = tvDisabledFaultyZones;
    this.zoneList = zoneList;
    this.zoneListDisabled = zoneListDisabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualRunZonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. It happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.manual_run_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunZonesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if btnContinue is missing, the block is left right away and
      // the message names btnContinue.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar. The lookup follows the
      // layout id, so renaming the layout id means changing this line, not the field.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDisabledFaultyZones;
      TextView tvDisabledFaultyZones = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledFaultyZones == null) {
        break missingId;
      }

      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      id = R.id.zoneListDisabled;
      RecyclerView zoneListDisabled = ViewBindings.findChildViewById(rootView, id);
      if (zoneListDisabled == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ManualRunZonesBinding((ConstraintLayout) rootView, btnContinue, btnSelectAll,
          progressBar, tvDisabledFaultyZones, zoneList, zoneListDisabled);
    }
    // getResourceName converts the failing integer id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
