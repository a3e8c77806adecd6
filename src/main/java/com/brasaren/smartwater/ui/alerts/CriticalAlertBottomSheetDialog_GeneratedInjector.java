/*
 * Declares the single method that injects dependencies into a CriticalAlertBottomSheetDialog.
 */
package com.brasaren.smartwater.ui.alerts;

public interface CriticalAlertBottomSheetDialog_GeneratedInjector {
  void injectCriticalAlertBottomSheetDialog(CriticalAlertBottomSheetDialog criticalAlertBottomSheetDialog);
}
