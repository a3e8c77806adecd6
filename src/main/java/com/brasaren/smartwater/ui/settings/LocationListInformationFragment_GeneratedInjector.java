/*
 * Declares one method that injects dependencies into a LocationListInformationFragment instance.
 */
package com.brasaren.smartwater.ui.settings;

public interface LocationListInformationFragment_GeneratedInjector {
  void injectLocationListInformationFragment(LocationListInformationFragment locationListInformationFragment);
}
