/*
 * Declares a one-method contract that accepts a NetworkListFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.network;

public interface NetworkListFragment_GeneratedInjector {
  void injectNetworkListFragment(NetworkListFragment networkListFragment);
}
