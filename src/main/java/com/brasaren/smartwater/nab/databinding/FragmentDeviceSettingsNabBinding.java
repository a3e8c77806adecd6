/*
 * Wraps a device settings screen whose root is a ScrollView and that holds a delete button, a
 * progress bar, and five included sections, each wrapped in its own binding. bind finds each
 * included section's root view by id, then passes it straight to that section binding's bind
 * before moving to the next id, so the nested bindings are built in order while the search goes
 * on. A missing id at this level is reported by its resource name; anything thrown by a nested
 * bind leaves this method at once, and the later ids are then not checked.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.nab.R;

public final class FragmentDeviceSettingsNabBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * This is a separate binding whose getRoot is the included view with id
   * layout_device_settings_configuration, not a plain view.
   */
  @NonNull
  public final LayoutDeviceSettingsConfigurationBinding layoutDeviceSettingsConfiguration;

  @NonNull
  public final LayoutDeviceSettingsDeviceInfoBinding layoutDeviceSettingsDeviceInfo;

  /**
   * The nested binding class differs from the field name, so the included layout must match
   * LayoutDeviceSettingsMaintenanceNabBinding.
   */
  @NonNull
  public final LayoutDeviceSettingsMaintenanceNabBinding layoutDeviceSettingsMaintenance;

  @NonNull
  public final LayoutDeviceSettingsNetworkNabBinding layoutDeviceSettingsNetwork;

  @NonNull
  public final LayoutDeviceSettingsSettingsBinding layoutDeviceSettingsSettings;

  /**
   * The id progress also appears in the edit device layout; lookups are scoped to this root, so
   * only this screen's bar is bound.
   */
  @NonNull
  public final ProgressBar progress;

  private FragmentDeviceSettingsNabBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDelete,
      @NonNull LayoutDeviceSettingsConfigurationBinding layoutDeviceSettingsConfiguration,
      @NonNull LayoutDeviceSettingsDeviceInfoBinding layoutDeviceSettingsDeviceInfo,
      @NonNull LayoutDeviceSettingsMaintenanceNabBinding layoutDeviceSettingsMaintenance,
      @NonNull LayoutDeviceSettingsNetworkNabBinding layoutDeviceSettingsNetwork,
      @NonNull LayoutDeviceSettingsSettingsBinding layoutDeviceSettingsSettings,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutDeviceSettingsConfiguration = layoutDeviceSettingsConfiguration;
    this.layoutDeviceSettingsDeviceInfo = layoutDeviceSettingsDeviceInfo;
    this.layoutDeviceSettingsMaintenance = layoutDeviceSettingsMaintenance;
    this.layoutDeviceSettingsNetwork = layoutDeviceSettingsNetwork;
    this.layoutDeviceSettingsSettings = layoutDeviceSettingsSettings;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsNabBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: the caller attaches getRoot, for example when returning it as a
    // fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind always gets the ScrollView root, never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_device_settings_nab, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsNabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Direct children and included sections are checked in one sequence, so the reported id is
    // whichever required view comes first in this order.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_device_settings_configuration;
      // The included view is held as a plain View because only its own binding knows its type and
      // children.
      View layoutDeviceSettingsConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsConfiguration == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found, so a problem inside the configuration
      // section surfaces before the device info id is even checked.
      LayoutDeviceSettingsConfigurationBinding binding_layoutDeviceSettingsConfiguration = LayoutDeviceSettingsConfigurationBinding.bind(layoutDeviceSettingsConfiguration);

      id = R.id.layout_device_settings_device_info;
      View layoutDeviceSettingsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsDeviceInfo == null) {
        break missingId;
      }
      LayoutDeviceSettingsDeviceInfoBinding binding_layoutDeviceSettingsDeviceInfo = LayoutDeviceSettingsDeviceInfoBinding.bind(layoutDeviceSettingsDeviceInfo);

      id = R.id.layout_device_settings_maintenance;
      View layoutDeviceSettingsMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsMaintenance == null) {
        break missingId;
      }
      LayoutDeviceSettingsMaintenanceNabBinding binding_layoutDeviceSettingsMaintenance = LayoutDeviceSettingsMaintenanceNabBinding.bind(layoutDeviceSettingsMaintenance);

      id = R.id.layout_device_settings_network;
      View layoutDeviceSettingsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsNetwork == null) {
        break missingId;
      }
      LayoutDeviceSettingsNetworkNabBinding binding_layoutDeviceSettingsNetwork = LayoutDeviceSettingsNetworkNabBinding.bind(layoutDeviceSettingsNetwork);

      id = R.id.layout_device_settings_settings;
      View layoutDeviceSettingsSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsSettings == null) {
        break missingId;
      }
      // This is the last included section; the five nested bindings are built in the order the
      // fields are declared.
      LayoutDeviceSettingsSettingsBinding binding_layoutDeviceSettingsSettings = LayoutDeviceSettingsSettingsBinding.bind(layoutDeviceSettingsSettings);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a wrong root type is detected only after all the nested
      // bindings have been built.
      return new FragmentDeviceSettingsNabBinding((ScrollView) rootView, btnDelete,
          binding_layoutDeviceSettingsConfiguration, binding_layoutDeviceSettingsDeviceInfo,
          binding_layoutDeviceSettingsMaintenance, binding_layoutDeviceSettingsNetwork,
          binding_layoutDeviceSettingsSettings, progress);
    }
    // Only a missing id at this level reaches here; problems inside a section are left to its own
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
