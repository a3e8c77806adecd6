/*
 * Declares the single hook a component implements to inject an UpdatePasswordFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface UpdatePasswordFragment_GeneratedInjector {
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}
