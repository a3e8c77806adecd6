/*
 * Declares the single hook through which a DefaultDeviceFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.devices;

public interface DefaultDeviceFragment_GeneratedInjector {
  void injectDefaultDeviceFragment(DefaultDeviceFragment defaultDeviceFragment);
}
