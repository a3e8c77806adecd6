/*
 * Binds the fragment_device_list layout under a ConstraintLayout root. Its children are a
 * FrameLayout, a ConstraintLayout Group, an included layout wrapped in its own
 * FragmentDeviceListNoAddedDeviceBinding, a SwipeRefreshLayout and a RecyclerView. inflate builds
 * the tree and passes it to bind, which resolves the children by id in order and throws naming the
 * first missing id. The included layout is found as a plain View and then handed to the nested
 * binding's bind, so callers reach its children through noDevicesLayout.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * and it is bound by id like a normal child.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Typed as a binding rather than a View; its root is the view found under no_devices_layout.
   */
  @NonNull
  public final FragmentDeviceListNoAddedDeviceBinding noDevicesLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgressBar, @NonNull Group groupEmpty,
      @NonNull FragmentDeviceListNoAddedDeviceBinding noDevicesLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.flProgressBar = flProgressBar;
    this.groupEmpty = groupEmpty;
    this.noDevicesLayout = noDevicesLayout;
    this.refresh = refresh;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.no_devices_layout;
      View noDevicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before refresh and rv_devices
      // are looked up. Anything it throws propagates out of this method unchanged, rather than
      // through the missing-id path below.
      FragmentDeviceListNoAddedDeviceBinding binding_noDevicesLayout = FragmentDeviceListNoAddedDeviceBinding.bind(noDevicesLayout);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // binding_noDevicesLayout is stored instead of the raw View, so the field gives typed access
      // to the included layout.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, flProgressBar, groupEmpty,
          binding_noDevicesLayout, refresh, rvDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
