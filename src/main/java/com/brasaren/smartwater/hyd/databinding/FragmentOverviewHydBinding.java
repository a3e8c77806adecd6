/*
 * Exposes the views of the fragment_overview_hyd layout as final fields, two of which are child
 * bindings for included layouts. The inflate overloads inflate the resource and pass its root to
 * bind. bind finds each child by id in a fixed order and builds the nested
 * LayoutDeviceOfflineBinding and LayoutMiniPlayerBinding from the views found for the two
 * includes. It throws a NullPointerException naming the first missing id, and only bind calls the
 * private constructor.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.hyd.R;

public final class FragmentOverviewHydBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnManualRun;

  @NonNull
  public final MaterialCardView cardLayoutMiniPlayer;

  @NonNull
  public final MaterialCardView cardScheduleStatus;

  /**
   * Built by passing the view found under the layoutDeviceOffline id to
   * LayoutDeviceOfflineBinding.bind, so its own fields reach into that include.
   */
  @NonNull
  public final LayoutDeviceOfflineBinding layoutDeviceOffline;

  @NonNull
  public final LayoutMiniPlayerBinding layoutMiniPlayer;

  @NonNull
  public final TextView tvScheduleStatus;

  private FragmentOverviewHydBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnManualRun, @NonNull MaterialCardView cardLayoutMiniPlayer,
      @NonNull MaterialCardView cardScheduleStatus,
      @NonNull LayoutDeviceOfflineBinding layoutDeviceOffline,
      @NonNull LayoutMiniPlayerBinding layoutMiniPlayer, @NonNull TextView tvScheduleStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnManualRun = btnManualRun;
    this.cardLayoutMiniPlayer = cardLayoutMiniPlayer;
    this.cardScheduleStatus = cardScheduleStatus;
    this.layoutDeviceOffline = layoutDeviceOffline;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.tvScheduleStatus = tvScheduleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewHydBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_overview_hyd, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewHydBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the one view that was
    // absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_manual_run;
      Button btnManualRun = ViewBindings.findChildViewById(rootView, id);
      if (btnManualRun == null) {
        break missingId;
      }

      id = R.id.cardLayoutMiniPlayer;
      MaterialCardView cardLayoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutMiniPlayer == null) {
        break missingId;
      }

      id = R.id.cardScheduleStatus;
      MaterialCardView cardScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleStatus == null) {
        break missingId;
      }

      id = R.id.layoutDeviceOffline;
      // Found as a plain View, since only the nested binding uses the include's concrete type.
      View layoutDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceOffline == null) {
        break missingId;
      }
      LayoutDeviceOfflineBinding binding_layoutDeviceOffline = LayoutDeviceOfflineBinding.bind(layoutDeviceOffline);

      id = R.id.layoutMiniPlayer;
      View layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }
      LayoutMiniPlayerBinding binding_layoutMiniPlayer = LayoutMiniPlayerBinding.bind(layoutMiniPlayer);

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The root cast fails with a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentOverviewHydBinding((ConstraintLayout) rootView, barrier, btnManualRun,
          cardLayoutMiniPlayer, cardScheduleStatus, binding_layoutDeviceOffline,
          binding_layoutMiniPlayer, tvScheduleStatus);
    }
    // The message carries the full resource name of the missing id, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
