/*
 * Declares a one-method contract that accepts a DeviceWarrantyFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface DeviceWarrantyFragment_GeneratedInjector {
  void injectDeviceWarrantyFragment(DeviceWarrantyFragment deviceWarrantyFragment);
}
