/*
 * Builds ZoneSetupViewModel instances from an ActionRepository. get() resolves the stored Provider
 * on every call and passes the repository to newInstance, so each get() yields a new view model.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.data.repositories.ActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneSetupViewModel_Factory implements Factory<ZoneSetupViewModel> {
  private final Provider<ActionRepository> actionRepositoryProvider;

  public ZoneSetupViewModel_Factory(Provider<ActionRepository> actionRepositoryProvider) {
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public ZoneSetupViewModel get() {
    return newInstance(actionRepositoryProvider.get());
  }

  public static ZoneSetupViewModel_Factory create(
      Provider<ActionRepository> actionRepositoryProvider) {
    return new ZoneSetupViewModel_Factory(actionRepositoryProvider);
  }

  /**
   * Usable without a Provider when a repository is already at hand. It only forwards to the
   * constructor.
   */
  public static ZoneSetupViewModel newInstance(ActionRepository actionRepository) {
    return new ZoneSetupViewModel(actionRepository);
  }
}
