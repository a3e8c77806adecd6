/*
 * Declares a one-method contract that accepts a CustomizeDeviceFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface CustomizeDeviceFragment_GeneratedInjector {
  void injectCustomizeDeviceFragment(CustomizeDeviceFragment customizeDeviceFragment);
}
