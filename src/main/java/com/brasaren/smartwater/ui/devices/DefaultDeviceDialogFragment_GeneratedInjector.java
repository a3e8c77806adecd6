/*
 * Declares the single hook through which a DefaultDeviceDialogFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.devices;

public interface DefaultDeviceDialogFragment_GeneratedInjector {
  void injectDefaultDeviceDialogFragment(DefaultDeviceDialogFragment defaultDeviceDialogFragment);
}
