/*
 * Hands Dagger the Boolean from the KeyModule provide method for
 * CriticalAlertBottomSheetDialogViewModel. The create method always returns the same shared
 * factory object, and get just calls the static provide.
 */
package com.brasaren.smartwater.ui.alerts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriticalAlertBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CriticalAlertBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CriticalAlertBottomSheetDialogViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class is only initialized the first time create reads INSTANCE. The JVM's
  // class-initialization rules then ensure one shared factory, even when threads race on that
  // first call.
  private static final class InstanceHolder {
    private static final CriticalAlertBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CriticalAlertBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
