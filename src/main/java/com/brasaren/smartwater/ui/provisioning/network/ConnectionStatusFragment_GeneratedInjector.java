/*
 * Declares a one-method contract that accepts a ConnectionStatusFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.network;

public interface ConnectionStatusFragment_GeneratedInjector {
  void injectConnectionStatusFragment(ConnectionStatusFragment connectionStatusFragment);
}
