/*
 * Binds the fragment_settings_flo layout: three device action buttons and seven included sections
 * under a ScrollView root, with each section wrapped in its own nested binding. inflate inflates
 * the layout and passes the root to bind. bind finds each button by id, then finds each section's
 * root view by its id and hands it at once to that section's bind. A missing button or section
 * root makes bind throw with that id's resource name. Anything thrown by a nested bind stops the
 * remaining lookups.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsFloBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRestartDevice;

  @NonNull
  public final Button btnUnlinkDevice;

  @NonNull
  public final Button btnUpdateDevice;

  /**
   * This is a nested binding for the included section. Reach its inner views through this object,
   * not by id lookups on the root.
   */
  @NonNull
  public final LayoutSettingsAdvancedFeaturesBinding layoutAdvancedFeatures;

  @NonNull
  public final LayoutSettingsAutomaticShutoffBinding layoutAutomaticShutoff;

  @NonNull
  public final LayoutSettingsCustomAlertSettingsBinding layoutCustomAlertSettings;

  @NonNull
  public final LayoutSettingsDeviceNicknameBinding layoutDeviceNickname;

  @NonNull
  public final LayoutDeviceSettingsNetworkFloBinding layoutDeviceSettingsNetwork;

  @NonNull
  public final LayoutSettingsLearnYourHomeBinding layoutLearnYourHome;

  @NonNull
  public final LayoutSettingsMaintenanceBinding layoutMaintenance;

  private FragmentSettingsFloBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRestartDevice, @NonNull Button btnUnlinkDevice,
      @NonNull Button btnUpdateDevice, @NonNull LayoutSettingsAdvancedFeaturesBinding layoutAdvancedFeatures,
      @NonNull LayoutSettingsAutomaticShutoffBinding layoutAutomaticShutoff,
      @NonNull LayoutSettingsCustomAlertSettingsBinding layoutCustomAlertSettings,
      @NonNull LayoutSettingsDeviceNicknameBinding layoutDeviceNickname,
      @NonNull LayoutDeviceSettingsNetworkFloBinding layoutDeviceSettingsNetwork,
      @NonNull LayoutSettingsLearnYourHomeBinding layoutLearnYourHome,
      @NonNull LayoutSettingsMaintenanceBinding layoutMaintenance) {
    this.rootView = rootView;
    this.btnRestartDevice = btnRestartDevice;
    this.btnUnlinkDevice = btnUnlinkDevice;
    this.btnUpdateDevice = btnUpdateDevice;
    this.layoutAdvancedFeatures = layoutAdvancedFeatures;
    this.layoutAutomaticShutoff = layoutAutomaticShutoff;
    this.layoutCustomAlertSettings = layoutCustomAlertSettings;
    this.layoutDeviceNickname = layoutDeviceNickname;
    this.layoutDeviceSettingsNetwork = layoutDeviceSettingsNetwork;
    this.layoutLearnYourHome = layoutLearnYourHome;
    this.layoutMaintenance = layoutMaintenance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects. When attachToParent is true,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.fragment_settings_flo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFloBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child view not found.
    int id;
    missingId: {
      // The buttons are checked before any section, so a missing button is reported even if
      // sections are also missing.
      id = R.id.btnRestartDevice;
      Button btnRestartDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartDevice == null) {
        break missingId;
      }

      id = R.id.btnUnlinkDevice;
      Button btnUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkDevice == null) {
        break missingId;
      }

      id = R.id.btnUpdateDevice;
      Button btnUpdateDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDevice == null) {
        break missingId;
      }

      id = R.id.layoutAdvancedFeatures;
      // The section root is found as a plain View because its concrete type is left to the nested
      // binding's bind.
      View layoutAdvancedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedFeatures == null) {
        break missingId;
      }
      // The section is wrapped right after its root is found, before the next lookup. A failure in
      // this nested bind therefore ends bind before later sections are looked up.
      LayoutSettingsAdvancedFeaturesBinding binding_layoutAdvancedFeatures = LayoutSettingsAdvancedFeaturesBinding.bind(layoutAdvancedFeatures);

      id = R.id.layoutAutomaticShutoff;
      View layoutAutomaticShutoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomaticShutoff == null) {
        break missingId;
      }
      LayoutSettingsAutomaticShutoffBinding binding_layoutAutomaticShutoff = LayoutSettingsAutomaticShutoffBinding.bind(layoutAutomaticShutoff);

      id = R.id.layoutCustomAlertSettings;
      View layoutCustomAlertSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomAlertSettings == null) {
        break missingId;
      }
      LayoutSettingsCustomAlertSettingsBinding binding_layoutCustomAlertSettings = LayoutSettingsCustomAlertSettingsBinding.bind(layoutCustomAlertSettings);

      id = R.id.layoutDeviceNickname;
      View layoutDeviceNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceNickname == null) {
        break missingId;
      }
      LayoutSettingsDeviceNicknameBinding binding_layoutDeviceNickname = LayoutSettingsDeviceNicknameBinding.bind(layoutDeviceNickname);

      id = R.id.layoutDeviceSettingsNetwork;
      View layoutDeviceSettingsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsNetwork == null) {
        break missingId;
      }
      LayoutDeviceSettingsNetworkFloBinding binding_layoutDeviceSettingsNetwork = LayoutDeviceSettingsNetworkFloBinding.bind(layoutDeviceSettingsNetwork);

      id = R.id.layoutLearnYourHome;
      View layoutLearnYourHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnYourHome == null) {
        break missingId;
      }
      LayoutSettingsLearnYourHomeBinding binding_layoutLearnYourHome = LayoutSettingsLearnYourHomeBinding.bind(layoutLearnYourHome);

      // This is the last section checked. If only it is missing, the six sections before it have
      // already been bound, but no binding is returned.
      id = R.id.layoutMaintenance;
      View layoutMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintenance == null) {
        break missingId;
      }
      LayoutSettingsMaintenanceBinding binding_layoutMaintenance = LayoutSettingsMaintenanceBinding.bind(layoutMaintenance);

      // Argument order must match the constructor: the three buttons first, then the seven nested
      // bindings in field order. The cast requires a ScrollView root.
      return new FragmentSettingsFloBinding((ScrollView) rootView, btnRestartDevice, btnUnlinkDevice,
          btnUpdateDevice, binding_layoutAdvancedFeatures, binding_layoutAutomaticShutoff,
          binding_layoutCustomAlertSettings, binding_layoutDeviceNickname,
          binding_layoutDeviceSettingsNetwork, binding_layoutLearnYourHome, binding_layoutMaintenance);
    }
    // id holds the id of the button or section root that was not found, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
