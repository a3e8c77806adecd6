/*
 * Declares the single hook through which a HomeModeBottomSheet receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface HomeModeBottomSheet_GeneratedInjector {
  void injectHomeModeBottomSheet(HomeModeBottomSheet homeModeBottomSheet);
}
