/*
 * Holds typed references to the device settings screen's views, so callers can reach each row
 * without repeated lookups. inflate builds R.layout.layout_device_settings and hands the root to
 * bind. bind finds every required view by id and wraps each included row or divider in its own
 * binding by calling that binding's bind. It calls the private constructor only after all of this
 * succeeds, so every public field of a returned instance is non-null. A layout lacking any listed
 * id makes bind throw instead. Rows are bound with LayoutDeviceSettingsItemBinding and
 * LayoutDeviceSettingsItemSwitchBinding from this package, and dividers with LayoutDividerBinding.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.vak.R;

/**
 * Only bind creates instances, since the constructor is private, and every field is final, so a
 * binding refers to one view tree for its whole lifetime.
 */
public final class LayoutDeviceSettingsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; bind stores the same object in
   * llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Divider bindings such as this one wrap the view found under the matching id; bind fails if
   * that view is absent, so none of them is null.
   */
  @NonNull
  public final LayoutDividerBinding flowControlDivider;

  /**
   * Each LayoutDeviceSettingsItemBinding field wraps one included row whose tv_title, tv_sub_title
   * and iv_icon are looked up inside that row only, so rows sharing those ids each resolve their
   * own children.
   */
  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutAutoShutoffItem;

  @NonNull
  public final LayoutDividerBinding layoutAutoShutoffItemDivider;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutDefaultTemperatureItem;

  @NonNull
  public final LayoutDividerBinding layoutDefaultTemperatureItemDivider;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutFlowControlItem;

  /**
   * The only row bound with the switch item binding, so it alone exposes switchFreeze; the other
   * rows have no switch field.
   */
  @NonNull
  public final LayoutDeviceSettingsItemSwitchBinding layoutFreezeProtectionItem;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutGestureItem;

  /**
   * Bound as a divider through the id layout_gesture_item_item, like the fields ending in Divider.
   */
  @NonNull
  public final LayoutDividerBinding layoutGestureItemItem;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutNotificationsItem;

  @NonNull
  public final LayoutDividerBinding layoutNotificationsItemDivider;

  @NonNull
  public final LayoutDividerBinding layoutVoiceAndSensorTimeoutDivider;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutVoiceAndSensorTimeoutItem;

  @NonNull
  public final LayoutDeviceSettingsItemBinding layoutVoiceCommandTimeoutItem;

  @NonNull
  public final LayoutDividerBinding layoutVoiceCommandTimeoutItemDivider;

  /**
   * Not a child lookup: bind assigns the root itself, so this is the same view as getRoot.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * This and the next three containers are LinearLayouts found by id beneath the root; bind checks
   * only that they exist, not what they contain.
   */
  @NonNull
  public final LinearLayout llFlowControlContainer;

  @NonNull
  public final LinearLayout llGestureModeContainer;

  @NonNull
  public final LinearLayout llHandleTimeoutContainer;

  @NonNull
  public final LinearLayout llNotificationContainer;

  /**
   * Found under tv_header, an id that LayoutDeviceSettingsMaintenanceBinding also looks up within
   * its own root.
   */
  @NonNull
  public final TextView tvHeader;

  /**
   * Called only from bind once every argument has been found; the parameter order matches the
   * field order and the argument list in bind.
   */
  private LayoutDeviceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDividerBinding flowControlDivider,
      @NonNull LayoutDeviceSettingsItemBinding layoutAutoShutoffItem,
      @NonNull LayoutDividerBinding layoutAutoShutoffItemDivider,
      @NonNull LayoutDeviceSettingsItemBinding layoutDefaultTemperatureItem,
      @NonNull LayoutDividerBinding layoutDefaultTemperatureItemDivider,
      @NonNull LayoutDeviceSettingsItemBinding layoutFlowControlItem,
      @NonNull LayoutDeviceSettingsItemSwitchBinding layoutFreezeProtectionItem,
      @NonNull LayoutDeviceSettingsItemBinding layoutGestureItem,
      @NonNull LayoutDividerBinding layoutGestureItemItem,
      @NonNull LayoutDeviceSettingsItemBinding layoutNotificationsItem,
      @NonNull LayoutDividerBinding layoutNotificationsItemDivider,
      @NonNull LayoutDividerBinding layoutVoiceAndSensorTimeoutDivider,
      @NonNull LayoutDeviceSettingsItemBinding layoutVoiceAndSensorTimeoutItem,
      @NonNull LayoutDeviceSettingsItemBinding layoutVoiceCommandTimeoutItem,
      @NonNull LayoutDividerBinding layoutVoiceCommandTimeoutItemDivider,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFlowControlContainer,
      @NonNull LinearLayout llGestureModeContainer,
      @NonNull LinearLayout llHandleTimeoutContainer,
      @NonNull LinearLayout llNotificationContainer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.flowControlDivider = flowControlDivider;
    this.layoutAutoShutoffItem = layoutAutoShutoffItem;
    this.layoutAutoShutoffItemDivider = layoutAutoShutoffItemDivider;
    this.layoutDefaultTemperatureItem = layoutDefaultTemperatureItem;
    this.layoutDefaultTemperatureItemDivider = layoutDefaultTemperatureItemDivider;
    this.layoutFlowControlItem = layoutFlowControlItem;
    this.layoutFreezeProtectionItem = layoutFreezeProtectionItem;
    this.layoutGestureItem = layoutGestureItem;
    this.layoutGestureItemItem = layoutGestureItemItem;
    this.layoutNotificationsItem = layoutNotificationsItem;
    this.layoutNotificationsItemDivider = layoutNotificationsItemDivider;
    this.layoutVoiceAndSensorTimeoutDivider = layoutVoiceAndSensorTimeoutDivider;
    this.layoutVoiceAndSensorTimeoutItem = layoutVoiceAndSensorTimeoutItem;
    this.layoutVoiceCommandTimeoutItem = layoutVoiceCommandTimeoutItem;
    this.layoutVoiceCommandTimeoutItemDivider = layoutVoiceCommandTimeoutItemDivider;
    this.llContainer = llContainer;
    this.llFlowControlContainer = llFlowControlContainer;
    this.llGestureModeContainer = llGestureModeContainer;
    this.llHandleTimeoutContainer = llHandleTimeoutContainer;
    this.llNotificationContainer = llNotificationContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped and the view is left detached for the caller to add.
   */
  @NonNull
  public static LayoutDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params generated from it; attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_device_settings, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one that is absent: if both
   * flow_control_divider and tv_header are missing, the message names flow_control_divider.
   * rootView must also be a LinearLayout, or the casts below throw ClassCastException once the
   * lookups reach them.
   */
  @NonNull
  public static LayoutDeviceSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.flow_control_divider;
      // findChildViewById searches beneath rootView, so a match on rootView's own id does not
      // count.
      View flowControlDivider = ViewBindings.findChildViewById(rootView, id);
      if (flowControlDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_flowControlDivider = LayoutDividerBinding.bind(flowControlDivider);

      id = R.id.layout_auto_shutoff_item;
      View layoutAutoShutoffItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoShutoffItem == null) {
        break missingId;
      }
      // This row's own bind runs its checks first. A row lacking tv_title throws from there, so
      // the message names tv_title rather than layout_auto_shutoff_item, and later ids are never
      // checked.
      LayoutDeviceSettingsItemBinding binding_layoutAutoShutoffItem = LayoutDeviceSettingsItemBinding.bind(layoutAutoShutoffItem);

      id = R.id.layout_auto_shutoff_item_divider;
      View layoutAutoShutoffItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoShutoffItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutAutoShutoffItemDivider = LayoutDividerBinding.bind(layoutAutoShutoffItemDivider);

      id = R.id.layout_default_temperature_item;
      View layoutDefaultTemperatureItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTemperatureItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutDefaultTemperatureItem = LayoutDeviceSettingsItemBinding.bind(layoutDefaultTemperatureItem);

      id = R.id.layout_default_temperature_item_divider;
      View layoutDefaultTemperatureItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTemperatureItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutDefaultTemperatureItemDivider = LayoutDividerBinding.bind(layoutDefaultTemperatureItemDivider);

      id = R.id.layout_flow_control_item;
      View layoutFlowControlItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowControlItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutFlowControlItem = LayoutDeviceSettingsItemBinding.bind(layoutFlowControlItem);

      id = R.id.layout_freeze_protection_item;
      View layoutFreezeProtectionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreezeProtectionItem == null) {
        break missingId;
      }
      // Uses the switch row binding, which also requires a switch_freeze view inside this row.
      LayoutDeviceSettingsItemSwitchBinding binding_layoutFreezeProtectionItem = LayoutDeviceSettingsItemSwitchBinding.bind(layoutFreezeProtectionItem);

      id = R.id.layout_gesture_item;
      View layoutGestureItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutGestureItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutGestureItem = LayoutDeviceSettingsItemBinding.bind(layoutGestureItem);

      id = R.id.layout_gesture_item_item;
      View layoutGestureItemItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutGestureItemItem == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutGestureItemItem = LayoutDividerBinding.bind(layoutGestureItemItem);

      id = R.id.layout_notifications_item;
      View layoutNotificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutNotificationsItem = LayoutDeviceSettingsItemBinding.bind(layoutNotificationsItem);

      id = R.id.layout_notifications_item_divider;
      View layoutNotificationsItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutNotificationsItemDivider = LayoutDividerBinding.bind(layoutNotificationsItemDivider);

      id = R.id.layout_voice_and_sensor_timeout_divider;
      View layoutVoiceAndSensorTimeoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceAndSensorTimeoutDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutVoiceAndSensorTimeoutDivider = LayoutDividerBinding.bind(layoutVoiceAndSensorTimeoutDivider);

      id = R.id.layout_voice_and_sensor_timeout_item;
      View layoutVoiceAndSensorTimeoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceAndSensorTimeoutItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutVoiceAndSensorTimeoutItem = LayoutDeviceSettingsItemBinding.bind(layoutVoiceAndSensorTimeoutItem);

      id = R.id.layout_voice_command_timeout_item;
      View layoutVoiceCommandTimeoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCommandTimeoutItem == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_layoutVoiceCommandTimeoutItem = LayoutDeviceSettingsItemBinding.bind(layoutVoiceCommandTimeoutItem);

      id = R.id.layout_voice_command_timeout_item_divider;
      View layoutVoiceCommandTimeoutItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCommandTimeoutItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutVoiceCommandTimeoutItemDivider = LayoutDividerBinding.bind(layoutVoiceCommandTimeoutItemDivider);

      // Taken from the root with no lookup, so it cannot fail on a missing id, but the cast throws
      // if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_flow_control_container;
      // The found view is cast to LinearLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      LinearLayout llFlowControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlowControlContainer == null) {
        break missingId;
      }

      id = R.id.ll_gesture_mode_container;
      LinearLayout llGestureModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGestureModeContainer == null) {
        break missingId;
      }

      id = R.id.ll_handle_timeout_container;
      LinearLayout llHandleTimeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHandleTimeoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_notification_container;
      LinearLayout llNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationContainer == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, which is what makes each @NonNull field
      // hold on the returned binding.
      return new LayoutDeviceSettingsBinding((LinearLayout) rootView, binding_flowControlDivider,
          binding_layoutAutoShutoffItem, binding_layoutAutoShutoffItemDivider,
          binding_layoutDefaultTemperatureItem, binding_layoutDefaultTemperatureItemDivider,
          binding_layoutFlowControlItem, binding_layoutFreezeProtectionItem,
          binding_layoutGestureItem, binding_layoutGestureItemItem,
          binding_layoutNotificationsItem, binding_layoutNotificationsItemDivider,
          binding_layoutVoiceAndSensorTimeoutDivider, binding_layoutVoiceAndSensorTimeoutItem,
          binding_layoutVoiceCommandTimeoutItem, binding_layoutVoiceCommandTimeoutItemDivider,
          llContainer, llFlowControlContainer, llGestureModeContainer, llHandleTimeoutContainer,
          llNotificationContainer, tvHeader);
    }
    // Reached only via break missingId, with id still holding the view that was not found.
    // getResourceName returns package:type/entry, for example
    // "com.brasaren.smartwater.vak:id/tv_header", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
