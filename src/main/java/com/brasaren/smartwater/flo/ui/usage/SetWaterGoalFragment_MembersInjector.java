/*
 * Gives a SetWaterGoalFragment its FloViewModel factory by assigning it to the fragment's
 * parentFactory field. injectMembers takes a fresh value from the provider each time it runs. The
 * static injectParentFactory sets the same field from a factory the caller already holds.
 */
package com.brasaren.smartwater.flo.ui.usage;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetWaterGoalFragment_MembersInjector implements MembersInjector<SetWaterGoalFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider;

  public SetWaterGoalFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider) {
    this.parentFactoryProvider = parentFactoryProvider;
  }

  public static MembersInjector<SetWaterGoalFragment> create(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider) {
    return new SetWaterGoalFragment_MembersInjector(parentFactoryProvider);
  }

  @Override
  public void injectMembers(SetWaterGoalFragment instance) {
    // This must run before the fragment reads parentFactory. Otherwise the fragment sees whatever
    // the field held before injection.
    injectParentFactory(instance, parentFactoryProvider.get());
  }

  public static void injectParentFactory(SetWaterGoalFragment instance,
      ViewModelFactory<FloViewModel> parentFactory) {
    instance.parentFactory = parentFactory;
  }
}
