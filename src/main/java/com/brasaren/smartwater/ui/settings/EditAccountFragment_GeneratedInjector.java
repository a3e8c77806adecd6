/*
 * Declares one method that injects dependencies into an EditAccountFragment instance.
 */
package com.brasaren.smartwater.ui.settings;

public interface EditAccountFragment_GeneratedInjector {
  void injectEditAccountFragment(EditAccountFragment editAccountFragment);
}
