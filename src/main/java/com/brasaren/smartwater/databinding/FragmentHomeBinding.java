/*
 * Binds the fragment_home layout, which holds six FragmentContainerView hosts, five Group helpers,
 * one Barrier, a ComposeView, a ProgressBar and a SwipeRefreshLayout. inflate builds the tree and
 * calls bind, which checks sixteen ids in field order and throws on the first one it cannot find.
 * One child, no_devices_layout, is an included layout. bind wraps it in its own
 * FragmentDeviceListNoAddedDeviceBinding, so callers reach its views through that nested object
 * rather than through fields here. Every field is set once by the private constructor and never
 * changes.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier positions itself against the edge of the views it references; it is found and
   * checked like any other view, so the layout must give it this id.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Each FragmentContainerView here only hosts a fragment; the binding holds the container, and
   * the fragment inside is reached through a FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView fragmentHomeControls;

  @NonNull
  public final FragmentContainerView fragmentHomeDevices;

  @NonNull
  public final FragmentContainerView fragmentInspirations;

  @NonNull
  public final FragmentContainerView fragmentLocationSelection;

  @NonNull
  public final FragmentContainerView fragmentQuickPreset;

  @NonNull
  public final FragmentContainerView fragmentWatersenseWidget;

  /**
   * A Group sets the visibility of the views it references together, and setting visibility on the
   * Group overrides the visibility of its members.
   */
  @NonNull
  public final Group groupAlways;

  @NonNull
  public final Group groupDevices;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupHomeControls;

  @NonNull
  public final Group groupWatersenseWidget;

  /**
   * A ComposeView hosts Compose UI; its content is set by calling setContent on this field.
   */
  @NonNull
  public final ComposeView healthStatusView;

  /**
   * Typed as the nested binding, not as a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final FragmentDeviceListNoAddedDeviceBinding noDevicesLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Private; bind is the only caller, and it passes the nested binding in place of the raw
   * included view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FragmentContainerView fragmentHomeControls,
      @NonNull FragmentContainerView fragmentHomeDevices,
      @NonNull FragmentContainerView fragmentInspirations,
      @NonNull FragmentContainerView fragmentLocationSelection,
      @NonNull FragmentContainerView fragmentQuickPreset,
      @NonNull FragmentContainerView fragmentWatersenseWidget, @NonNull Group groupAlways,
      @NonNull Group groupDevices, @NonNull Group groupEmpty, @NonNull Group groupHomeControls,
      @NonNull Group groupWatersenseWidget, @NonNull ComposeView healthStatusView,
      @NonNull FragmentDeviceListNoAddedDeviceBinding noDevicesLayout,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fragmentHomeControls = fragmentHomeControls;
    this.fragmentHomeDevices = fragmentHomeDevices;
    this.fragmentInspirations = fragmentInspirations;
    this.fragmentLocationSelection = fragmentLocationSelection;
    this.fragmentQuickPreset = fragmentQuickPreset;
    this.fragmentWatersenseWidget = fragmentWatersenseWidget;
    this.groupAlways = groupAlways;
    this.groupDevices = groupDevices;
    this.groupEmpty = groupEmpty;
    this.groupHomeControls = groupHomeControls;
    this.groupWatersenseWidget = groupWatersenseWidget;
    this.healthStatusView = healthStatusView;
    this.noDevicesLayout = noDevicesLayout;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: parent null, attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the fragment_home root itself, the view bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing both barrier and refresh reports
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fragment_home_controls;
      FragmentContainerView fragmentHomeControls = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeControls == null) {
        break missingId;
      }

      id = R.id.fragment_home_devices;
      FragmentContainerView fragmentHomeDevices = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeDevices == null) {
        break missingId;
      }

      id = R.id.fragment_inspirations;
      FragmentContainerView fragmentInspirations = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInspirations == null) {
        break missingId;
      }

      id = R.id.fragment_location_selection;
      FragmentContainerView fragmentLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLocationSelection == null) {
        break missingId;
      }

      id = R.id.fragment_quick_preset;
      FragmentContainerView fragmentQuickPreset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickPreset == null) {
        break missingId;
      }

      id = R.id.fragment_watersense_widget;
      FragmentContainerView fragmentWatersenseWidget = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWatersenseWidget == null) {
        break missingId;
      }

      id = R.id.group_always;
      Group groupAlways = ViewBindings.findChildViewById(rootView, id);
      if (groupAlways == null) {
        break missingId;
      }

      id = R.id.group_devices;
      Group groupDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupDevices == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_home_controls;
      Group groupHomeControls = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeControls == null) {
        break missingId;
      }

      id = R.id.group_watersense_widget;
      Group groupWatersenseWidget = ViewBindings.findChildViewById(rootView, id);
      if (groupWatersenseWidget == null) {
        break missingId;
      }

      id = R.id.health_status_view;
      ComposeView healthStatusView = ViewBindings.findChildViewById(rootView, id);
      if (healthStatusView == null) {
        break missingId;
      }

      id = R.id.no_devices_layout;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View noDevicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesLayout == null) {
        break missingId;
      }
      // The included root is passed to the nested bind, which resolves its own child views;
      // anything that call throws leaves this method directly rather than through the label.
      FragmentDeviceListNoAddedDeviceBinding binding_noDevicesLayout = FragmentDeviceListNoAddedDeviceBinding.bind(noDevicesLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Seventeen arguments go in constructor order; the root cast fails with ClassCastException
      // unless fragment_home's top view is a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, barrier, fragmentHomeControls,
          fragmentHomeDevices, fragmentInspirations, fragmentLocationSelection, fragmentQuickPreset,
          fragmentWatersenseWidget, groupAlways, groupDevices, groupEmpty, groupHomeControls,
          groupWatersenseWidget, healthStatusView, binding_noDevicesLayout, progressBar, refresh);
    }
    // id names the lookup that broke out; no_devices_layout can be reported here only when the
    // include itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
