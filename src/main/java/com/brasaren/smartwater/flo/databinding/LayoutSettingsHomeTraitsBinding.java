/*
 * Holds typed references to a LinearLayout of settings rows: seven included rows, each wrapped in
 * a LayoutInfoItemChevronBinding, six divider rows wrapped in LayoutDividerBinding, and a header
 * text view. bind finds the root view of each included row by id and passes it to that row type's
 * own bind. A caller therefore reaches a row's contents through the nested binding object, not
 * through this class. If any row root or the header is absent, bind throws and names the first
 * missing id. The root itself serves as both getRoot and llContainer.
 */
package com.brasaren.smartwater.flo.databinding;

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
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsHomeTraitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built over the view found at layout_custom_alert_setting. Only the binding
   * object is stored here.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutCustomAlertSetting;

  @NonNull
  public final LayoutDividerBinding layoutCustomAlertSettingsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutFloSense;

  @NonNull
  public final LayoutDividerBinding layoutFloSenseDivider;

  /**
   * layoutHealthTest is the only chevron row that has no divider binding of its own.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutHealthTest;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutHomeTraits;

  @NonNull
  public final LayoutDividerBinding layoutHomeTraitsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutManualOverride;

  @NonNull
  public final LayoutDividerBinding layoutManualOverrideDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutNotifications;

  @NonNull
  public final LayoutDividerBinding layoutNotificationsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneLocationItem;

  @NonNull
  public final LayoutDividerBinding layoutZoneLocationItemDivider;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root cast.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvHeader;

  private LayoutSettingsHomeTraitsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding layoutCustomAlertSetting,
      @NonNull LayoutDividerBinding layoutCustomAlertSettingsDivider,
      @NonNull LayoutInfoItemChevronBinding layoutFloSense,
      @NonNull LayoutDividerBinding layoutFloSenseDivider,
      @NonNull LayoutInfoItemChevronBinding layoutHealthTest,
      @NonNull LayoutInfoItemChevronBinding layoutHomeTraits,
      @NonNull LayoutDividerBinding layoutHomeTraitsDivider,
      @NonNull LayoutInfoItemChevronBinding layoutManualOverride,
      @NonNull LayoutDividerBinding layoutManualOverrideDivider,
      @NonNull LayoutInfoItemChevronBinding layoutNotifications,
      @NonNull LayoutDividerBinding layoutNotificationsDivider,
      @NonNull LayoutInfoItemChevronBinding layoutZoneLocationItem,
      @NonNull LayoutDividerBinding layoutZoneLocationItemDivider,
      @NonNull LinearLayout llContainer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.layoutCustomAlertSetting = layoutCustomAlertSetting;
    this.layoutCustomAlertSettingsDivider = layoutCustomAlertSettingsDivider;
    this.layoutFloSense = layoutFloSense;
    this.layoutFloSenseDivider = layoutFloSenseDivider;
    this.layoutHealthTest = layoutHealthTest;
    this.layoutHomeTraits = layoutHomeTraits;
    this.layoutHomeTraitsDivider = layoutHomeTraitsDivider;
    this.layoutManualOverride = layoutManualOverride;
    this.layoutManualOverrideDivider = layoutManualOverrideDivider;
    this.layoutNotifications = layoutNotifications;
    this.layoutNotificationsDivider = layoutNotificationsDivider;
    this.layoutZoneLocationItem = layoutZoneLocationItem;
    this.layoutZoneLocationItemDivider = layoutZoneLocationItemDivider;
    this.llContainer = llContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsHomeTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsHomeTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_home_traits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsHomeTraitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each row takes two steps: find the included view by id, then wrap it with that row type's
    // bind. The wrap runs only after the null check, so this method never passes null to a nested
    // bind.
    missingId: {
      id = R.id.layout_custom_alert_setting;
      View layoutCustomAlertSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomAlertSetting == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by a nested bind leaves this
      // method unchanged.
      LayoutInfoItemChevronBinding binding_layoutCustomAlertSetting = LayoutInfoItemChevronBinding.bind(layoutCustomAlertSetting);

      id = R.id.layout_custom_alert_settings_divider;
      View layoutCustomAlertSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomAlertSettingsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutCustomAlertSettingsDivider = LayoutDividerBinding.bind(layoutCustomAlertSettingsDivider);

      id = R.id.layout_flo_sense;
      View layoutFloSense = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloSense == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutFloSense = LayoutInfoItemChevronBinding.bind(layoutFloSense);

      id = R.id.layout_flo_sense_divider;
      View layoutFloSenseDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloSenseDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutFloSenseDivider = LayoutDividerBinding.bind(layoutFloSenseDivider);

      // The health test row is followed directly by the home traits row, with no divider lookup
      // between them.
      id = R.id.layout_health_test;
      View layoutHealthTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthTest == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutHealthTest = LayoutInfoItemChevronBinding.bind(layoutHealthTest);

      id = R.id.layout_home_traits;
      View layoutHomeTraits = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTraits == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutHomeTraits = LayoutInfoItemChevronBinding.bind(layoutHomeTraits);

      id = R.id.layout_home_traits_divider;
      View layoutHomeTraitsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTraitsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutHomeTraitsDivider = LayoutDividerBinding.bind(layoutHomeTraitsDivider);

      id = R.id.layout_manual_override;
      View layoutManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualOverride == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutManualOverride = LayoutInfoItemChevronBinding.bind(layoutManualOverride);

      id = R.id.layout_manual_override_divider;
      View layoutManualOverrideDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualOverrideDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutManualOverrideDivider = LayoutDividerBinding.bind(layoutManualOverrideDivider);

      id = R.id.layout_notifications;
      View layoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifications == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutNotifications = LayoutInfoItemChevronBinding.bind(layoutNotifications);

      id = R.id.layout_notifications_divider;
      View layoutNotificationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutNotificationsDivider = LayoutDividerBinding.bind(layoutNotificationsDivider);

      id = R.id.layout_zone_location_item;
      View layoutZoneLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneLocationItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneLocationItem = LayoutInfoItemChevronBinding.bind(layoutZoneLocationItem);

      id = R.id.layout_zone_location_item_divider;
      View layoutZoneLocationItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneLocationItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutZoneLocationItemDivider = LayoutDividerBinding.bind(layoutZoneLocationItemDivider);

      // Taken from the root rather than by id, because findChildViewById looks only below
      // rootView. The cast sits between lookups, so a root that is not a LinearLayout fails only
      // after all thirteen row lookups pass and before tvHeader is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      // tvHeader is the last lookup, so its absence is reported only when every row has been
      // found.
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and llContainer are passed as the same instance.
      return new LayoutSettingsHomeTraitsBinding((LinearLayout) rootView,
          binding_layoutCustomAlertSetting, binding_layoutCustomAlertSettingsDivider,
          binding_layoutFloSense, binding_layoutFloSenseDivider, binding_layoutHealthTest,
          binding_layoutHomeTraits, binding_layoutHomeTraitsDivider, binding_layoutManualOverride,
          binding_layoutManualOverrideDivider, binding_layoutNotifications,
          binding_layoutNotificationsDivider, binding_layoutZoneLocationItem,
          binding_layoutZoneLocationItemDivider, llContainer, tvHeader);
    }
    // id still holds the lookup that failed. For example, if the first eight lookups succeed and
    // layout_manual_override_divider returns null, the message names that divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
