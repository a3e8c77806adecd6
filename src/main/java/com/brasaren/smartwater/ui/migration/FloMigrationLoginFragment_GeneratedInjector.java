/*
 * Declares the single method that injects dependencies into a FloMigrationLoginFragment.
 */
package com.brasaren.smartwater.ui.migration;

public interface FloMigrationLoginFragment_GeneratedInjector {
    void injectFloMigrationLoginFragment(FloMigrationLoginFragment floMigrationLoginFragment);
}
