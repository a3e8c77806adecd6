/*
 * Declares a one-method contract that accepts an ExtraLocationInfoFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface ExtraLocationInfoFragment_GeneratedInjector {
  void injectExtraLocationInfoFragment(ExtraLocationInfoFragment extraLocationInfoFragment);
}
