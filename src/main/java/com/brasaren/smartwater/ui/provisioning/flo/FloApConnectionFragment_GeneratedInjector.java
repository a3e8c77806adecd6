/*
 * Declares the single method that injects dependencies into a FloApConnectionFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloApConnectionFragment_GeneratedInjector {
    void injectFloApConnectionFragment(FloApConnectionFragment floApConnectionFragment);
}
