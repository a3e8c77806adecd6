/*
 * Declares the single method a component implements to inject an EditLocationBottomSheet.
 */
package com.brasaren.smartwater.ui.locations;

public interface EditLocationBottomSheet_GeneratedInjector {
  void injectEditLocationBottomSheet(EditLocationBottomSheet editLocationBottomSheet);
}
