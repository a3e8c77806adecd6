/*
 * Sets three view-model factory fields on a ChooseSoilSensorFragment: one for
 * ChooseSoilSensorViewModel, one for ZoneViewModel and one for HydViewModel. The constructor, or
 * create, stores three providers. injectMembers then resolves each provider in turn and passes the
 * result to a static setter that writes the matching field. Each setter can also be called on its
 * own to assign just one field.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSoilSensorFragment_MembersInjector implements MembersInjector<ChooseSoilSensorFragment> {
  /**
   * The three providers are kept unresolved until injection, so no factory is built while the
   * injector itself is being created.
   */
  private final Provider<ViewModelFactory<ChooseSoilSensorViewModel>> chooseSoilSensorViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ChooseSoilSensorFragment_MembersInjector(
      Provider<ViewModelFactory<ChooseSoilSensorViewModel>> chooseSoilSensorViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.chooseSoilSensorViewModelFactoryProvider = chooseSoilSensorViewModelFactoryProvider;
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ChooseSoilSensorFragment> create(
      Provider<ViewModelFactory<ChooseSoilSensorViewModel>> chooseSoilSensorViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ChooseSoilSensorFragment_MembersInjector(chooseSoilSensorViewModelFactoryProvider, zoneViewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  /**
   * The fields are written in the order of the calls below. If one provider's get throws, the
   * fields after it stay unassigned on this instance.
   */
  @Override
  public void injectMembers(ChooseSoilSensorFragment instance) {
    injectChooseSoilSensorViewModelFactory(instance, chooseSoilSensorViewModelFactoryProvider.get());
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectChooseSoilSensorViewModelFactory(ChooseSoilSensorFragment instance,
      ViewModelFactory<ChooseSoilSensorViewModel> chooseSoilSensorViewModelFactory) {
    // Assigns the field directly, so the fragment's field cannot be private. It must be visible
    // from this package, and nothing is injected until injectMembers or this setter runs.
    instance.chooseSoilSensorViewModelFactory = chooseSoilSensorViewModelFactory;
  }

  public static void injectZoneViewModelFactory(ChooseSoilSensorFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }

  public static void injectHydViewModelFactory(ChooseSoilSensorFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
