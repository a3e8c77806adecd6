/*
 * Gives typed access to the views of the fragment_order_duration layout. The inflate overloads
 * build the tree from that resource and pass its root to bind. bind looks up each of nine children
 * by id in a fixed order and stops at the first absent one with a NullPointerException naming it;
 * otherwise it hands all of them to the private constructor. All fields are final, so the object
 * is a fixed set of references into one tree under the ConstraintLayout that getRoot returns.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentOrderDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCreateSchedule;

  @NonNull
  public final Button btnManualRun;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar manualRunProgressBar;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView tvSetAll;

  @NonNull
  public final TextView tvSmartDurationText;

  @NonNull
  public final RecyclerView zoneList;

  /**
   * Private, so only bind creates instances, after all nine references have passed their null
   * checks.
   */
  private FragmentOrderDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnCreateSchedule, @NonNull Button btnManualRun,
      @NonNull Button btnSave, @NonNull ProgressBar manualRunProgressBar,
      @NonNull ProgressBar saveProgressBar, @NonNull TextView tvSetAll,
      @NonNull TextView tvSmartDurationText, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCreateSchedule = btnCreateSchedule;
    this.btnManualRun = btnManualRun;
    this.btnSave = btnSave;
    this.manualRunProgressBar = manualRunProgressBar;
    this.saveProgressBar = saveProgressBar;
    this.tvSetAll = tvSetAll;
    this.tvSmartDurationText = tvSmartDurationText;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; attaching, when asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_order_duration, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDurationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup so that after a break it names the child that was missing; for
    // example, it holds R.id.btn_save if only btnSave is absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_create_schedule;
      Button btnCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSchedule == null) {
        break missingId;
      }

      id = R.id.btn_manual_run;
      Button btnManualRun = ViewBindings.findChildViewById(rootView, id);
      if (btnManualRun == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.manual_run_progress_bar;
      ProgressBar manualRunProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (manualRunProgressBar == null) {
        break missingId;
      }

      id = R.id.save_progress_bar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_set_all;
      TextView tvSetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAll == null) {
        break missingId;
      }

      id = R.id.tv_smart_duration_text;
      TextView tvSmartDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartDurationText == null) {
        break missingId;
      }

      id = R.id.zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOrderDurationBinding((ConstraintLayout) rootView, barrier,
          btnCreateSchedule, btnManualRun, btnSave, manualRunProgressBar, saveProgressBar,
          tvSetAll, tvSmartDurationText, zoneList);
    }
    // getResourceName gives the full resource name of the id for the message, rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
