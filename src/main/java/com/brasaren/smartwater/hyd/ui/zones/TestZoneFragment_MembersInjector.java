/*
 * Sets the single testZoneViewModelFactory field on a TestZoneFragment. injectMembers resolves the
 * stored provider and passes the result to the static setter, which assigns the field directly.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestZoneFragment_MembersInjector implements MembersInjector<TestZoneFragment> {
  private final Provider<ViewModelFactory<TestZoneViewModel>> testZoneViewModelFactoryProvider;

  public TestZoneFragment_MembersInjector(
      Provider<ViewModelFactory<TestZoneViewModel>> testZoneViewModelFactoryProvider) {
    this.testZoneViewModelFactoryProvider = testZoneViewModelFactoryProvider;
  }

  public static MembersInjector<TestZoneFragment> create(
      Provider<ViewModelFactory<TestZoneViewModel>> testZoneViewModelFactoryProvider) {
    return new TestZoneFragment_MembersInjector(testZoneViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TestZoneFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever factory the
    // provider returns at that moment.
    injectTestZoneViewModelFactory(instance, testZoneViewModelFactoryProvider.get());
  }

  public static void injectTestZoneViewModelFactory(TestZoneFragment instance,
      ViewModelFactory<TestZoneViewModel> testZoneViewModelFactory) {
    instance.testZoneViewModelFactory = testZoneViewModelFactory;
  }
}
