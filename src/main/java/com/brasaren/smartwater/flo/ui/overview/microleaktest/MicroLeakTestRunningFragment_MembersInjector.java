/*
 * Gives a MicroLeakTestRunningFragment its viewModelFactory after construction. The stored
 * provider supplies a ViewModelFactory<FloViewModel> each time injectMembers runs, and the static
 * injectViewModelFactory does the assignment, so code that already holds a factory can skip the
 * provider entirely.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroLeakTestRunningFragment_MembersInjector implements MembersInjector<MicroLeakTestRunningFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public MicroLeakTestRunningFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MicroLeakTestRunningFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new MicroLeakTestRunningFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MicroLeakTestRunningFragment instance) {
    // One provider lookup per call; the fragment keeps whatever value the most recent injection
    // wrote.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MicroLeakTestRunningFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
