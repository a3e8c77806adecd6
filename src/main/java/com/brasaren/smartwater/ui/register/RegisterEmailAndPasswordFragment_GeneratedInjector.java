/*
 * Declares one method that injects dependencies into a RegisterEmailAndPasswordFragment instance.
 */
package com.brasaren.smartwater.ui.register;

public interface RegisterEmailAndPasswordFragment_GeneratedInjector {
  void injectRegisterEmailAndPasswordFragment(RegisterEmailAndPasswordFragment registerEmailAndPasswordFragment);
}
