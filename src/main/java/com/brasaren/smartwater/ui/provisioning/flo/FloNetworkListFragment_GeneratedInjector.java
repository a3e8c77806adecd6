/*
 * Declares the single method that injects dependencies into a FloNetworkListFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloNetworkListFragment_GeneratedInjector {
    void injectFloNetworkListFragment(FloNetworkListFragment floNetworkListFragment);
}
