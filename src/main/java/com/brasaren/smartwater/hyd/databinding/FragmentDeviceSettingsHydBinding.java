/*
 * Binds the fragment_device_settings_hyd layout, whose root is a ScrollView holding a delete
 * button, a container, a progress bar and four included sections. bind walks the ids in a fixed
 * order, and each include is wrapped by its own binding class as soon as it is found. The first
 * absent id throws NullPointerException naming that resource. Callers reach nested views through
 * the section binding fields and the remaining views directly.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentDeviceSettingsHydBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Each of the four section fields is a binding object rather than a View. Its views are reached
   * one level deeper, through that section's own fields.
   */
  @NonNull
  public final LayoutDeviceSettingsDeviceInfoHydBinding layoutDeviceSettingsDeviceInfo;

  @NonNull
  public final LayoutDeviceSettingsMaintenanceHydBinding layoutDeviceSettingsMaintenance;

  @NonNull
  public final LayoutDeviceSettingsNetworkHydBinding layoutDeviceSettingsNetwork;

  @NonNull
  public final LayoutDeviceSettingsSettingsHydBinding layoutDeviceSettingsSettings;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progress;

  private FragmentDeviceSettingsHydBinding(@NonNull ScrollView rootView, @NonNull Button btnDelete,
      @NonNull LayoutDeviceSettingsDeviceInfoHydBinding layoutDeviceSettingsDeviceInfo,
      @NonNull LayoutDeviceSettingsMaintenanceHydBinding layoutDeviceSettingsMaintenance,
      @NonNull LayoutDeviceSettingsNetworkHydBinding layoutDeviceSettingsNetwork,
      @NonNull LayoutDeviceSettingsSettingsHydBinding layoutDeviceSettingsSettings,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutDeviceSettingsDeviceInfo = layoutDeviceSettingsDeviceInfo;
    this.layoutDeviceSettingsMaintenance = layoutDeviceSettingsMaintenance;
    this.layoutDeviceSettingsNetwork = layoutDeviceSettingsNetwork;
    this.layoutDeviceSettingsSettings = layoutDeviceSettingsSettings;
    this.llContainer = llContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsHydBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the ScrollView root. If parent were
    // attached during inflate, the parent would come back instead and bind would look in the wrong
    // place.
    View root = inflater.inflate(R.layout.fragment_device_settings_hyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsHydBinding bind(@NonNull View rootView) {

    // R.id.btn_delete
    Button btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
    // The delete button is resolved before any section. A layout missing both the button and a
    // section therefore reports btn_delete.
    if (btnDelete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_delete)));
    }

    // R.id.layout_device_settings_device_info
    View layoutDeviceSettingsDeviceInfo = ViewBindings.findChildViewById(rootView, R.id.layout_device_settings_device_info);
    if (layoutDeviceSettingsDeviceInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_device_settings_device_info)));
    }
    // Found views are wrapped immediately, so any missing view inside the device-info section ends
    // binding before the maintenance section is searched.
    LayoutDeviceSettingsDeviceInfoHydBinding binding_layoutDeviceSettingsDeviceInfo = LayoutDeviceSettingsDeviceInfoHydBinding.bind(layoutDeviceSettingsDeviceInfo);

    // R.id.layout_device_settings_maintenance
    View layoutDeviceSettingsMaintenance = ViewBindings.findChildViewById(rootView, R.id.layout_device_settings_maintenance);
    if (layoutDeviceSettingsMaintenance == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_device_settings_maintenance)));
    }
    LayoutDeviceSettingsMaintenanceHydBinding binding_layoutDeviceSettingsMaintenance = LayoutDeviceSettingsMaintenanceHydBinding.bind(layoutDeviceSettingsMaintenance);

    // R.id.layout_device_settings_network
    View layoutDeviceSettingsNetwork = ViewBindings.findChildViewById(rootView, R.id.layout_device_settings_network);
    if (layoutDeviceSettingsNetwork == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_device_settings_network)));
    }
    // The network section is bound third; an error from its own bind call stops the remaining
    // lookups here.
    LayoutDeviceSettingsNetworkHydBinding binding_layoutDeviceSettingsNetwork = LayoutDeviceSettingsNetworkHydBinding.bind(layoutDeviceSettingsNetwork);

    // R.id.layout_device_settings_settings
    View layoutDeviceSettingsSettings = ViewBindings.findChildViewById(rootView, R.id.layout_device_settings_settings);
    if (layoutDeviceSettingsSettings == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_device_settings_settings)));
    }
    LayoutDeviceSettingsSettingsHydBinding binding_layoutDeviceSettingsSettings = LayoutDeviceSettingsSettingsHydBinding.bind(layoutDeviceSettingsSettings);

    // R.id.ll_container
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
    if (llContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_container)));
    }

    // R.id.progress
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
    }

    // The root is cast to ScrollView; a layout with another top element would throw
    // ClassCastException here rather than earlier.
    return new FragmentDeviceSettingsHydBinding((ScrollView) rootView, btnDelete,
        binding_layoutDeviceSettingsDeviceInfo, binding_layoutDeviceSettingsMaintenance,
        binding_layoutDeviceSettingsNetwork, binding_layoutDeviceSettingsSettings, llContainer,
        progress);
  }
}
