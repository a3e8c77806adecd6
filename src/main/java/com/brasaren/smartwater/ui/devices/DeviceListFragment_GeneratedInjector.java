/*
 * Declares the single hook through which a DeviceListFragment receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.devices;

public interface DeviceListFragment_GeneratedInjector {
  void injectDeviceListFragment(DeviceListFragment deviceListFragment);
}
