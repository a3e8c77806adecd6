/*
 * Declares the single method that injects dependencies into a FloAutoShutoffFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloAutoShutoffFragment_GeneratedInjector {
    void injectFloAutoShutoffFragment(FloAutoShutoffFragment floAutoShutoffFragment);
}
