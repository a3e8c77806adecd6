/*
 * Declares the single method that injects dependencies into a FloNetworkCredentialsFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloNetworkCredentialsFragment_GeneratedInjector {
    void injectFloNetworkCredentialsFragment(FloNetworkCredentialsFragment floNetworkCredentialsFragment);
}
