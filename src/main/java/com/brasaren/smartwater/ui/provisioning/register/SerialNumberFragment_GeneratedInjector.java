/*
 * Declares a one-method contract that accepts a SerialNumberFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface SerialNumberFragment_GeneratedInjector {
  void injectSerialNumberFragment(SerialNumberFragment serialNumberFragment);
}
