/*
 * Declares the single method through which Hilt injects the fields of a
 * DeviceListSelectionFragment.
 */
package com.brasaren.smartwater.ui.temperature;

public interface DeviceListSelectionFragment_GeneratedInjector {
  void injectDeviceListSelectionFragment(DeviceListSelectionFragment deviceListSelectionFragment);
}
