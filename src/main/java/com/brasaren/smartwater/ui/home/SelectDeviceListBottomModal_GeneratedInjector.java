/*
 * Declares the single hook through which a SelectDeviceListBottomModal receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface SelectDeviceListBottomModal_GeneratedInjector {
  void injectSelectDeviceListBottomModal(SelectDeviceListBottomModal selectDeviceListBottomModal);
}
