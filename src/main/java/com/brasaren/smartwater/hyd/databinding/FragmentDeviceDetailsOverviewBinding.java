/*
 * Binds the fragment_device_details_overview layout, whose content is two included cards of the
 * same layout type. bind finds each include by its id, then hands the found view to
 * LayoutDeviceDetailsOverviewScheduleCardBinding.bind. Each card thus gets its own binding
 * instance over its own subtree. The outer object exposes the ConstraintLayout root and both card
 * bindings.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentDeviceDetailsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both cards share one binding class, so the fields differ only in which subtree they wrap.
   */
  @NonNull
  public final LayoutDeviceDetailsOverviewScheduleCardBinding cardLastRun;

  @NonNull
  public final LayoutDeviceDetailsOverviewScheduleCardBinding cardNextRun;

  private FragmentDeviceDetailsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDeviceDetailsOverviewScheduleCardBinding cardLastRun,
      @NonNull LayoutDeviceDetailsOverviewScheduleCardBinding cardNextRun) {
    this.rootView = rootView;
    this.cardLastRun = cardLastRun;
    this.cardNextRun = cardNextRun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_details_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsOverviewBinding bind(@NonNull View rootView) {

    // R.id.card_last_run
    View cardLastRun = ViewBindings.findChildViewById(rootView, R.id.card_last_run);
    if (cardLastRun == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card_last_run)));
    }
    // The include is bound right after it is found, so a failure inside the last-run card surfaces
    // before the next-run card is even looked up.
    LayoutDeviceDetailsOverviewScheduleCardBinding binding_cardLastRun = LayoutDeviceDetailsOverviewScheduleCardBinding.bind(cardLastRun);

    // R.id.card_next_run
    View cardNextRun = ViewBindings.findChildViewById(rootView, R.id.card_next_run);
    if (cardNextRun == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card_next_run)));
    }
    // Same sequence as for the last-run card: the view under card_next_run must exist before it
    // can be wrapped.
    LayoutDeviceDetailsOverviewScheduleCardBinding binding_cardNextRun = LayoutDeviceDetailsOverviewScheduleCardBinding.bind(cardNextRun);

    return new FragmentDeviceDetailsOverviewBinding((ConstraintLayout) rootView, binding_cardLastRun,
        binding_cardNextRun);
  }
}
