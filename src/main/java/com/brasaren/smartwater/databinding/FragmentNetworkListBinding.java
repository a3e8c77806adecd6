/*
 * Binds a swipe-to-refresh layout to typed fields. inflate builds it, and bind takes the root
 * itself as the refresh layout. bind then looks up the list, chip and next button below it,
 * throwing with the first absent id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_network_list, the Wi-Fi network list: pull to
 * refresh, scan results, hidden network chip and next.
 * The root must be a SwipeRefreshLayout. Only bind creates instances, and every field is non-null
 * once it returns.
 */
public final class FragmentNetworkListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvWifiScanResult;

  @NonNull
  public final Chip chipHiddenNetwork;

  @NonNull
  public final FloatingActionButton fabNext;

  private FragmentNetworkListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvWifiScanResult,
      @NonNull Chip chipHiddenNetwork, @NonNull FloatingActionButton fabNext) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvWifiScanResult = rvWifiScanResult;
    this.chipHiddenNetwork = chipHiddenNetwork;
    this.fabNext = fabNext;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its XML layout params are dropped until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; addView below
    // does that only when asked.
    View root = inflater.inflate(R.layout.fragment_network_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // refresh is the root itself: the child search never returns the root, so it is taken by
      // cast. A root that is not a SwipeRefreshLayout throws ClassCastException here before any
      // lookup.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      // The chain of lookups starts at the RecyclerView, so refresh can never be the id named in
      // the error.
      id = R.id.rv_wifi_scan_result;
      RecyclerView rvWifiScanResult = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiScanResult == null) {
        break missingId;
      }

      id = R.id.chip_hidden_network;
      Chip chipHiddenNetwork = ViewBindings.findChildViewById(rootView, id);
      if (chipHiddenNetwork == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      // The same root object goes in twice, so getRoot() and refresh always return one view.
      return new FragmentNetworkListBinding((SwipeRefreshLayout) rootView, refresh,
          rvWifiScanResult, chipHiddenNetwork, fabNext);
    }
    // For example, a layout lacking chip_hidden_network leaves id at R.id.chip_hidden_network and
    // throws before fab_next is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
