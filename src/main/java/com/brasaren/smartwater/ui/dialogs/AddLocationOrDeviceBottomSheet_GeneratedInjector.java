/*
 * Declares the single hook through which an AddLocationOrDeviceBottomSheet receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.dialogs;

public interface AddLocationOrDeviceBottomSheet_GeneratedInjector {
  void injectAddLocationOrDeviceBottomSheet(AddLocationOrDeviceBottomSheet addLocationOrDeviceBottomSheet);
}
