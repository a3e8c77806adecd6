/*
 * Gives typed access to the zone configuration layout: a barrier, a button, a Group, a
 * LinearLayout, a progress bar, a text view and a RecyclerView. inflate creates the view tree and
 * hands it to bind, which resolves all seven ids in order. bind returns a fully populated instance
 * or throws for the first missing id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentZoneConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonContinue;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting it
   * on groupData shows or hides several views at once.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final LinearLayout llActivatedZoneList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConfigureZonesStatusText;

  /**
   * A RecyclerView shows no rows until its user sets a LayoutManager and an adapter; this binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView zoneList;

  private FragmentZoneConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonContinue, @NonNull Group groupData,
      @NonNull LinearLayout llActivatedZoneList, @NonNull ProgressBar progressBar,
      @NonNull TextView tvConfigureZonesStatusText, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonContinue = buttonContinue;
    this.groupData = groupData;
    this.llActivatedZoneList = llActivatedZoneList;
    this.progressBar = progressBar;
    this.tvConfigureZonesStatusText = tvConfigureZonesStatusText;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching, when asked, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneConfigureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Names such as barrier and progress_bar also appear in other layouts, but the search covers
      // only views below rootView, so only this layout's views can match.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.group_data;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.ll_activated_zone_list;
      LinearLayout llActivatedZoneList = ViewBindings.findChildViewById(rootView, id);
      if (llActivatedZoneList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_configure_zones_status_text;
      TextView tvConfigureZonesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureZonesStatusText == null) {
        break missingId;
      }

      id = R.id.zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded; the cast needs the layout root to be
      // a ConstraintLayout.
      return new FragmentZoneConfigureBinding((ConstraintLayout) rootView, barrier, buttonContinue,
          groupData, llActivatedZoneList, progressBar, tvConfigureZonesStatusText, zoneList);
    }
    // Names the first missing id; for example, a layout without zone_list yields a name ending in
    // id/zone_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
