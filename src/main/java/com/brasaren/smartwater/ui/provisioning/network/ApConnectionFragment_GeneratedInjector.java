/*
 * Declares a one-method contract that accepts an ApConnectionFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.network;

public interface ApConnectionFragment_GeneratedInjector {
  void injectApConnectionFragment(ApConnectionFragment apConnectionFragment);
}
