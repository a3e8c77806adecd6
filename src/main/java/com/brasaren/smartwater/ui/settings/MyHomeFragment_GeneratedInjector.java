/*
 * Declares one method that injects dependencies into a MyHomeFragment instance.
 */
package com.brasaren.smartwater.ui.settings;

public interface MyHomeFragment_GeneratedInjector {
  void injectMyHomeFragment(MyHomeFragment myHomeFragment);
}
