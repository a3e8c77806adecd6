/*
 * Declares a one-method contract that accepts a NetworkCredentialsFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.network;

public interface NetworkCredentialsFragment_GeneratedInjector {
  void injectNetworkCredentialsFragment(NetworkCredentialsFragment networkCredentialsFragment);
}
