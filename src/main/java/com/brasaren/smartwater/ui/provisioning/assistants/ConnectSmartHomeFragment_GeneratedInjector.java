/*
 * Declares the single method that injects dependencies into a ConnectSmartHomeFragment.
 */
package com.brasaren.smartwater.ui.provisioning.assistants;

public interface ConnectSmartHomeFragment_GeneratedInjector {
    void injectConnectSmartHomeFragment(ConnectSmartHomeFragment connectSmartHomeFragment);
}
