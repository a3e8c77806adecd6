/*
 * Declares the single method that injects dependencies into a FloCustomAlertFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloCustomAlertFragment_GeneratedInjector {
    void injectFloCustomAlertFragment(FloCustomAlertFragment floCustomAlertFragment);
}
