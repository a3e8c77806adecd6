/*
 * Supplies NabDeviceRepository objects to Dagger from providers of app executors, the Lambda NAB
 * API service and the device DAO. The constructor and create only capture the providers. get
 * resolves all three dependencies and builds a repository through newInstance.
 */
package com.brasaren.smartwater.nab.data.repositories;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NabDeviceRepository_Factory implements Factory<NabDeviceRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  public NabDeviceRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
  }

  /**
   * No instance is cached here. Each call runs the three providers in argument order and returns a
   * new repository, so any single-instance behaviour must come from outside this class.
   */
  @Override
  public NabDeviceRepository get() {
    return newInstance(appExecutorsProvider.get(), lambdaNabApiServiceProvider.get(), deviceDaoProvider.get());
  }

  public static NabDeviceRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    return new NabDeviceRepository_Factory(appExecutorsProvider, lambdaNabApiServiceProvider, deviceDaoProvider);
  }

  /**
   * Passes the arguments straight to the NabDeviceRepository constructor in the same order, with
   * no checks or defaults applied.
   */
  public static NabDeviceRepository newInstance(AppExecutors appExecutors,
      LambdaNabApiService lambdaNabApiService, DeviceDao deviceDao) {
    return new NabDeviceRepository(appExecutors, lambdaNabApiService, deviceDao);
  }
}
