/*
 * Supplies a ClassifyFixturesFragment with two view-model factories, one typed for FloViewModel
 * and one for UsageHistoryViewModel, by writing them straight into the fragment's fields. The
 * providers are captured at construction and only read inside injectMembers. Each injectMembers
 * call takes one get() from each provider and hands the result to a static setter. Those setters
 * can also be called directly with a ready value.
 */
package com.brasaren.smartwater.flo.ui.usagehistory;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFixturesFragment_MembersInjector implements MembersInjector<ClassifyFixturesFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<UsageHistoryViewModel>> usageHistoryViewModelFactoryProvider;

  public ClassifyFixturesFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<UsageHistoryViewModel>> usageHistoryViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.usageHistoryViewModelFactoryProvider = usageHistoryViewModelFactoryProvider;
  }

  public static MembersInjector<ClassifyFixturesFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<UsageHistoryViewModel>> usageHistoryViewModelFactoryProvider) {
    return new ClassifyFixturesFragment_MembersInjector(viewModelFactoryProvider, usageHistoryViewModelFactoryProvider);
  }

  /**
   * Assigns in declared order, the Flo factory first and then the usage-history factory; if the
   * first get() throws, the second field is left as it was.
   */
  @Override
  public void injectMembers(ClassifyFixturesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUsageHistoryViewModelFactory(instance, usageHistoryViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the fragment's field must be
   * visible from this package.
   */
  public static void injectViewModelFactory(ClassifyFixturesFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUsageHistoryViewModelFactory(ClassifyFixturesFragment instance,
      ViewModelFactory<UsageHistoryViewModel> usageHistoryViewModelFactory) {
    instance.usageHistoryViewModelFactory = usageHistoryViewModelFactory;
  }
}
