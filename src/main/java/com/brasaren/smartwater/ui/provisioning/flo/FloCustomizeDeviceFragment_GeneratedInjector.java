/*
 * Declares the single method that injects dependencies into a FloCustomizeDeviceFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloCustomizeDeviceFragment_GeneratedInjector {
    void injectFloCustomizeDeviceFragment(FloCustomizeDeviceFragment floCustomizeDeviceFragment);
}
