/*
 * Builds AddLocationOrDeviceBottomSheetViewModel from a LocationDao. create wraps the DAO
 * Provider. get fetches a DAO and passes it to newInstance, which calls the constructor.
 */
package com.brasaren.smartwater.ui.dialogs;

import com.brasaren.smartwater.base.data.local.LocationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLocationOrDeviceBottomSheetViewModel_Factory implements Factory<AddLocationOrDeviceBottomSheetViewModel> {
  private final Provider<LocationDao> locationDaoProvider;

  public AddLocationOrDeviceBottomSheetViewModel_Factory(
      Provider<LocationDao> locationDaoProvider) {
    this.locationDaoProvider = locationDaoProvider;
  }

  @Override
  public AddLocationOrDeviceBottomSheetViewModel get() {
    // Returns a new view model on each call; whether the DAO is shared depends on the Provider's
    // scoping.
    return newInstance(locationDaoProvider.get());
  }

  public static AddLocationOrDeviceBottomSheetViewModel_Factory create(
      Provider<LocationDao> locationDaoProvider) {
    return new AddLocationOrDeviceBottomSheetViewModel_Factory(locationDaoProvider);
  }

  public static AddLocationOrDeviceBottomSheetViewModel newInstance(LocationDao locationDao) {
    return new AddLocationOrDeviceBottomSheetViewModel(locationDao);
  }
}
