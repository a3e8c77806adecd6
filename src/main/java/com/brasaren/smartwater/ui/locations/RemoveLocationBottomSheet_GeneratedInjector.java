/*
 * Declares the single method a component implements to inject a RemoveLocationBottomSheet.
 */
package com.brasaren.smartwater.ui.locations;

public interface RemoveLocationBottomSheet_GeneratedInjector {
  void injectRemoveLocationBottomSheet(RemoveLocationBottomSheet removeLocationBottomSheet);
}
