/*
 * Declares a one-method contract that accepts a DeviceWarrantyConfirmationFragment instance for
 * member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface DeviceWarrantyConfirmationFragment_GeneratedInjector {
  void injectDeviceWarrantyConfirmationFragment(
      DeviceWarrantyConfirmationFragment deviceWarrantyConfirmationFragment);
}
