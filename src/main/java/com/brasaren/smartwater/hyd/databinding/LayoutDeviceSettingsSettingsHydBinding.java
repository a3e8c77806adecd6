/*
 * Provides the typed handle for the device settings list layout. `inflate` produces the view tree,
 * and `bind` walks ten required ids in a fixed order, turning each included row into its own
 * binding and keeping the header as a plain TextView. Seven rows bind as chevron items, one as a
 * switch item and one as a divider, so the fields hold included-layout bindings rather than raw
 * views. An instance exists only after every lookup succeeds, so all fields are final and
 * non-null; `getRoot` returns the LinearLayout root.
 */
package com.brasaren.smartwater.hyd.databinding;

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
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class LayoutDeviceSettingsSettingsHydBinding implements ViewBinding {
  /**
   * The view `bind` was given, stored as a LinearLayout after the cast in `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each chevron field holds a binding for an included row, so callers reach the row's inner views
   * through it, not through this class.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutWaterRestrictionItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneConfigurationItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneDeviceItem;

  /**
   * The divider has its own binding like the rows. If the layout no longer has
   * `layout_zone_diagnostic_divider`, `bind` fails there.
   */
  @NonNull
  public final LayoutDividerBinding layoutZoneDiagnosticDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneDiagnosticItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneLocationItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneNotificationsItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneWeatherItem;

  /**
   * The only row bound as LayoutInfoItemSwitchBinding. Changing its included layout type means
   * changing both this field and its `bind` call below.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding schedulesEnabledItem;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so `bind` is the sole creator; parameters arrive in the same order `bind` looks them
   * up.
   */
  private LayoutDeviceSettingsSettingsHydBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding layoutWaterRestrictionItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneConfigurationItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneDeviceItem,
      @NonNull LayoutDividerBinding layoutZoneDiagnosticDivider,
      @NonNull LayoutInfoItemChevronBinding layoutZoneDiagnosticItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneLocationItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneNotificationsItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneWeatherItem,
      @NonNull LayoutInfoItemSwitchBinding schedulesEnabledItem, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.layoutWaterRestrictionItem = layoutWaterRestrictionItem;
    this.layoutZoneConfigurationItem = layoutZoneConfigurationItem;
    this.layoutZoneDeviceItem = layoutZoneDeviceItem;
    this.layoutZoneDiagnosticDivider = layoutZoneDiagnosticDivider;
    this.layoutZoneDiagnosticItem = layoutZoneDiagnosticItem;
    this.layoutZoneLocationItem = layoutZoneLocationItem;
    this.layoutZoneNotificationsItem = layoutZoneNotificationsItem;
    this.layoutZoneWeatherItem = layoutZoneWeatherItem;
    this.schedulesEnabledItem = schedulesEnabledItem;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsHydBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps `inflate`'s return value the layout root, which `bind` needs for its
    // lookups and cast. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_device_settings_settings_hyd, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent; a null parent with a true flag fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsHydBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      View layoutWaterRestrictionItem;
      id = R.id.layout_water_restriction_item;
      // `findChildViewById` looks only beneath `rootView`. A null result exits the block with `id`
      // still set to this row's id, so the exception names it.
      layoutWaterRestrictionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterRestrictionItem == null) {
        break missingId;
      }
      // The found view becomes the root for the chevron item's own binding, which is kept in place
      // of the view.
      LayoutInfoItemChevronBinding binding_layoutWaterRestrictionItem = LayoutInfoItemChevronBinding.bind(layoutWaterRestrictionItem);

      View layoutZoneConfigurationItem;
      id = R.id.layout_zone_configuration_item;
      layoutZoneConfigurationItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneConfigurationItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneConfigurationItem = LayoutInfoItemChevronBinding.bind(layoutZoneConfigurationItem);

      View layoutZoneDeviceItem;
      id = R.id.layout_zone_device_item;
      layoutZoneDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneDeviceItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneDeviceItem = LayoutInfoItemChevronBinding.bind(layoutZoneDeviceItem);

      View layoutZoneDiagnosticDivider;
      id = R.id.layout_zone_diagnostic_divider;
      layoutZoneDiagnosticDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneDiagnosticDivider == null) {
        break missingId;
      }
      // Bound the same way as the rows, so the divider's inner views are reachable through its
      // binding.
      LayoutDividerBinding binding_layoutZoneDiagnosticDivider = LayoutDividerBinding.bind(layoutZoneDiagnosticDivider);

      View layoutZoneDiagnosticItem;
      id = R.id.layout_zone_diagnostic_item;
      layoutZoneDiagnosticItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneDiagnosticItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneDiagnosticItem = LayoutInfoItemChevronBinding.bind(layoutZoneDiagnosticItem);

      View layoutZoneLocationItem;
      id = R.id.layout_zone_location_item;
      layoutZoneLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneLocationItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneLocationItem = LayoutInfoItemChevronBinding.bind(layoutZoneLocationItem);

      View layoutZoneNotificationsItem;
      id = R.id.layout_zone_notifications_item;
      layoutZoneNotificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneNotificationsItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneNotificationsItem = LayoutInfoItemChevronBinding.bind(layoutZoneNotificationsItem);

      View layoutZoneWeatherItem;
      id = R.id.layout_zone_weather_item;
      layoutZoneWeatherItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneWeatherItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneWeatherItem = LayoutInfoItemChevronBinding.bind(layoutZoneWeatherItem);

      View schedulesEnabledItem;
      id = R.id.schedules_enabled_item;
      // Looked up like the chevron rows but bound with the switch item's binding class.
      schedulesEnabledItem = ViewBindings.findChildViewById(rootView, id);
      if (schedulesEnabledItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_schedulesEnabledItem = LayoutInfoItemSwitchBinding.bind(schedulesEnabledItem);

      // The header is the only view here kept without an included binding. Other settings layouts
      // in this module use the same `tv_header` id, but the search covers only this `rootView`'s
      // descendants, so another header on screen is never matched.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new LayoutDeviceSettingsSettingsHydBinding((LinearLayout) rootView,
          binding_layoutWaterRestrictionItem, binding_layoutZoneConfigurationItem,
          binding_layoutZoneDeviceItem, binding_layoutZoneDiagnosticDivider,
          binding_layoutZoneDiagnosticItem, binding_layoutZoneLocationItem,
          binding_layoutZoneNotificationsItem, binding_layoutZoneWeatherItem,
          binding_schedulesEnabledItem, tvHeader);
    }
    // Reached only through a break, when `id` names the first absent view in lookup order. For
    // example, if the first nine are present, the message names `tv_header`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
