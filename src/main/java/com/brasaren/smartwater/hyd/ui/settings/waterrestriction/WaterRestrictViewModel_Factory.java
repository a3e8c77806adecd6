/*
 * Supplies WaterRestrictViewModel objects, which need no constructor arguments. Every get() goes
 * through newInstance and builds a new view model.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction;

import dagger.internal.Factory;

public final class WaterRestrictViewModel_Factory implements Factory<WaterRestrictViewModel> {
  @Override
  public WaterRestrictViewModel get() {
    return newInstance();
  }

  public static WaterRestrictViewModel_Factory create() {
    // Returns one shared factory, created on first use of InstanceHolder, since the factory keeps
    // no state.
    return InstanceHolder.INSTANCE;
  }

  public static WaterRestrictViewModel newInstance() {
    return new WaterRestrictViewModel();
  }

  private static final class InstanceHolder {
    private static final WaterRestrictViewModel_Factory INSTANCE = new WaterRestrictViewModel_Factory();
  }
}
