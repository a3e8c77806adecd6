/*
 * Declares one method that injects dependencies into an EditEmailAddressFragment instance.
 */
package com.brasaren.smartwater.ui.settings;

public interface EditEmailAddressFragment_GeneratedInjector {
  void injectEditEmailAddressFragment(EditEmailAddressFragment editEmailAddressFragment);
}
