/*
 * Gives typed access to the views of the zone-diagnostics result layout, including a zone
 * RecyclerView, a centre progress bar and two ConstraintLayout helpers. Callers reach it through
 * inflate, which inflates the layout and hands the tree to bind, or by calling bind on a tree they
 * already hold. bind resolves nine ids in a fixed order and calls the private constructor only
 * when every one is present; otherwise it throws naming the first missing id. An instance keeps
 * nothing but these references and the root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentZoneDiagnosticsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the edges of the views it references and
   * draws nothing; it is still a required lookup, so bind fails if the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonFinishDiagnostics;

  @NonNull
  public final Button buttonRunDiagnostics;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * groupData's visibility shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final LinearLayout llDiagnosticsZoneList;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final TextView tvAuditResultText;

  /**
   * Only located here; nothing in this class gives it an adapter or fills it.
   */
  @NonNull
  public final RecyclerView zoneList;

  private FragmentZoneDiagnosticsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonFinishDiagnostics,
      @NonNull Button buttonRunDiagnostics, @NonNull Group groupData, @NonNull ImageView ivAudit,
      @NonNull LinearLayout llDiagnosticsZoneList, @NonNull ProgressBar progressBarCenter,
      @NonNull TextView tvAuditResultText, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonFinishDiagnostics = buttonFinishDiagnostics;
    this.buttonRunDiagnostics = buttonRunDiagnostics;
    this.groupData = groupData;
    this.ivAudit = ivAudit;
    this.llDiagnosticsZoneList = llDiagnosticsZoneList;
    this.progressBarCenter = progressBarCenter;
    this.tvAuditResultText = tvAuditResultText;
    this.zoneList = zoneList;
  }

  /**
   * Returns the root exactly as bind received it, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneDiagnosticsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneDiagnosticsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while the
    // parent still supplies layout params; attaching happens afterwards only if asked.
    View root = inflater.inflate(R.layout.fragment_zone_diagnostics_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneDiagnosticsResultBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    // The labelled block turns any missing view into a jump to the throw below, with id still
    // holding that view's id. Order decides which name is reported: barrier is checked first, so a
    // tree with none of these ids reports barrier.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Two distinct button ids are required here, finish and run, and each must resolve on its
      // own.
      id = R.id.buttonFinishDiagnostics;
      Button buttonFinishDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishDiagnostics == null) {
        break missingId;
      }

      id = R.id.buttonRunDiagnostics;
      Button buttonRunDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunDiagnostics == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.ivAudit;
      ImageView ivAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.llDiagnosticsZoneList;
      LinearLayout llDiagnosticsZoneList = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosticsZoneList == null) {
        break missingId;
      }

      id = R.id.progressBarCenter;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.tvAuditResultText;
      TextView tvAuditResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditResultText == null) {
        break missingId;
      }

      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentZoneDiagnosticsResultBinding((ConstraintLayout) rootView, barrier,
          buttonFinishDiagnostics, buttonRunDiagnostics, groupData, ivAudit, llDiagnosticsZoneList,
          progressBarCenter, tvAuditResultText, zoneList);
    }
    // The numeric id becomes a name of the form package:id/entry, so the message names the view,
    // for example one ending in id/zoneList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
