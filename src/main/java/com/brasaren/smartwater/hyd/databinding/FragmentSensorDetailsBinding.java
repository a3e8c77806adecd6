/*
 * Binds the sensor details layout, fragment_sensor_details, which mixes plain views with included
 * sub-layouts. Cards, the remove button and the history title are stored as found. Each of the
 * four included items is located as a plain View and then wrapped by its own binding class's bind,
 * so callers reach its children through a nested binding object. inflate creates the tree and
 * hands it to bind. bind either returns a complete instance or throws for the first id it cannot
 * find.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.hyd.R;

public final class FragmentSensorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView assignedZonesCard;

  @NonNull
  public final MaterialCardView batteryConnectivityCard;

  @NonNull
  public final Button buttonRemoveSensor;

  @NonNull
  public final MaterialCardView deviceNicknameCard;

  @NonNull
  public final MaterialCardView lastUpdateStatusCard;

  /**
   * A nested binding rather than a View; its root is the child found under
   * layout_assigned_zones_item.
   */
  @NonNull
  public final LayoutAssignedZoneItemBinding layoutAssignedZonesItem;

  @NonNull
  public final LayoutSensorBatteryConnectivityBinding layoutBatteryConnectivityItem;

  /**
   * Both this field and layoutLastUpdateStatusItem use LayoutInfoItemChevronBinding, so the same
   * sub-layout type appears twice, once under each id.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutDeviceNicknameItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutLastUpdateStatusItem;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private and reached only from bind, which has already resolved the four included views into
   * nested bindings before calling it.
   */
  private FragmentSensorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView assignedZonesCard,
      @NonNull MaterialCardView batteryConnectivityCard, @NonNull Button buttonRemoveSensor,
      @NonNull MaterialCardView deviceNicknameCard, @NonNull MaterialCardView lastUpdateStatusCard,
      @NonNull LayoutAssignedZoneItemBinding layoutAssignedZonesItem,
      @NonNull LayoutSensorBatteryConnectivityBinding layoutBatteryConnectivityItem,
      @NonNull LayoutInfoItemChevronBinding layoutDeviceNicknameItem,
      @NonNull LayoutInfoItemChevronBinding layoutLastUpdateStatusItem,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.assignedZonesCard = assignedZonesCard;
    this.batteryConnectivityCard = batteryConnectivityCard;
    this.buttonRemoveSensor = buttonRemoveSensor;
    this.deviceNicknameCard = deviceNicknameCard;
    this.lastUpdateStatusCard = lastUpdateStatusCard;
    this.layoutAssignedZonesItem = layoutAssignedZonesItem;
    this.layoutBatteryConnectivityItem = layoutBatteryConnectivityItem;
    this.layoutDeviceNicknameItem = layoutDeviceNicknameItem;
    this.layoutLastUpdateStatusItem = layoutLastUpdateStatusItem;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the inflated root and
    // not the parent view.
    View root = inflater.inflate(R.layout.fragment_sensor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; if both battery_connectivity_card and tv_history_title are
    // missing, the message names battery_connectivity_card, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.assigned_zones_card;
      MaterialCardView assignedZonesCard = ViewBindings.findChildViewById(rootView, id);
      if (assignedZonesCard == null) {
        break missingId;
      }

      id = R.id.battery_connectivity_card;
      MaterialCardView batteryConnectivityCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryConnectivityCard == null) {
        break missingId;
      }

      id = R.id.button_remove_sensor;
      Button buttonRemoveSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSensor == null) {
        break missingId;
      }

      id = R.id.device_nickname_card;
      MaterialCardView deviceNicknameCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceNicknameCard == null) {
        break missingId;
      }

      id = R.id.last_update_status_card;
      MaterialCardView lastUpdateStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateStatusCard == null) {
        break missingId;
      }

      // Found as a plain View because only the included root is needed here; its own children are
      // bound by the nested class in the next step.
      id = R.id.layout_assigned_zones_item;
      View layoutAssignedZonesItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssignedZonesItem == null) {
        break missingId;
      }
      // Any exception thrown from this nested bind passes straight out of the method and does not
      // go through the missing-id message below.
      LayoutAssignedZoneItemBinding binding_layoutAssignedZonesItem = LayoutAssignedZoneItemBinding.bind(layoutAssignedZonesItem);

      id = R.id.layout_battery_connectivity_item;
      View layoutBatteryConnectivityItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryConnectivityItem == null) {
        break missingId;
      }
      LayoutSensorBatteryConnectivityBinding binding_layoutBatteryConnectivityItem = LayoutSensorBatteryConnectivityBinding.bind(layoutBatteryConnectivityItem);

      id = R.id.layout_device_nickname_item;
      View layoutDeviceNicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceNicknameItem == null) {
        break missingId;
      }
      // Same binding class as the last-update item below; each call gets a different root view, so
      // the two nested bindings are independent objects.
      LayoutInfoItemChevronBinding binding_layoutDeviceNicknameItem = LayoutInfoItemChevronBinding.bind(layoutDeviceNicknameItem);

      id = R.id.layout_last_update_status_item;
      View layoutLastUpdateStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastUpdateStatusItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutLastUpdateStatusItem = LayoutInfoItemChevronBinding.bind(layoutLastUpdateStatusItem);

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind has succeeded, so a wrong root
      // type shows up as ClassCastException.
      return new FragmentSensorDetailsBinding((ConstraintLayout) rootView, assignedZonesCard,
          batteryConnectivityCard, buttonRemoveSensor, deviceNicknameCard, lastUpdateStatusCard,
          binding_layoutAssignedZonesItem, binding_layoutBatteryConnectivityItem,
          binding_layoutDeviceNicknameItem, binding_layoutLastUpdateStatusItem, tvHistoryTitle);
    }
    // Reached only through a break, when id holds the resource id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
