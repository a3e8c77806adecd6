/*
 * Binds the zone-selection layout, fragment_select_zones, to eight typed child views plus its
 * ConstraintLayout root. The two inflate overloads create the view tree and pass it to bind. bind
 * checks each id in a fixed order, and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. The instance holds no other state;
 * it only caches view references for the screen that owns it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentSelectZonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views, so they are found and stored by the same
   * id lookup as the ordinary widgets.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as TextView although the name says button, so bind only needs the view at btn_select_all
   * to be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final Group groupData;

  /**
   * progressBar and saveProgressBar are two separate views under distinct ids; setting the
   * visibility of one does not affect the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final RecyclerView zoneList;

  private FragmentSelectZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnContinue, @NonNull Button btnSave,
      @NonNull TextView btnSelectAll, @NonNull Group groupData, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar saveProgressBar, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.groupData = groupData;
    this.progressBar = progressBar;
    this.saveProgressBar = saveProgressBar;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the returned root is always the inflated layout
    // itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_select_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectZonesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup control jumps past the return; a layout lacking both btn_save and
    // zone_list reports only btn_save, because it is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.group_data;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_progress_bar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but fails this cast with
      // ClassCastException.
      return new FragmentSelectZonesBinding((ConstraintLayout) rootView, barrier, btnContinue,
          btnSave, btnSelectAll, groupData, progressBar, saveProgressBar, zoneList);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
