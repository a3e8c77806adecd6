/*
 * Wraps KeyModule.provide in a stateless Factory<Boolean>. get boxes the constant, and create
 * hands out a single instance held lazily in InstanceHolder.
 */
package com.brasaren.smartwater.ui.inspirations;

import dagger.internal.Factory;

public final class InspirationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspirationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspirationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first runs, and JVM class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final InspirationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspirationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
