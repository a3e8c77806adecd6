/*
 * Binds layout_settings_advanced_features: a header TextView plus thirteen included views, seven
 * chevron rows and six dividers. Each divider is named after a row, and layoutMicroLeakTest is the
 * one row without a matching divider. bind finds each include by id and wraps it with the matching
 * nested bind from the base module's binding classes, so callers reach row contents through typed
 * sub-bindings. The ids are walked in a fixed order, and the resource name of the first missing
 * one is reported. The root LinearLayout is reused as llContainer.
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

/**
 * Exposes fifteen public fields: thirteen nested bindings, the container alias and the header, all
 * final and set once by the constructor.
 */
public final class LayoutSettingsAdvancedFeaturesBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns the same object as llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every row shares LayoutInfoItemChevronBinding, so callers tell rows apart only by which field
   * they read.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutCustomAlertSetting;

  /**
   * Dividers are required just like rows: a layout variant without this include makes bind throw,
   * even though no row depends on it.
   */
  @NonNull
  public final LayoutDividerBinding layoutCustomAlertSettingsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutFloSense;

  @NonNull
  public final LayoutDividerBinding layoutFloSenseDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutHomeTraits;

  @NonNull
  public final LayoutDividerBinding layoutHomeTraitsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutManualOverride;

  @NonNull
  public final LayoutDividerBinding layoutManualOverrideDivider;

  /**
   * The only row with no paired divider field; bind looks up layoutNotifications straight after
   * it.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutMicroLeakTest;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutNotifications;

  @NonNull
  public final LayoutDividerBinding layoutNotificationsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneLocationItem;

  @NonNull
  public final LayoutDividerBinding layoutZoneLocationItemDivider;

  /**
   * Alias of rootView, produced by a cast in bind and not by a lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Plain TextView found directly; it is the last id bind checks.
   */
  @NonNull
  public final TextView tvHeader;

  /**
   * Private so every instance goes through bind's checks. Many parameters share a type, so a
   * swapped argument would still compile; the call at the end of bind must match this order
   * exactly.
   */
  private LayoutSettingsAdvancedFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding layoutCustomAlertSetting,
      @NonNull LayoutDividerBinding layoutCustomAlertSettingsDivider,
      @NonNull LayoutInfoItemChevronBinding layoutFloSense,
      @NonNull LayoutDividerBinding layoutFloSenseDivider,
      @NonNull LayoutInfoItemChevronBinding layoutHomeTraits,
      @NonNull LayoutDividerBinding layoutHomeTraitsDivider,
      @NonNull LayoutInfoItemChevronBinding layoutManualOverride,
      @NonNull LayoutDividerBinding layoutManualOverrideDivider,
      @NonNull LayoutInfoItemChevronBinding layoutMicroLeakTest,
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
    this.layoutHomeTraits = layoutHomeTraits;
    this.layoutHomeTraitsDivider = layoutHomeTraitsDivider;
    this.layoutManualOverride = layoutManualOverride;
    this.layoutManualOverrideDivider = layoutManualOverrideDivider;
    this.layoutMicroLeakTest = layoutMicroLeakTest;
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
  public static LayoutSettingsAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; callers add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout-param resolution only; attachToRoot stays false so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.layout_settings_advanced_features, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsAdvancedFeaturesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Breaking from this labelled block skips the return and lands on the throw, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.layoutCustomAlertSetting;
      View layoutCustomAlertSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomAlertSetting == null) {
        break missingId;
      }
      // The include is wrapped right away; if the nested bind throws, no later ids are tried and
      // the error comes from the nested binding instead of this method's message.
      LayoutInfoItemChevronBinding binding_layoutCustomAlertSetting = LayoutInfoItemChevronBinding.bind(layoutCustomAlertSetting);

      id = R.id.layoutCustomAlertSettingsDivider;
      View layoutCustomAlertSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomAlertSettingsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutCustomAlertSettingsDivider = LayoutDividerBinding.bind(layoutCustomAlertSettingsDivider);

      // The same lookup-then-wrap pair repeats for the remaining eleven includes; only the id and
      // the nested binding type change, rows using LayoutInfoItemChevronBinding and dividers using
      // LayoutDividerBinding.
      id = R.id.layoutFloSense;
      View layoutFloSense = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloSense == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutFloSense = LayoutInfoItemChevronBinding.bind(layoutFloSense);

      id = R.id.layoutFloSenseDivider;
      View layoutFloSenseDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloSenseDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutFloSenseDivider = LayoutDividerBinding.bind(layoutFloSenseDivider);

      id = R.id.layoutHomeTraits;
      View layoutHomeTraits = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTraits == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutHomeTraits = LayoutInfoItemChevronBinding.bind(layoutHomeTraits);

      id = R.id.layoutHomeTraitsDivider;
      View layoutHomeTraitsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTraitsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutHomeTraitsDivider = LayoutDividerBinding.bind(layoutHomeTraitsDivider);

      id = R.id.layoutManualOverride;
      View layoutManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualOverride == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutManualOverride = LayoutInfoItemChevronBinding.bind(layoutManualOverride);

      id = R.id.layoutManualOverrideDivider;
      View layoutManualOverrideDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualOverrideDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutManualOverrideDivider = LayoutDividerBinding.bind(layoutManualOverrideDivider);

      // No divider lookup follows this row; the next id checked is layoutNotifications.
      id = R.id.layoutMicroLeakTest;
      View layoutMicroLeakTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicroLeakTest == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutMicroLeakTest = LayoutInfoItemChevronBinding.bind(layoutMicroLeakTest);

      id = R.id.layoutNotifications;
      View layoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifications == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutNotifications = LayoutInfoItemChevronBinding.bind(layoutNotifications);

      id = R.id.layoutNotificationsDivider;
      View layoutNotificationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutNotificationsDivider = LayoutDividerBinding.bind(layoutNotificationsDivider);

      id = R.id.layoutZoneLocationItem;
      View layoutZoneLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneLocationItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneLocationItem = LayoutInfoItemChevronBinding.bind(layoutZoneLocationItem);

      id = R.id.layoutZoneLocationItemDivider;
      View layoutZoneLocationItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneLocationItemDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutZoneLocationItemDivider = LayoutDividerBinding.bind(layoutZoneLocationItemDivider);

      // This cast happens before the tvHeader lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tvHeader is also missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      // A missing-id message naming tvHeader means all thirteen includes were found and bound.
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Arguments are positional and mirror the constructor's parameter list; the root is cast a
      // second time here, to the same type as llContainer.
      return new LayoutSettingsAdvancedFeaturesBinding((LinearLayout) rootView,
          binding_layoutCustomAlertSetting, binding_layoutCustomAlertSettingsDivider,
          binding_layoutFloSense, binding_layoutFloSenseDivider, binding_layoutHomeTraits,
          binding_layoutHomeTraitsDivider, binding_layoutManualOverride,
          binding_layoutManualOverrideDivider, binding_layoutMicroLeakTest,
          binding_layoutNotifications, binding_layoutNotificationsDivider,
          binding_layoutZoneLocationItem, binding_layoutZoneLocationItemDivider, llContainer,
          tvHeader);
    }
    // Example: if layoutFloSenseDivider is absent, the first two includes bind, id then holds
    // R.id.layoutFloSenseDivider, and the exception text ends with that id's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
