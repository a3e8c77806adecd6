/*
 * Declares the single hook a component implements to inject a ResetPasswordFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
