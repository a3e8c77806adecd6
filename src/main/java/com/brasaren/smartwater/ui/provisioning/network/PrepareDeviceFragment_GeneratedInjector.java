/*
 * Declares a one-method contract that accepts a PrepareDeviceFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.network;

public interface PrepareDeviceFragment_GeneratedInjector {
  void injectPrepareDeviceFragment(PrepareDeviceFragment prepareDeviceFragment);
}
