/*
 * Declares the hook that fills the injected members of a ForgotPasswordFragment.
 */
package com.brasaren.smartwater.ui.login;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
