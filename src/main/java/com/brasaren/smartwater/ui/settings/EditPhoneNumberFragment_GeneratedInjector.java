/*
 * Declares one method that injects dependencies into an EditPhoneNumberFragment instance.
 */
package com.brasaren.smartwater.ui.settings;

public interface EditPhoneNumberFragment_GeneratedInjector {
  void injectEditPhoneNumberFragment(EditPhoneNumberFragment editPhoneNumberFragment);
}
