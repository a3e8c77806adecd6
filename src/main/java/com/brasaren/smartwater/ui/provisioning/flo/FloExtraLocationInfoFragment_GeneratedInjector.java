/*
 * Declares the single method that injects dependencies into a FloExtraLocationInfoFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloExtraLocationInfoFragment_GeneratedInjector {
    void injectFloExtraLocationInfoFragment(FloExtraLocationInfoFragment floExtraLocationInfoFragment);
}
