/*
 * Builds the dependency graph for the Hyd screens from one DfmModuleDependencies object and fills
 * the injected fields of each fragment that is passed in. Construction runs factory(), then
 * create(), then the constructor, whose call to initialize() wires three layers of providers.
 * Adapters read services, DAOs, executors and the preferences DataStore from the dependencies,
 * repository providers are built from those adapters, and view-model providers are built from the
 * repositories. Each inject(...) forwards to a private helper that gives the fragment
 * ViewModelFactory objects wrapping a lazy view-model provider, or reads a service straight from
 * the dependencies. The provider fields are assigned once and then shared by every later injection
 * on the same component.
 */
package com.brasaren.smartwater.hyd.dagger;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.ActionApiService;
import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.api.IrrigationApiService;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaLocationApiService;
import com.brasaren.smartwater.base.api.LambdaProvApiService;
import com.brasaren.smartwater.base.api.LambdaUsageApiService;
import com.brasaren.smartwater.base.api.LambdaUserApiService;
import com.brasaren.smartwater.base.api.LocationApiService;
import com.brasaren.smartwater.base.api.RegistrationApiService;
import com.brasaren.smartwater.base.api.UsageApiService;
import com.brasaren.smartwater.base.api.WeatherApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.local.LocationDao;
import com.brasaren.smartwater.base.data.local.UserDao;
import com.brasaren.smartwater.base.data.repositories.ActionRepository;
import com.brasaren.smartwater.base.data.repositories.ActionRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.ProvRepository;
import com.brasaren.smartwater.base.data.repositories.ProvRepository_Factory;
import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.hyd.HydFragment;
import com.brasaren.smartwater.hyd.HydFragment_MembersInjector;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.HydViewModel_Factory;
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository_Factory;
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository;
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository_Factory;
import com.brasaren.smartwater.hyd.data.repositories.WeatherRepository;
import com.brasaren.smartwater.hyd.data.repositories.WeatherRepository_Factory;
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository;
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository_Factory;
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetOrderDurationDialogFragment;
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetPauseDurationFragment;
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetPauseDurationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.DeviceDetailsOverviewFragment;
import com.brasaren.smartwater.hyd.ui.overview.DeviceDetailsOverviewFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.DeviceDetailsOverviewViewModel;
import com.brasaren.smartwater.hyd.ui.overview.DeviceDetailsOverviewViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunOverviewFragment;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunSchedulesFragment;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunSchedulesFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZoneStatusFragment;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZoneStatusFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesFragment;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesOrderDurationFragment;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesOrderDurationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesViewModel;
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.overview.OverviewFragment;
import com.brasaren.smartwater.hyd.ui.overview.OverviewFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.overview.PrecipitationHistoryFragment;
import com.brasaren.smartwater.hyd.ui.overview.PrecipitationHistoryFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.WeatherOverviewFragment;
import com.brasaren.smartwater.hyd.ui.overview.WeatherOverviewFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.overview.WeatherOverviewViewModel;
import com.brasaren.smartwater.hyd.ui.overview.WeatherOverviewViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.CreateSmartScheduleFragment;
import com.brasaren.smartwater.hyd.ui.schedules.CreateSmartScheduleFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.CreateSmartScheduleViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.CreateSmartScheduleViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.DurationBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.schedules.FrequencyBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationFragment;
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.RunBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsFragment;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleFragment;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListFragment;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesFragment;
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.schedules.TimeBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameFragment;
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SensorHistoryFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorHistoryFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SensorHistoryViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SensorHistoryViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SensorListFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorListFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SensorListViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SensorListViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SensorNotPairingBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingSuccessFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingSuccessFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingSuccessViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingSuccessViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.sensors.SoilSensorThresholdsFragment;
import com.brasaren.smartwater.hyd.ui.sensors.SoilSensorThresholdsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.sensors.SoilSensorThresholdsViewModel;
import com.brasaren.smartwater.hyd.ui.sensors.SoilSensorThresholdsViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsFragment;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsViewModel;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingFragment;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingViewModel;
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.settings.EditDeviceFragment;
import com.brasaren.smartwater.hyd.ui.settings.EditDeviceFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsFragment;
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsViewModel;
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.settings.StationOptionsBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.WeatherFragment;
import com.brasaren.smartwater.hyd.ui.settings.WeatherFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.WeatherStationFragment;
import com.brasaren.smartwater.hyd.ui.settings.WeatherStationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneConfigurationFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneConfigurationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDetectionTroubleshootBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsResultFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsResultFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneManuallyAddFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneManuallyAddFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneSetupFragment;
import com.brasaren.smartwater.hyd.ui.settings.ZoneSetupFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.ZoneSetupViewModel;
import com.brasaren.smartwater.hyd.ui.settings.ZoneSetupViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.AddOrUpdateWateringRestrictFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.AddOrUpdateWateringRestrictFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.DateSelectBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.RestrictFrequencyBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.TimeSelectBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictListFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictListFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictOverrideBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictViewModel;
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.usage.AllHistorySessionDataFragment;
import com.brasaren.smartwater.hyd.ui.usage.AllHistorySessionDataFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageContainerFragment;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageContainerFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageContainerViewModel;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageContainerViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageGraphFragment;
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageGraphFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.usage.RecentHistorySessionDataFragment;
import com.brasaren.smartwater.hyd.ui.usage.RecentHistorySessionDataFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.usage.UsageHomeFragment;
import com.brasaren.smartwater.hyd.ui.usage.UsageSessionDataViewModel;
import com.brasaren.smartwater.hyd.ui.usage.UsageSessionDataViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.usage.WateringHistoryItemDetailsFragment;
import com.brasaren.smartwater.hyd.ui.usage.WateringHistoryItemDetailsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationFragment;
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationViewModel;
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorFragment;
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorViewModel;
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.zones.EditPhotoBottomSheetDialogFragment;
import com.brasaren.smartwater.hyd.ui.zones.LyhZoneFragment;
import com.brasaren.smartwater.hyd.ui.zones.LyhZoneFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.TestZoneFragment;
import com.brasaren.smartwater.hyd.ui.zones.TestZoneFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.TestZoneViewModel;
import com.brasaren.smartwater.hyd.ui.zones.TestZoneViewModel_Factory;
import com.brasaren.smartwater.hyd.ui.zones.ZoneDetailsFragment;
import com.brasaren.smartwater.hyd.ui.zones.ZoneDetailsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.ZoneFragment;
import com.brasaren.smartwater.hyd.ui.zones.ZoneFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.ZoneListFragment;
import com.brasaren.smartwater.hyd.ui.zones.ZoneListFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.ZoneSubDetailsFragment;
import com.brasaren.smartwater.hyd.ui.zones.ZoneSubDetailsFragment_MembersInjector;
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel;
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own, and the private constructor blocks instantiation, so every component
 * comes through factory().
 */
public final class DaggerDfmDaggerComponent {
  private DaggerDfmDaggerComponent() {
  }

  /**
   * Returns a new, stateless Factory on each call. Components made by separate create() calls
   * share no provider fields and no lazily built view models; the only objects they can have in
   * common are whatever the same DfmModuleDependencies hands back from its accessors.
   */
  public static DfmDaggerComponent.Factory factory() {
    return new Factory();
  }

  /**
   * This is the only way to build a component. It takes the dependencies object, which must not be
   * null, and returns a DfmDaggerComponentImpl whose provider fields are all wired before create()
   * returns.
   */
  private static final class Factory implements DfmDaggerComponent.Factory {
    @Override
    public DfmDaggerComponent create(DfmModuleDependencies dfmModuleDependencies) {
      // Rejects a null dependencies object at once with a NullPointerException. Without this check
      // the constructor would still succeed, and the failure would only appear later, inside the
      // first provider get() or inject helper that calls an accessor on the null reference.
      Preconditions.checkNotNull(dfmModuleDependencies);
      return new DfmDaggerComponentImpl(dfmModuleDependencies);
    }
  }

  /**
   * Owns every provider field of this graph. Each field below is written only by initialize(),
   * which runs inside the constructor, so every inject method can rely on the fields being
   * non-null. No field is wrapped in a caching provider, so each get() on a repository or
   * view-model provider builds a new object from its inputs. The only caching is the per-factory
   * Lazy made in the viewModelFactoryOf methods.
   */
  private static final class DfmDaggerComponentImpl implements DfmDaggerComponent {
    /**
     * Read directly by the inject helpers for the objects a fragment receives unwrapped: the
     * DataStore, API services, GenericNetworkFlow, iotManager() and the credentials provider. Each
     * such read calls the accessor again at injection time instead of going through the adapter
     * providers below.
     */
    private final DfmModuleDependencies dfmModuleDependencies;

    private final DfmDaggerComponentImpl dfmDaggerComponentImpl = this;

    /**
     * Adapter over hydApiService(). It feeds both the HydDeviceRepository and the ZoneRepository
     * providers, so those two repositories draw on the same accessor.
     */
    private Provider<HydApiService> hydApiServiceProvider;

    /**
     * Adapter over genericNetworkFlow(). It is the shared input of seven repository providers:
     * HydDevice, Location, IrrigationSchedule, the Hyd UsageRepository, Weather, Zone and Action.
     */
    private Provider<GenericNetworkFlow> genericNetworkFlowProvider;

    /**
     * An input to twelve view-model providers, from HydViewModel to SensorDetailsViewModel, which
     * is more than any other repository here. Anything that changes what this provider yields
     * therefore reaches all twelve.
     */
    private Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

    /**
     * Adapter over dataStore(). It is passed to LocationRepository and to most view-model
     * providers, while several inject helpers bypass it and call dataStore() on the dependencies
     * themselves.
     */
    private Provider<DataStore<Preferences>> dataStoreProvider;

    /**
     * Supplies HydViewModel from the device repository and the DataStore. The factory built on it
     * is injected into twenty-five fragments, far more than any other view model.
     */
    private Provider<HydViewModel> hydViewModelProvider;

    /**
     * Adapter over appExecutors(). Only repositories from the base data package take it:
     * DeviceOverview, Location, Prov and the base UsageRepository.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

    /**
     * Adapter over deviceDao(), shared by DeviceOverviewRepository, ProvRepository and the base
     * UsageRepository.
     */
    private Provider<DeviceDao> deviceDaoProvider;

    private Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

    private Provider<LocationDao> locationDaoProvider;

    private Provider<LambdaLocationApiService> lambdaLocationApiServiceProvider;

    private Provider<LocationApiService> locationApiServiceProvider;

    /**
     * Combines six inputs, which ties with ProvRepository for the most of any repository here. Its
     * only consumer is DeviceSettingsViewModel.
     */
    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<LambdaProvApiService> lambdaProvApiServiceProvider;

    private Provider<LambdaUserApiService> lambdaUserApiServiceProvider;

    private Provider<UserDao> userDaoProvider;

    private Provider<RegistrationApiService> registrationApiServiceProvider;

    /**
     * Has six inputs, including the user DAO and the registration service, which no other provider
     * takes. It is consumed only by DeviceSettingsViewModel.
     */
    private Provider<ProvRepository> provRepositoryProvider;

    private Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    private Provider<DeviceSubSettingViewModel> deviceSubSettingViewModelProvider;

    private Provider<IrrigationApiService> irrigationApiServiceProvider;

    /**
     * An input to eleven view-model providers. ScheduleList, Schedule, ScheduleDetails,
     * OrderDuration, CreateSmartSchedule, SelectZones, ManualRunZones and
     * BottomSheetManualRunDuration take it as their only input.
     */
    private Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

    private Provider<UsageApiService> usageApiServiceProvider;

    /**
     * Provides the Hyd-package UsageRepository, built from UsageApiService and GenericNetworkFlow.
     * It is not the same type as the one in usageRepositoryProvider2, even though the two share a
     * simple name.
     */
    private Provider<UsageRepository> usageRepositoryProvider;

    private Provider<DeviceDetailsOverviewViewModel> deviceDetailsOverviewViewModelProvider;

    private Provider<OverviewViewModel> overviewViewModelProvider;

    private Provider<WeatherApiService> weatherApiServiceProvider;

    private Provider<WeatherRepository> weatherRepositoryProvider;

    private Provider<WeatherOverviewViewModel> weatherOverviewViewModelProvider;

    private Provider<ManualRunZonesViewModel> manualRunZonesViewModelProvider;

    private Provider<ScheduleListViewModel> scheduleListViewModelProvider;

    /**
     * Built from the same two adapters as HydDeviceRepository but as a separate type. It feeds
     * ZoneViewModel, ChooseSoilSensorViewModel and SoilSensorThresholdsViewModel.
     */
    private Provider<ZoneRepository> zoneRepositoryProvider;

    private Provider<ZoneViewModel> zoneViewModelProvider;

    private Provider<BottomSheetManualRunDurationViewModel> bottomSheetManualRunDurationViewModelProvider;

    private Provider<SeasonalAdjustmentsViewModel> seasonalAdjustmentsViewModelProvider;

    private Provider<TestZoneViewModel> testZoneViewModelProvider;

    private Provider<UsageSessionDataViewModel> usageSessionDataViewModelProvider;

    private Provider<LambdaUsageApiService> lambdaUsageApiServiceProvider;

    /**
     * Passed only into IrrigationWaterUsageContainerViewModel. HydFragment and
     * SensorPairingFragment, which also take a credentials provider, read it from the dependencies
     * directly instead.
     */
    private Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

    /**
     * Provides the base-package UsageRepository, written fully qualified because the Hyd
     * UsageRepository import already owns the simple name. It is built from the executors, the
     * Lambda usage service and the device DAO.
     */
    private Provider<com.brasaren.smartwater.base.data.repositories.UsageRepository> usageRepositoryProvider2;

    /**
     * The only view model that takes both UsageRepository types. It also takes the DataStore, the
     * credentials provider and the device repository, for five inputs in all.
     */
    private Provider<IrrigationWaterUsageContainerViewModel> irrigationWaterUsageContainerViewModelProvider;

    private Provider<ActionApiService> actionApiServiceProvider;

    /**
     * Consumed only by ZoneSetupViewModel.
     */
    private Provider<ActionRepository> actionRepositoryProvider;

    private Provider<ZoneSetupViewModel> zoneSetupViewModelProvider;

    private Provider<SelectZonesViewModel> selectZonesViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<ScheduleDetailsViewModel> scheduleDetailsViewModelProvider;

    private Provider<OrderDurationViewModel> orderDurationViewModelProvider;

    private Provider<CreateSmartScheduleViewModel> createSmartScheduleViewModelProvider;

    private Provider<SensorListViewModel> sensorListViewModelProvider;

    private Provider<CustomizeSensorNameViewModel> customizeSensorNameViewModelProvider;

    private Provider<SensorPairingViewModel> sensorPairingViewModelProvider;

    private Provider<SensorPairingSuccessViewModel> sensorPairingSuccessViewModelProvider;

    private Provider<ChooseSoilSensorViewModel> chooseSoilSensorViewModelProvider;

    private Provider<SoilSensorThresholdsViewModel> soilSensorThresholdsViewModelProvider;

    private Provider<SensorDetailsViewModel> sensorDetailsViewModelProvider;

    private Provider<SensorHistoryViewModel> sensorHistoryViewModelProvider;

    /**
     * Stores the dependencies first so the inject helpers can read them, then wires every
     * provider. When the constructor returns, all provider fields are set and any inject call may
     * run.
     */
    private DfmDaggerComponentImpl(DfmModuleDependencies dfmModuleDependenciesParam) {
      this.dfmModuleDependencies = dfmModuleDependenciesParam;
      // Nothing is fetched from the dependencies here, because initialize() only connects
      // providers. An accessor that returns null therefore fails when it is first used, not at
      // construction.
      initialize(dfmModuleDependenciesParam);

    }

    /**
     * Called once per injection, so each fragment gets a new ViewModelFactory holding its own
     * DoubleCheck Lazy. That Lazy calls hydViewModelProvider.get() at most once, on its first
     * get(), and returns the same HydViewModel afterwards; until then no view model or repository
     * is built. Example: one OverviewFragment injection calls this method,
     * viewModelFactoryOfDeviceDetailsOverviewViewModel and viewModelFactoryOfOverviewViewModel,
     * producing three factories with three separate Lazies. Injecting a second OverviewFragment
     * makes three more, which share none of the first three's cached instances.
     */
    private ViewModelFactory<HydViewModel> viewModelFactoryOfHydViewModel() {
      return new ViewModelFactory<HydViewModel>(DoubleCheck.lazy(hydViewModelProvider));
    }

    /**
     * Shared by DeviceSettingsFragment and EditDeviceFragment. Example: the first get() of its
     * Lazy runs DeviceOverviewRepository (three accessors), LocationRepository (six), dataStore()
     * and ProvRepository (six), making sixteen accessor calls. appExecutors() is asked three
     * times, and deviceDao() and dataStore() twice each.
     */
    private ViewModelFactory<DeviceSettingsViewModel> viewModelFactoryOfDeviceSettingsViewModel(
        ) {
      return new ViewModelFactory<DeviceSettingsViewModel>(DoubleCheck.lazy(deviceSettingsViewModelProvider));
    }

    /**
     * Injected only into DeviceSubSettingFragment. Its view model needs just the device repository
     * and the DataStore, so a first get() makes four accessor calls: hydApiService(),
     * genericNetworkFlow() for the repository, and dataStore().
     */
    private ViewModelFactory<DeviceSubSettingViewModel> viewModelFactoryOfDeviceSubSettingViewModel(
        ) {
      return new ViewModelFactory<DeviceSubSettingViewModel>(DoubleCheck.lazy(deviceSubSettingViewModelProvider));
    }

    /**
     * Used by OverviewFragment, which injects it as its plain viewModelFactory member, and by
     * DeviceDetailsOverviewFragment. A first get() builds one IrrigationScheduleRepository and one
     * Hyd UsageRepository, with genericNetworkFlow() asked once for each.
     */
    private ViewModelFactory<DeviceDetailsOverviewViewModel> viewModelFactoryOfDeviceDetailsOverviewViewModel(
        ) {
      return new ViewModelFactory<DeviceDetailsOverviewViewModel>(DoubleCheck.lazy(deviceDetailsOverviewViewModelProvider));
    }

    /**
     * Injected into seven fragments: Overview, BottomSheetPauseDuration, ManualRunZoneStatus,
     * Zone, RecentHistorySessionData, ScheduleList and LyhZone. Each of them receives its own
     * Lazy.
     */
    private ViewModelFactory<OverviewViewModel> viewModelFactoryOfOverviewViewModel() {
      return new ViewModelFactory<OverviewViewModel>(DoubleCheck.lazy(overviewViewModelProvider));
    }

    /**
     * PrecipitationHistoryFragment uses this same view-model type instead of having one of its
     * own, so both weather fragments build WeatherOverviewViewModel from WeatherRepository and the
     * DataStore.
     */
    private ViewModelFactory<WeatherOverviewViewModel> viewModelFactoryOfWeatherOverviewViewModel(
        ) {
      return new ViewModelFactory<WeatherOverviewViewModel>(DoubleCheck.lazy(weatherOverviewViewModelProvider));
    }

    /**
     * Used by ManualRunZonesFragment and ManualRunZonesOrderDurationFragment. Its view model takes
     * only the schedule repository.
     */
    private ViewModelFactory<ManualRunZonesViewModel> viewModelFactoryOfManualRunZonesViewModel(
        ) {
      return new ViewModelFactory<ManualRunZonesViewModel>(DoubleCheck.lazy(manualRunZonesViewModelProvider));
    }

    /**
     * Used by ManualRunSchedulesFragment and ScheduleListFragment, both of which also receive a
     * Hyd factory.
     */
    private ViewModelFactory<ScheduleListViewModel> viewModelFactoryOfScheduleListViewModel() {
      return new ViewModelFactory<ScheduleListViewModel>(DoubleCheck.lazy(scheduleListViewModelProvider));
    }

    /**
     * Injected into seven fragments: Zone, ZoneDetails, ZoneManuallyAdd, SensorPairingSuccess,
     * ChooseSoilSensor, SoilSensorThresholds and LyhZone. A first get() builds both a
     * ZoneRepository and a HydDeviceRepository, which calls hydApiService() twice.
     */
    private ViewModelFactory<ZoneViewModel> viewModelFactoryOfZoneViewModel() {
      return new ViewModelFactory<ZoneViewModel>(DoubleCheck.lazy(zoneViewModelProvider));
    }

    /**
     * Injected only into BottomSheetManualRunDurationFragment. Its view model depends on nothing
     * but the schedule repository.
     */
    private ViewModelFactory<BottomSheetManualRunDurationViewModel> viewModelFactoryOfBottomSheetManualRunDurationViewModel(
        ) {
      return new ViewModelFactory<BottomSheetManualRunDurationViewModel>(DoubleCheck.lazy(bottomSheetManualRunDurationViewModelProvider));
    }

    /**
     * Taken by the Weather, WeatherStation and SeasonalAdjustments fragments. Despite their names,
     * the first two receive no weather-overview factory, only this one.
     */
    private ViewModelFactory<SeasonalAdjustmentsViewModel> viewModelFactoryOfSeasonalAdjustmentsViewModel(
        ) {
      return new ViewModelFactory<SeasonalAdjustmentsViewModel>(DoubleCheck.lazy(seasonalAdjustmentsViewModelProvider));
    }

    /**
     * Injected only into TestZoneFragment. A first get() builds both the schedule repository and
     * the device repository, each asking genericNetworkFlow() once.
     */
    private ViewModelFactory<TestZoneViewModel> viewModelFactoryOfTestZoneViewModel() {
      return new ViewModelFactory<TestZoneViewModel>(DoubleCheck.lazy(testZoneViewModelProvider));
    }

    /**
     * Shared by the recent-history, all-history and watering-history-item fragments. Its view
     * model reads only the Hyd UsageRepository and the DataStore.
     */
    private ViewModelFactory<UsageSessionDataViewModel> viewModelFactoryOfUsageSessionDataViewModel(
        ) {
      return new ViewModelFactory<UsageSessionDataViewModel>(DoubleCheck.lazy(usageSessionDataViewModelProvider));
    }

    /**
     * Used by both the container fragment and the graph fragment. Example: a first get() makes
     * nine accessor calls: two for the Hyd UsageRepository, three for the base one, dataStore(),
     * the credentials provider, and two for the device repository. genericNetworkFlow() is asked
     * twice in that count.
     */
    private ViewModelFactory<IrrigationWaterUsageContainerViewModel> viewModelFactoryOfIrrigationWaterUsageContainerViewModel(
        ) {
      return new ViewModelFactory<IrrigationWaterUsageContainerViewModel>(DoubleCheck.lazy(irrigationWaterUsageContainerViewModelProvider));
    }

    /**
     * Injected only into ZoneSetupFragment. Its view model takes just ActionRepository.
     */
    private ViewModelFactory<ZoneSetupViewModel> viewModelFactoryOfZoneSetupViewModel() {
      return new ViewModelFactory<ZoneSetupViewModel>(DoubleCheck.lazy(zoneSetupViewModelProvider));
    }

    /**
     * Injected only into SelectZonesFragment, alongside the Hyd and schedule factories.
     */
    private ViewModelFactory<SelectZonesViewModel> viewModelFactoryOfSelectZonesViewModel() {
      return new ViewModelFactory<SelectZonesViewModel>(DoubleCheck.lazy(selectZonesViewModelProvider));
    }

    /**
     * Injected next to a screen-specific factory in SelectZones, ScheduleDetails and
     * OrderDuration, and next to the Hyd factory in ScheduleFragment. That makes four fragments,
     * each with its own Lazy.
     */
    private ViewModelFactory<ScheduleViewModel> viewModelFactoryOfScheduleViewModel() {
      return new ViewModelFactory<ScheduleViewModel>(DoubleCheck.lazy(scheduleViewModelProvider));
    }

    /**
     * Injected only into ScheduleDetailsFragment, which also receives the schedule and Hyd
     * factories.
     */
    private ViewModelFactory<ScheduleDetailsViewModel> viewModelFactoryOfScheduleDetailsViewModel(
        ) {
      return new ViewModelFactory<ScheduleDetailsViewModel>(DoubleCheck.lazy(scheduleDetailsViewModelProvider));
    }

    /**
     * Injected only into OrderDurationFragment. Its view model and ScheduleViewModel both draw on
     * irrigationScheduleRepositoryProvider, but each get() builds its own repository.
     */
    private ViewModelFactory<OrderDurationViewModel> viewModelFactoryOfOrderDurationViewModel(
        ) {
      return new ViewModelFactory<OrderDurationViewModel>(DoubleCheck.lazy(orderDurationViewModelProvider));
    }

    /**
     * Injected only into CreateSmartScheduleFragment, whose single injected member is the field
     * named viewModelFactory.
     */
    private ViewModelFactory<CreateSmartScheduleViewModel> viewModelFactoryOfCreateSmartScheduleViewModel(
        ) {
      return new ViewModelFactory<CreateSmartScheduleViewModel>(DoubleCheck.lazy(createSmartScheduleViewModelProvider));
    }

    /**
     * Injected only into SensorListFragment, together with the Hyd factory. The two view models
     * take the same pair of inputs.
     */
    private ViewModelFactory<SensorListViewModel> viewModelFactoryOfSensorListViewModel() {
      return new ViewModelFactory<SensorListViewModel>(DoubleCheck.lazy(sensorListViewModelProvider));
    }

    /**
     * Injected only into CustomizeSensorNameFragment, which receives no other factory.
     */
    private ViewModelFactory<CustomizeSensorNameViewModel> viewModelFactoryOfCustomizeSensorNameViewModel(
        ) {
      return new ViewModelFactory<CustomizeSensorNameViewModel>(DoubleCheck.lazy(customizeSensorNameViewModelProvider));
    }

    /**
     * Injected only into SensorPairingFragment, after that fragment's raw iotManager() and
     * credentials fields.
     */
    private ViewModelFactory<SensorPairingViewModel> viewModelFactoryOfSensorPairingViewModel(
        ) {
      return new ViewModelFactory<SensorPairingViewModel>(DoubleCheck.lazy(sensorPairingViewModelProvider));
    }

    /**
     * Injected only into SensorPairingSuccessFragment, together with the zone factory.
     */
    private ViewModelFactory<SensorPairingSuccessViewModel> viewModelFactoryOfSensorPairingSuccessViewModel(
        ) {
      return new ViewModelFactory<SensorPairingSuccessViewModel>(DoubleCheck.lazy(sensorPairingSuccessViewModelProvider));
    }

    /**
     * Injected only into ChooseSoilSensorFragment. Its view model is built from ZoneRepository and
     * the DataStore, not from the device repository.
     */
    private ViewModelFactory<ChooseSoilSensorViewModel> viewModelFactoryOfChooseSoilSensorViewModel(
        ) {
      return new ViewModelFactory<ChooseSoilSensorViewModel>(DoubleCheck.lazy(chooseSoilSensorViewModelProvider));
    }

    /**
     * Injected only into SoilSensorThresholdsFragment, whose view model shares its two inputs with
     * ChooseSoilSensorViewModel.
     */
    private ViewModelFactory<SoilSensorThresholdsViewModel> viewModelFactoryOfSoilSensorThresholdsViewModel(
        ) {
      return new ViewModelFactory<SoilSensorThresholdsViewModel>(DoubleCheck.lazy(soilSensorThresholdsViewModelProvider));
    }

    /**
     * Injected into SensorDetailsFragment and also into SensorHistoryFragment, which takes it in
     * addition to its own history factory.
     */
    private ViewModelFactory<SensorDetailsViewModel> viewModelFactoryOfSensorDetailsViewModel(
        ) {
      return new ViewModelFactory<SensorDetailsViewModel>(DoubleCheck.lazy(sensorDetailsViewModelProvider));
    }

    /**
     * Injected only into SensorHistoryFragment. Example: if that fragment reads only this Lazy, a
     * SensorHistoryViewModel is built from dataStore() and a new Hyd UsageRepository, while no
     * SensorDetailsViewModel or HydDeviceRepository is built.
     */
    private ViewModelFactory<SensorHistoryViewModel> viewModelFactoryOfSensorHistoryViewModel(
        ) {
      return new ViewModelFactory<SensorHistoryViewModel>(DoubleCheck.lazy(sensorHistoryViewModelProvider));
    }

    /**
     * The only view model without a stored provider field. Its factory provider is created with no
     * arguments on each call, so it draws nothing from this graph. It is used by
     * WaterRestrictListFragment and AddOrUpdateWateringRestrictFragment.
     */
    private ViewModelFactory<WaterRestrictViewModel> viewModelFactoryOfWaterRestrictViewModel(
        ) {
      return new ViewModelFactory<WaterRestrictViewModel>(DoubleCheck.lazy(WaterRestrictViewModel_Factory.create()));
    }

    /**
     * Wires every provider field in dependency order. Each _Factory.create call keeps the provider
     * references it is given at that moment, so a field must be assigned before any later step
     * passes it on. Moving the HydViewModel assignment above the HydDeviceRepository assignment,
     * for instance, would hand HydViewModel_Factory a null, and the problem would show only when a
     * HydViewModel is first requested. No get() is called here, so wiring fetches no service and
     * builds no object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DfmModuleDependencies dfmModuleDependenciesParam) {
      // Adapters come first. Each wraps one accessor of the dependencies and takes nothing from
      // this graph, so adapters can move freely among themselves but must stay ahead of every
      // repository that takes them.
      this.hydApiServiceProvider = new HydApiServiceProvider(dfmModuleDependenciesParam);
      // Assigned early because six later repository providers take it, starting with the one on
      // the next step.
      this.genericNetworkFlowProvider = new GenericNetworkFlowProvider(dfmModuleDependenciesParam);
      // Repository providers take only adapters, and view-model providers take only repositories
      // plus the DataStore, so this step opens the middle layer.
      this.hydDeviceRepositoryProvider = HydDeviceRepository_Factory.create(hydApiServiceProvider, genericNetworkFlowProvider);
      // The DataStore adapter is assigned before the first view model because almost every
      // view-model provider below takes it.
      this.dataStoreProvider = new DataStoreProvider(dfmModuleDependenciesParam);
      // Needs both fields assigned on the two steps above, so it cannot move higher.
      this.hydViewModelProvider = HydViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      // The executors, DAO and Lambda adapters from here on serve only the base-package
      // repositories.
      this.appExecutorsProvider = new AppExecutorsProvider(dfmModuleDependenciesParam);
      this.lambdaDeviceOverviewServiceProvider = new LambdaDeviceOverviewServiceProvider(dfmModuleDependenciesParam);
      this.deviceDaoProvider = new DeviceDaoProvider(dfmModuleDependenciesParam);
      // Combines the executors, a Lambda service and the device DAO. The DAO adapter is reused
      // later by ProvRepository and the base UsageRepository.
      this.deviceOverviewRepositoryProvider = DeviceOverviewRepository_Factory.create(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider);
      this.locationDaoProvider = new LocationDaoProvider(dfmModuleDependenciesParam);
      this.lambdaLocationApiServiceProvider = new LambdaLocationApiServiceProvider(dfmModuleDependenciesParam);
      this.locationApiServiceProvider = new LocationApiServiceProvider(dfmModuleDependenciesParam);
      // Has six inputs. Two of them, genericNetworkFlowProvider and dataStoreProvider, were
      // assigned for earlier providers and must still precede this step.
      this.locationRepositoryProvider = LocationRepository_Factory.create(appExecutorsProvider, locationDaoProvider, lambdaLocationApiServiceProvider, locationApiServiceProvider, genericNetworkFlowProvider, dataStoreProvider);
      this.lambdaProvApiServiceProvider = new LambdaProvApiServiceProvider(dfmModuleDependenciesParam);
      this.lambdaUserApiServiceProvider = new LambdaUserApiServiceProvider(dfmModuleDependenciesParam);
      this.userDaoProvider = new UserDaoProvider(dfmModuleDependenciesParam);
      this.registrationApiServiceProvider = new RegistrationApiServiceProvider(dfmModuleDependenciesParam);
      // Reuses deviceDaoProvider from the DeviceOverviewRepository step instead of creating a
      // second adapter for the same accessor.
      this.provRepositoryProvider = ProvRepository_Factory.create(appExecutorsProvider, lambdaProvApiServiceProvider, lambdaUserApiServiceProvider, userDaoProvider, registrationApiServiceProvider, deviceDaoProvider);
      // The first view model that needs three repositories, so the device-overview, location and
      // Prov repository fields must all be set by this point.
      this.deviceSettingsViewModelProvider = DeviceSettingsViewModel_Factory.create(deviceOverviewRepositoryProvider, locationRepositoryProvider, dataStoreProvider, provRepositoryProvider);
      // Takes the same two inputs as HydViewModel and is built independently of it.
      this.deviceSubSettingViewModelProvider = DeviceSubSettingViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      this.irrigationApiServiceProvider = new IrrigationApiServiceProvider(dfmModuleDependenciesParam);
      // The schedule repository is assigned here and reused by eleven view-model providers below.
      this.irrigationScheduleRepositoryProvider = IrrigationScheduleRepository_Factory.create(irrigationApiServiceProvider, genericNetworkFlowProvider);
      this.usageApiServiceProvider = new UsageApiServiceProvider(dfmModuleDependenciesParam);
      // Wires the Hyd-package UsageRepository. The base-package one is wired later under
      // usageRepositoryProvider2.
      this.usageRepositoryProvider = UsageRepository_Factory.create(usageApiServiceProvider, genericNetworkFlowProvider);
      // Combines schedule and usage data with the DataStore, using both repository providers
      // assigned just above.
      this.deviceDetailsOverviewViewModelProvider = DeviceDetailsOverviewViewModel_Factory.create(irrigationScheduleRepositoryProvider, usageRepositoryProvider, dataStoreProvider);
      // Reuses the device repository and the DataStore from the start, together with the schedule
      // repository.
      this.overviewViewModelProvider = OverviewViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider, irrigationScheduleRepositoryProvider);
      this.weatherApiServiceProvider = new WeatherApiServiceProvider(dfmModuleDependenciesParam);
      // Follows the same adapter-plus-network-flow pattern as the other Hyd-package repositories.
      this.weatherRepositoryProvider = WeatherRepository_Factory.create(weatherApiServiceProvider, genericNetworkFlowProvider);
      // The only consumer of WeatherRepository.
      this.weatherOverviewViewModelProvider = WeatherOverviewViewModel_Factory.create(weatherRepositoryProvider, dataStoreProvider);
      this.manualRunZonesViewModelProvider = ManualRunZonesViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.scheduleListViewModelProvider = ScheduleListViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      // Built from the same hydApiService and genericNetworkFlow adapters as HydDeviceRepository,
      // but as a separate repository provider.
      this.zoneRepositoryProvider = ZoneRepository_Factory.create(hydApiServiceProvider, genericNetworkFlowProvider);
      // The first view model that takes both ZoneRepository and HydDeviceRepository, so it must
      // follow both.
      this.zoneViewModelProvider = ZoneViewModel_Factory.create(zoneRepositoryProvider, hydDeviceRepositoryProvider, dataStoreProvider);
      this.bottomSheetManualRunDurationViewModelProvider = BottomSheetManualRunDurationViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.seasonalAdjustmentsViewModelProvider = SeasonalAdjustmentsViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      this.testZoneViewModelProvider = TestZoneViewModel_Factory.create(irrigationScheduleRepositoryProvider, hydDeviceRepositoryProvider, dataStoreProvider);
      // Uses the Hyd UsageRepository, not the base one, since usageRepositoryProvider2 is not yet
      // assigned at this step.
      this.usageSessionDataViewModelProvider = UsageSessionDataViewModel_Factory.create(usageRepositoryProvider, dataStoreProvider);
      // Used only by the base UsageRepository below, which in turn feeds only the container view
      // model.
      this.lambdaUsageApiServiceProvider = new LambdaUsageApiServiceProvider(dfmModuleDependenciesParam);
      // Wires the credentials adapter. It is passed only to the container view model, while
      // fragments that need credentials read them straight from the dependencies.
      this.cognitoCachingCredentialsProvider = new CognitoCachingCredentialsProviderProvider(dfmModuleDependenciesParam);
      // The fully qualified factory name selects the base-package UsageRepository, which takes
      // executors, the Lambda usage service and the device DAO.
      this.usageRepositoryProvider2 = com.brasaren.smartwater.base.data.repositories.UsageRepository_Factory.create(appExecutorsProvider, lambdaUsageApiServiceProvider, deviceDaoProvider);
      // Depends on fields from three parts of initialize(): the Hyd UsageRepository, the base one
      // built just above, and the device repository from the start.
      this.irrigationWaterUsageContainerViewModelProvider = IrrigationWaterUsageContainerViewModel_Factory.create(usageRepositoryProvider, usageRepositoryProvider2, dataStoreProvider, cognitoCachingCredentialsProvider, hydDeviceRepositoryProvider);
      this.actionApiServiceProvider = new ActionApiServiceProvider(dfmModuleDependenciesParam);
      // Follows the same api-service plus GenericNetworkFlow pattern as the Hyd-package
      // repositories.
      this.actionRepositoryProvider = ActionRepository_Factory.create(actionApiServiceProvider, genericNetworkFlowProvider);
      this.zoneSetupViewModelProvider = ZoneSetupViewModel_Factory.create(actionRepositoryProvider);
      // The five schedule view models here each take the schedule repository as their only input.
      this.selectZonesViewModelProvider = SelectZonesViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.scheduleViewModelProvider = ScheduleViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.scheduleDetailsViewModelProvider = ScheduleDetailsViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.orderDurationViewModelProvider = OrderDurationViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      this.createSmartScheduleViewModelProvider = CreateSmartScheduleViewModel_Factory.create(irrigationScheduleRepositoryProvider);
      // The sensor view models from here to SensorDetails, apart from the two soil ones, take the
      // device repository and the DataStore, the same pair as HydViewModel.
      this.sensorListViewModelProvider = SensorListViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      this.customizeSensorNameViewModelProvider = CustomizeSensorNameViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      this.sensorPairingViewModelProvider = SensorPairingViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      this.sensorPairingSuccessViewModelProvider = SensorPairingSuccessViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      // The two soil-sensor view models use ZoneRepository instead of the device repository.
      this.chooseSoilSensorViewModelProvider = ChooseSoilSensorViewModel_Factory.create(zoneRepositoryProvider, dataStoreProvider);
      this.soilSensorThresholdsViewModelProvider = SoilSensorThresholdsViewModel_Factory.create(zoneRepositoryProvider, dataStoreProvider);
      this.sensorDetailsViewModelProvider = SensorDetailsViewModel_Factory.create(hydDeviceRepositoryProvider, dataStoreProvider);
      // Its factory takes the DataStore first and the usage repository second, the reverse of
      // UsageSessionDataViewModel. Argument order follows each create signature, and mismatched
      // types would not compile.
      this.sensorHistoryViewModelProvider = SensorHistoryViewModel_Factory.create(dataStoreProvider, usageRepositoryProvider);
    }

    /**
     * Each inject override for a fragment with injectable fields forwards to a private helper. The
     * helper's return value is dropped because the fragment is filled in place.
     */
    @Override
    public void inject(HydFragment hydFragment) {
      injectHydFragment(hydFragment);
    }

    @Override
    public void inject(DeviceSettingsFragment deviceSettingsFragment) {
      injectDeviceSettingsFragment(deviceSettingsFragment);
    }

    @Override
    public void inject(DeviceSubSettingFragment deviceSubSettingFragment) {
      injectDeviceSubSettingFragment(deviceSubSettingFragment);
    }

    /**
     * Fragments with no injected members still have an override, so callers can inject them like
     * any other. The call does nothing and reads no provider.
     */
    @Override
    public void inject(BottomSheetOrderDurationDialogFragment bottomSheetOrderDurationDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(DeviceDetailsOverviewFragment deviceDetailsOverviewFragment) {
      injectDeviceDetailsOverviewFragment(deviceDetailsOverviewFragment);
    }

    @Override
    public void inject(WeatherOverviewFragment weatherOverviewFragment) {
      injectWeatherOverviewFragment(weatherOverviewFragment);
    }

    @Override
    public void inject(PrecipitationHistoryFragment precipitationHistoryFragment) {
      injectPrecipitationHistoryFragment(precipitationHistoryFragment);
    }

    @Override
    public void inject(ManualRunZonesFragment manualRunZonesFragment) {
      injectManualRunZonesFragment(manualRunZonesFragment);
    }

    @Override
    public void inject(ManualRunSchedulesFragment manualRunSchedulesFragment) {
      injectManualRunSchedulesFragment(manualRunSchedulesFragment);
    }

    @Override
    public void inject(ManualRunZonesOrderDurationFragment manualRunZonesOrderDurationFragment) {
      injectManualRunZonesOrderDurationFragment(manualRunZonesOrderDurationFragment);
    }

    @Override
    public void inject(BottomSheetPauseDurationFragment bottomSheetPauseDurationFragment) {
      injectBottomSheetPauseDurationFragment(bottomSheetPauseDurationFragment);
    }

    @Override
    public void inject(ManualRunZoneStatusFragment manualRunZoneStatusFragment) {
      injectManualRunZoneStatusFragment(manualRunZoneStatusFragment);
    }

    @Override
    public void inject(ManualRunOverviewFragment manualRunOverviewFragment) {
      // No members to inject.
    }

    @Override
    public void inject(ZoneListFragment zoneListFragment) {
      injectZoneListFragment(zoneListFragment);
    }

    @Override
    public void inject(ZoneFragment zoneFragment) {
      injectZoneFragment(zoneFragment);
    }

    @Override
    public void inject(BottomSheetManualRunDurationFragment bottomSheetManualRunDurationFragment) {
      injectBottomSheetManualRunDurationFragment(bottomSheetManualRunDurationFragment);
    }

    @Override
    public void inject(ZoneDetailsFragment zoneDetailsFragment) {
      injectZoneDetailsFragment(zoneDetailsFragment);
    }

    @Override
    public void inject(WeatherFragment weatherFragment) {
      injectWeatherFragment(weatherFragment);
    }

    @Override
    public void inject(WeatherStationFragment weatherStationFragment) {
      injectWeatherStationFragment(weatherStationFragment);
    }

    @Override
    public void inject(SeasonalAdjustmentsFragment seasonalAdjustmentsFragment) {
      injectSeasonalAdjustmentsFragment(seasonalAdjustmentsFragment);
    }

    @Override
    public void inject(ZoneSubDetailsFragment zoneSubDetailsFragment) {
      injectZoneSubDetailsFragment(zoneSubDetailsFragment);
    }

    @Override
    public void inject(DurationBottomSheetDialogFragment durationBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(TestZoneFragment testZoneFragment) {
      injectTestZoneFragment(testZoneFragment);
    }

    @Override
    public void inject(RecentHistorySessionDataFragment recentHistorySessionDataFragment) {
      injectRecentHistorySessionDataFragment(recentHistorySessionDataFragment);
    }

    @Override
    public void inject(IrrigationWaterUsageContainerFragment irrigationWaterUsageContainerFragment) {
      injectIrrigationWaterUsageContainerFragment(irrigationWaterUsageContainerFragment);
    }

    @Override
    public void inject(IrrigationWaterUsageGraphFragment irrigationWaterUsageGraphFragment) {
      injectIrrigationWaterUsageGraphFragment(irrigationWaterUsageGraphFragment);
    }

    @Override
    public void inject(AllHistorySessionDataFragment allHistorySessionDataFragment) {
      injectAllHistorySessionDataFragment(allHistorySessionDataFragment);
    }

    @Override
    public void inject(WateringHistoryItemDetailsFragment wateringHistoryItemDetailsFragment) {
      injectWateringHistoryItemDetailsFragment(wateringHistoryItemDetailsFragment);
    }

    @Override
    public void inject(FrequencyBottomSheetDialogFragment frequencyBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(RunBottomSheetDialogFragment runBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(TimeBottomSheetDialogFragment timeBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(EditDeviceFragment editDeviceFragment) {
      injectEditDeviceFragment(editDeviceFragment);
    }

    @Override
    public void inject(ZoneDiagnosticsFragment zoneDiagnosticsFragment) {
      injectZoneDiagnosticsFragment(zoneDiagnosticsFragment);
    }

    @Override
    public void inject(ZoneDiagnosticsResultFragment zoneDiagnosticsResultFragment) {
      injectZoneDiagnosticsResultFragment(zoneDiagnosticsResultFragment);
    }

    @Override
    public void inject(ZoneConfigurationFragment zoneConfigurationFragment) {
      injectZoneConfigurationFragment(zoneConfigurationFragment);
    }

    @Override
    public void inject(StationOptionsBottomSheetDialogFragment stationOptionsBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(ZoneDetectionTroubleshootBottomSheetDialogFragment zoneDetectionTroubleshootBottomSheetDialogFragment) {
      injectZoneDetectionTroubleshootBottomSheetDialogFragment(zoneDetectionTroubleshootBottomSheetDialogFragment);
    }

    @Override
    public void inject(ZoneManuallyAddFragment zoneManuallyAddFragment) {
      injectZoneManuallyAddFragment(zoneManuallyAddFragment);
    }

    @Override
    public void inject(ZoneSetupFragment zoneSetupFragment) {
      injectZoneSetupFragment(zoneSetupFragment);
    }

    @Override
    public void inject(UsageHomeFragment usageHomeFragment) {
      // No members to inject.
    }

    @Override
    public void inject(ScheduleListFragment scheduleListFragment) {
      injectScheduleListFragment(scheduleListFragment);
    }

    @Override
    public void inject(SelectZonesFragment selectZonesFragment) {
      injectSelectZonesFragment(selectZonesFragment);
    }

    @Override
    public void inject(ScheduleDetailsFragment scheduleDetailsFragment) {
      injectScheduleDetailsFragment(scheduleDetailsFragment);
    }

    @Override
    public void inject(OrderDurationFragment orderDurationFragment) {
      injectOrderDurationFragment(orderDurationFragment);
    }

    @Override
    public void inject(CreateSmartScheduleFragment createSmartScheduleFragment) {
      injectCreateSmartScheduleFragment(createSmartScheduleFragment);
    }

    @Override
    public void inject(ScheduleFragment scheduleFragment) {
      injectScheduleFragment(scheduleFragment);
    }

    @Override
    public void inject(SensorListFragment sensorListFragment) {
      injectSensorListFragment(sensorListFragment);
    }

    @Override
    public void inject(CustomizeSensorNameFragment customizeSensorNameFragment) {
      injectCustomizeSensorNameFragment(customizeSensorNameFragment);
    }

    @Override
    public void inject(SensorPairingFragment sensorPairingFragment) {
      injectSensorPairingFragment(sensorPairingFragment);
    }

    @Override
    public void inject(SensorPairingSuccessFragment sensorPairingSuccessFragment) {
      injectSensorPairingSuccessFragment(sensorPairingSuccessFragment);
    }

    @Override
    public void inject(SensorNotPairingBottomSheetDialogFragment sensorNotPairingBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(ChooseSoilSensorFragment chooseSoilSensorFragment) {
      injectChooseSoilSensorFragment(chooseSoilSensorFragment);
    }

    @Override
    public void inject(SoilSensorThresholdsFragment soilSensorThresholdsFragment) {
      injectSoilSensorThresholdsFragment(soilSensorThresholdsFragment);
    }

    @Override
    public void inject(SensorDetailsFragment sensorDetailsFragment) {
      injectSensorDetailsFragment(sensorDetailsFragment);
    }

    @Override
    public void inject(SensorHistoryFragment sensorHistoryFragment) {
      injectSensorHistoryFragment(sensorHistoryFragment);
    }

    @Override
    public void inject(WaterRestrictListFragment waterRestrictListFragment) {
      injectWaterRestrictListFragment(waterRestrictListFragment);
    }

    @Override
    public void inject(DateSelectBottomSheetDialogFragment dateSelectBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(RestrictFrequencyBottomSheetDialogFragment restrictFrequencyBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(TimeSelectBottomSheetDialogFragment timeSelectBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(WaterRestrictOverrideBottomSheetDialogFragment waterRestrictOverrideBottomSheetDialogFragment) {
      // No members to inject.
    }

    @Override
    public void inject(AddOrUpdateWateringRestrictFragment addOrUpdateWateringRestrictFragment) {
      injectAddOrUpdateWateringRestrictFragment(addOrUpdateWateringRestrictFragment);
    }

    @Override
    public void inject(LyhZoneFragment lyhZoneFragment) {
      injectLyhZoneFragment(lyhZoneFragment);
    }

    @Override
    public void inject(EditPhotoBottomSheetDialogFragment editPhotoBottomSheetDialogFragment) {
      // No members to inject.
    }

    /**
     * Fills three fields. The two non-view-model fields come straight from iotManager() and
     * cognitoCachingCredentialsProvider() on each injection, so a null from either throws
     * NullPointerException here rather than later inside the fragment. The HydViewModel factory is
     * new for this fragment, and its Lazy builds nothing until first read.
     */
    private HydFragment injectHydFragment(HydFragment instance) {
      HydFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      // The injector's mqttManager member is filled from the iotManager() accessor. Because the
      // two names differ, trace this value by the accessor name.
      HydFragment_MembersInjector.injectMqttManager(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.iotManager()));
      HydFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      return instance;
    }

    /**
     * Receives the Hyd factory and the device-settings factory, each with a separate Lazy.
     */
    private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      DeviceSettingsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      DeviceSettingsFragment_MembersInjector.injectDeviceSettingsViewModelFactory(instance, viewModelFactoryOfDeviceSettingsViewModel());
      return instance;
    }

    /**
     * Fills a single member from the device sub-setting factory. The injector's member name ends
     * in SettingsViewModelFactory, which differs from the factory method's name.
     */
    private DeviceSubSettingFragment injectDeviceSubSettingFragment(DeviceSubSettingFragment instance) {
      DeviceSubSettingFragment_MembersInjector.injectDeviceSubSettingsViewModelFactory(instance, viewModelFactoryOfDeviceSubSettingViewModel());
      return instance;
    }

    /**
     * Receives three factories. The DeviceDetailsOverview one goes into the member injected as the
     * plain viewModelFactory.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      OverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfDeviceDetailsOverviewViewModel());
      OverviewFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Gets only the device-details factory, so this fragment's Lazy is separate from the one
     * OverviewFragment holds for the same view-model type.
     */
    private DeviceDetailsOverviewFragment injectDeviceDetailsOverviewFragment(
        DeviceDetailsOverviewFragment instance) {
      DeviceDetailsOverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfDeviceDetailsOverviewViewModel());
      return instance;
    }

    /**
     * Gets only the weather-overview factory. A first get() calls weatherApiService(),
     * genericNetworkFlow() and dataStore().
     */
    private WeatherOverviewFragment injectWeatherOverviewFragment(WeatherOverviewFragment instance) {
      WeatherOverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfWeatherOverviewViewModel());
      return instance;
    }

    /**
     * Uses the weather-overview factory, so it builds the same WeatherOverviewViewModel type as
     * WeatherOverviewFragment, though through a different Lazy.
     */
    private PrecipitationHistoryFragment injectPrecipitationHistoryFragment(
        PrecipitationHistoryFragment instance) {
      PrecipitationHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfWeatherOverviewViewModel());
      return instance;
    }

    /**
     * Gets the Hyd and manual-run factories, in that order. The order of member injections here
     * has no effect because no factory reads another.
     */
    private ManualRunZonesFragment injectManualRunZonesFragment(ManualRunZonesFragment instance) {
      ManualRunZonesFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      ManualRunZonesFragment_MembersInjector.injectManualRunZonesViewModelFactory(instance, viewModelFactoryOfManualRunZonesViewModel());
      return instance;
    }

    /**
     * Pairs the Hyd factory with the schedule-list factory.
     */
    private ManualRunSchedulesFragment injectManualRunSchedulesFragment(
        ManualRunSchedulesFragment instance) {
      ManualRunSchedulesFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      ManualRunSchedulesFragment_MembersInjector.injectScheduleListViewModelFactory(instance, viewModelFactoryOfScheduleListViewModel());
      return instance;
    }

    /**
     * The DataStore here is read from the dependencies directly, not through dataStoreProvider.
     * Both routes end at the same accessor, so the fragment and its view models get whatever
     * dataStore() returns at their respective call times.
     */
    private ManualRunZonesOrderDurationFragment injectManualRunZonesOrderDurationFragment(
        ManualRunZonesOrderDurationFragment instance) {
      ManualRunZonesOrderDurationFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      ManualRunZonesOrderDurationFragment_MembersInjector.injectManualRunZonesViewModelFactory(instance, viewModelFactoryOfManualRunZonesViewModel());
      ManualRunZonesOrderDurationFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Gets only the overview factory, the same view-model type that ZoneFragment and
     * ScheduleListFragment receive.
     */
    private BottomSheetPauseDurationFragment injectBottomSheetPauseDurationFragment(
        BottomSheetPauseDurationFragment instance) {
      BottomSheetPauseDurationFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Like BottomSheetPauseDurationFragment, this fragment is given only an overview factory.
     */
    private ManualRunZoneStatusFragment injectManualRunZoneStatusFragment(
        ManualRunZoneStatusFragment instance) {
      ManualRunZoneStatusFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Gets only the Hyd factory.
     */
    private ZoneListFragment injectZoneListFragment(ZoneListFragment instance) {
      ZoneListFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Receives three factories, each with a new Lazy. None of the three view models is built until
     * that Lazy's first get().
     */
    private ZoneFragment injectZoneFragment(ZoneFragment instance) {
      ZoneFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      ZoneFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      ZoneFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Gets only the manual-run-duration factory, whose view model takes just the schedule
     * repository.
     */
    private BottomSheetManualRunDurationFragment injectBottomSheetManualRunDurationFragment(
        BottomSheetManualRunDurationFragment instance) {
      BottomSheetManualRunDurationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfBottomSheetManualRunDurationViewModel());
      return instance;
    }

    /**
     * Mixes raw objects with a view-model factory. HydApiService, GenericNetworkFlow and the
     * DataStore come straight from the dependencies and are null-checked now, while the
     * ZoneViewModel factory defers all building to its Lazy.
     */
    private ZoneDetailsFragment injectZoneDetailsFragment(ZoneDetailsFragment instance) {
      ZoneDetailsFragment_MembersInjector.injectHydApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.hydApiService()));
      ZoneDetailsFragment_MembersInjector.injectGenericNetworkFlow(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow()));
      ZoneDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      ZoneDetailsFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      return instance;
    }

    /**
     * WeatherFragment receives only the seasonal-adjustments factory.
     */
    private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
      WeatherFragment_MembersInjector.injectSeasonalAdjustsViewModelFactory(instance, viewModelFactoryOfSeasonalAdjustmentsViewModel());
      return instance;
    }

    /**
     * Receives the same single seasonal-adjustments factory as WeatherFragment.
     */
    private WeatherStationFragment injectWeatherStationFragment(WeatherStationFragment instance) {
      WeatherStationFragment_MembersInjector.injectSeasonalAdjustsViewModelFactory(instance, viewModelFactoryOfSeasonalAdjustmentsViewModel());
      return instance;
    }

    /**
     * Adds the Hyd factory to the seasonal-adjustments factory that the two weather fragments also
     * receive.
     */
    private SeasonalAdjustmentsFragment injectSeasonalAdjustmentsFragment(
        SeasonalAdjustmentsFragment instance) {
      SeasonalAdjustmentsFragment_MembersInjector.injectSeasonalAdjustsViewModelFactory(instance, viewModelFactoryOfSeasonalAdjustmentsViewModel());
      SeasonalAdjustmentsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Takes no view-model factory at all, only three raw objects, each fetched and null-checked at
     * injection time.
     */
    private ZoneSubDetailsFragment injectZoneSubDetailsFragment(ZoneSubDetailsFragment instance) {
      ZoneSubDetailsFragment_MembersInjector.injectHydApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.hydApiService()));
      ZoneSubDetailsFragment_MembersInjector.injectGenericNetworkFlow(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow()));
      ZoneSubDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Gets only the test-zone factory.
     */
    private TestZoneFragment injectTestZoneFragment(TestZoneFragment instance) {
      TestZoneFragment_MembersInjector.injectTestZoneViewModelFactory(instance, viewModelFactoryOfTestZoneViewModel());
      return instance;
    }

    /**
     * Receives three factories for three view-model types: usage sessions, Hyd and overview.
     */
    private RecentHistorySessionDataFragment injectRecentHistorySessionDataFragment(
        RecentHistorySessionDataFragment instance) {
      RecentHistorySessionDataFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfUsageSessionDataViewModel());
      RecentHistorySessionDataFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      RecentHistorySessionDataFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Gets only the container factory. Its first get() builds both usage repositories.
     */
    private IrrigationWaterUsageContainerFragment injectIrrigationWaterUsageContainerFragment(
        IrrigationWaterUsageContainerFragment instance) {
      IrrigationWaterUsageContainerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfIrrigationWaterUsageContainerViewModel());
      return instance;
    }

    /**
     * The graph fragment receives the container's view-model type through its own factory and
     * Lazy, and the DataStore is read raw.
     */
    private IrrigationWaterUsageGraphFragment injectIrrigationWaterUsageGraphFragment(
        IrrigationWaterUsageGraphFragment instance) {
      IrrigationWaterUsageGraphFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      IrrigationWaterUsageGraphFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfIrrigationWaterUsageContainerViewModel());
      return instance;
    }

    /**
     * Gets only the usage-session factory, like the recent-history fragment minus the Hyd and
     * overview factories.
     */
    private AllHistorySessionDataFragment injectAllHistorySessionDataFragment(
        AllHistorySessionDataFragment instance) {
      AllHistorySessionDataFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfUsageSessionDataViewModel());
      return instance;
    }

    /**
     * Pairs the usage-session factory with the Hyd factory.
     */
    private WateringHistoryItemDetailsFragment injectWateringHistoryItemDetailsFragment(
        WateringHistoryItemDetailsFragment instance) {
      WateringHistoryItemDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfUsageSessionDataViewModel());
      WateringHistoryItemDetailsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Receives the same pair of factories as DeviceSettingsFragment, but as new instances with
     * their own Lazies.
     */
    private EditDeviceFragment injectEditDeviceFragment(EditDeviceFragment instance) {
      EditDeviceFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      EditDeviceFragment_MembersInjector.injectDeviceSettingsViewModelFactory(instance, viewModelFactoryOfDeviceSettingsViewModel());
      return instance;
    }

    /**
     * The zone-diagnostics fragments and ZoneConfigurationFragment each receive only a Hyd
     * factory.
     */
    private ZoneDiagnosticsFragment injectZoneDiagnosticsFragment(ZoneDiagnosticsFragment instance) {
      ZoneDiagnosticsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    private ZoneDiagnosticsResultFragment injectZoneDiagnosticsResultFragment(
        ZoneDiagnosticsResultFragment instance) {
      ZoneDiagnosticsResultFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    private ZoneConfigurationFragment injectZoneConfigurationFragment(
        ZoneConfigurationFragment instance) {
      ZoneConfigurationFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * A bottom sheet with a raw service and a raw network-flow member and no view-model factory.
     * Both are fetched from the dependencies on each injection.
     */
    private ZoneDetectionTroubleshootBottomSheetDialogFragment injectZoneDetectionTroubleshootBottomSheetDialogFragment(
        ZoneDetectionTroubleshootBottomSheetDialogFragment instance) {
      ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector.injectHydApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.hydApiService()));
      ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector.injectGenericNetworkFlow(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow()));
      return instance;
    }

    /**
     * Gets only the zone factory.
     */
    private ZoneManuallyAddFragment injectZoneManuallyAddFragment(ZoneManuallyAddFragment instance) {
      ZoneManuallyAddFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      return instance;
    }

    /**
     * Receives ActionApiService raw and also a ZoneSetupViewModel factory whose ActionRepository
     * reaches the same actionApiService() accessor through actionApiServiceProvider. Both paths
     * therefore fetch the service by the same call.
     */
    private ZoneSetupFragment injectZoneSetupFragment(ZoneSetupFragment instance) {
      ZoneSetupFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      ZoneSetupFragment_MembersInjector.injectActionApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.actionApiService()));
      ZoneSetupFragment_MembersInjector.injectGenericNetworkFlow(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow()));
      ZoneSetupFragment_MembersInjector.injectZoneSetupViewModelFactory(instance, viewModelFactoryOfZoneSetupViewModel());
      return instance;
    }

    /**
     * Receives three factories: schedule list, Hyd and overview.
     */
    private ScheduleListFragment injectScheduleListFragment(ScheduleListFragment instance) {
      ScheduleListFragment_MembersInjector.injectScheduleListViewModelFactory(instance, viewModelFactoryOfScheduleListViewModel());
      ScheduleListFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      ScheduleListFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Receives three factories. The Hyd and schedule factories here are independent of those given
     * to any other fragment.
     */
    private SelectZonesFragment injectSelectZonesFragment(SelectZonesFragment instance) {
      SelectZonesFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      SelectZonesFragment_MembersInjector.injectSelectZonesViewModelFactory(instance, viewModelFactoryOfSelectZonesViewModel());
      SelectZonesFragment_MembersInjector.injectScheduleViewModelFactory(instance, viewModelFactoryOfScheduleViewModel());
      return instance;
    }

    /**
     * Receives the details, schedule and Hyd factories, in that order.
     */
    private ScheduleDetailsFragment injectScheduleDetailsFragment(ScheduleDetailsFragment instance) {
      ScheduleDetailsFragment_MembersInjector.injectScheduleDetailsViewModelFactory(instance, viewModelFactoryOfScheduleDetailsViewModel());
      ScheduleDetailsFragment_MembersInjector.injectScheduleViewModelFactory(instance, viewModelFactoryOfScheduleViewModel());
      ScheduleDetailsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Combines the order-duration factory with the schedule factory. Both view models take the
     * schedule repository provider, though each builds its own repository.
     */
    private OrderDurationFragment injectOrderDurationFragment(OrderDurationFragment instance) {
      OrderDurationFragment_MembersInjector.injectOrderDurationViewModelFactory(instance, viewModelFactoryOfOrderDurationViewModel());
      OrderDurationFragment_MembersInjector.injectScheduleViewModelFactory(instance, viewModelFactoryOfScheduleViewModel());
      return instance;
    }

    /**
     * Its single member is named viewModelFactory but holds the smart-schedule factory.
     */
    private CreateSmartScheduleFragment injectCreateSmartScheduleFragment(
        CreateSmartScheduleFragment instance) {
      CreateSmartScheduleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfCreateSmartScheduleViewModel());
      return instance;
    }

    /**
     * Pairs the Hyd factory with the schedule factory.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      ScheduleFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      ScheduleFragment_MembersInjector.injectScheduleViewModelFactory(instance, viewModelFactoryOfScheduleViewModel());
      return instance;
    }

    /**
     * Pairs the Hyd factory with the sensor-list factory.
     */
    private SensorListFragment injectSensorListFragment(SensorListFragment instance) {
      SensorListFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      SensorListFragment_MembersInjector.injectSensorListViewModelFactory(instance, viewModelFactoryOfSensorListViewModel());
      return instance;
    }

    /**
     * Gets only the sensor-name factory.
     */
    private CustomizeSensorNameFragment injectCustomizeSensorNameFragment(
        CustomizeSensorNameFragment instance) {
      CustomizeSensorNameFragment_MembersInjector.injectCustomizeSensorNameViewModelFactory(instance, viewModelFactoryOfCustomizeSensorNameViewModel());
      return instance;
    }

    /**
     * Like HydFragment, fetches iotManager() and the credentials provider raw at injection time,
     * then adds the sensor-pairing factory.
     */
    private SensorPairingFragment injectSensorPairingFragment(SensorPairingFragment instance) {
      SensorPairingFragment_MembersInjector.injectMqttManager(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.iotManager()));
      SensorPairingFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      SensorPairingFragment_MembersInjector.injectSensorPairingViewModelFactory(instance, viewModelFactoryOfSensorPairingViewModel());
      return instance;
    }

    /**
     * Pairs the pairing-success factory with the zone factory.
     */
    private SensorPairingSuccessFragment injectSensorPairingSuccessFragment(
        SensorPairingSuccessFragment instance) {
      SensorPairingSuccessFragment_MembersInjector.injectSensorPairingSuccessViewModelFactory(instance, viewModelFactoryOfSensorPairingSuccessViewModel());
      SensorPairingSuccessFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      return instance;
    }

    /**
     * Receives three factories: soil-sensor choice, zone and Hyd.
     */
    private ChooseSoilSensorFragment injectChooseSoilSensorFragment(ChooseSoilSensorFragment instance) {
      ChooseSoilSensorFragment_MembersInjector.injectChooseSoilSensorViewModelFactory(instance, viewModelFactoryOfChooseSoilSensorViewModel());
      ChooseSoilSensorFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      ChooseSoilSensorFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * Pairs the thresholds factory with the zone factory.
     */
    private SoilSensorThresholdsFragment injectSoilSensorThresholdsFragment(
        SoilSensorThresholdsFragment instance) {
      SoilSensorThresholdsFragment_MembersInjector.injectSoilSensorThresholdsViewModelFactory(instance, viewModelFactoryOfSoilSensorThresholdsViewModel());
      SoilSensorThresholdsFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      return instance;
    }

    /**
     * Pairs the sensor-details factory with the Hyd factory.
     */
    private SensorDetailsFragment injectSensorDetailsFragment(SensorDetailsFragment instance) {
      SensorDetailsFragment_MembersInjector.injectSensorDetailsViewModelFactory(instance, viewModelFactoryOfSensorDetailsViewModel());
      SensorDetailsFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      return instance;
    }

    /**
     * The sensor-details factory is injected through injectSensorDetailsViewModelFactory, the same
     * member name as in SensorDetailsFragment, but the two fragments get separate factories.
     */
    private SensorHistoryFragment injectSensorHistoryFragment(SensorHistoryFragment instance) {
      SensorHistoryFragment_MembersInjector.injectSensorDetailsViewModelFactory(instance, viewModelFactoryOfSensorDetailsViewModel());
      SensorHistoryFragment_MembersInjector.injectSensorHistoryViewModelFactory(instance, viewModelFactoryOfSensorHistoryViewModel());
      return instance;
    }

    /**
     * Both water-restriction fragments get a WaterRestrictViewModel factory whose provider takes
     * nothing from this graph, plus a Hyd factory.
     */
    private WaterRestrictListFragment injectWaterRestrictListFragment(
        WaterRestrictListFragment instance) {
      WaterRestrictListFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      WaterRestrictListFragment_MembersInjector.injectWaterRestrictViewModelFactory(instance, viewModelFactoryOfWaterRestrictViewModel());
      return instance;
    }

    /**
     * Receives the same two factory types as WaterRestrictListFragment, each newly made.
     */
    private AddOrUpdateWateringRestrictFragment injectAddOrUpdateWateringRestrictFragment(
        AddOrUpdateWateringRestrictFragment instance) {
      AddOrUpdateWateringRestrictFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      AddOrUpdateWateringRestrictFragment_MembersInjector.injectWaterRestrictViewModelFactory(instance, viewModelFactoryOfWaterRestrictViewModel());
      return instance;
    }

    /**
     * Receives the same three factory types as ZoneFragment.
     */
    private LyhZoneFragment injectLyhZoneFragment(LyhZoneFragment instance) {
      LyhZoneFragment_MembersInjector.injectZoneViewModelFactory(instance, viewModelFactoryOfZoneViewModel());
      LyhZoneFragment_MembersInjector.injectHydViewModelFactory(instance, viewModelFactoryOfHydViewModel());
      LyhZoneFragment_MembersInjector.injectOverviewViewModelFactory(instance, viewModelFactoryOfOverviewViewModel());
      return instance;
    }

    /**
     * Adapts the hydApiService() accessor to a Provider. get() calls the accessor every time and
     * keeps nothing, so whether repeated calls see one service or several depends only on the
     * dependencies object. A null return throws NullPointerException through
     * checkNotNullFromComponent. Every adapter class below follows this pattern with a different
     * accessor.
     */
    private static final class HydApiServiceProvider implements Provider<HydApiService> {
      /**
       * A static nested class cannot reach the component's field, so each adapter keeps its own
       * reference to the same dependencies object.
       */
      private final DfmModuleDependencies dfmModuleDependencies;

      HydApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public HydApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.hydApiService());
      }
    }

    /**
     * Consumed by seven repository providers. Each of them calls genericNetworkFlow() whenever its
     * own get() runs.
     */
    private static final class GenericNetworkFlowProvider implements Provider<GenericNetworkFlow> {
      private final DfmModuleDependencies dfmModuleDependencies;

      GenericNetworkFlowProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public GenericNetworkFlow get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow());
      }
    }

    /**
     * Feeds LocationRepository and most view-model providers. The inject helpers that need a
     * DataStore bypass it and call dataStore() themselves.
     */
    private static final class DataStoreProvider implements Provider<DataStore<Preferences>> {
      private final DfmModuleDependencies dfmModuleDependencies;

      DataStoreProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public DataStore<Preferences> get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore());
      }
    }

    /**
     * Only base-package repositories take executors: DeviceOverview, Location, Prov and the base
     * UsageRepository.
     */
    private static final class AppExecutorsProvider implements Provider<AppExecutors> {
      private final DfmModuleDependencies dfmModuleDependencies;

      AppExecutorsProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public AppExecutors get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors());
      }
    }

    /**
     * An input to DeviceOverviewRepository only.
     */
    private static final class LambdaDeviceOverviewServiceProvider implements Provider<LambdaDeviceOverviewService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaDeviceOverviewServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaDeviceOverviewService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService());
      }
    }

    /**
     * Shared by three repository providers: DeviceOverview, Prov and the base UsageRepository.
     */
    private static final class DeviceDaoProvider implements Provider<DeviceDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      DeviceDaoProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public DeviceDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao());
      }
    }

    /**
     * An input to LocationRepository only.
     */
    private static final class LocationDaoProvider implements Provider<LocationDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LocationDaoProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LocationDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.locationDao());
      }
    }

    /**
     * An input to LocationRepository only, alongside the LocationApiService adapter below.
     */
    private static final class LambdaLocationApiServiceProvider implements Provider<LambdaLocationApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaLocationApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaLocationApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaLocationApiService());
      }
    }

    /**
     * The second location service adapter. LocationRepository takes both.
     */
    private static final class LocationApiServiceProvider implements Provider<LocationApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LocationApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LocationApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.locationApiService());
      }
    }

    /**
     * An input to ProvRepository only.
     */
    private static final class LambdaProvApiServiceProvider implements Provider<LambdaProvApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaProvApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaProvApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaProvApiService());
      }
    }

    /**
     * An input to ProvRepository only.
     */
    private static final class LambdaUserApiServiceProvider implements Provider<LambdaUserApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaUserApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaUserApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaUserApiService());
      }
    }

    /**
     * ProvRepository is the only provider that takes the user DAO.
     */
    private static final class UserDaoProvider implements Provider<UserDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      UserDaoProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public UserDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.userDao());
      }
    }

    /**
     * An input to ProvRepository only.
     */
    private static final class RegistrationApiServiceProvider implements Provider<RegistrationApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      RegistrationApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public RegistrationApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.registrationApiService());
      }
    }

    /**
     * Feeds IrrigationScheduleRepository, which in turn feeds eleven view-model providers.
     */
    private static final class IrrigationApiServiceProvider implements Provider<IrrigationApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      IrrigationApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public IrrigationApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.irrigationApiService());
      }
    }

    /**
     * Feeds the Hyd-package UsageRepository. The base-package one uses the Lambda usage adapter
     * instead.
     */
    private static final class UsageApiServiceProvider implements Provider<UsageApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      UsageApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public UsageApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.usageApiService());
      }
    }

    /**
     * Feeds WeatherRepository only, which is used only by WeatherOverviewViewModel.
     */
    private static final class WeatherApiServiceProvider implements Provider<WeatherApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      WeatherApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public WeatherApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.weatherApiService());
      }
    }

    /**
     * Feeds the base-package UsageRepository only.
     */
    private static final class LambdaUsageApiServiceProvider implements Provider<LambdaUsageApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaUsageApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaUsageApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaUsageApiService());
      }
    }

    /**
     * The doubled name comes from wrapping a type whose own name already ends in Provider; this
     * class is the Dagger Provider around it. It is used only by the container view model.
     */
    private static final class CognitoCachingCredentialsProviderProvider implements Provider<CognitoCachingCredentialsProvider> {
      private final DfmModuleDependencies dfmModuleDependencies;

      CognitoCachingCredentialsProviderProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public CognitoCachingCredentialsProvider get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider());
      }
    }

    /**
     * Feeds ActionRepository. ZoneSetupFragment reaches the same accessor directly.
     */
    private static final class ActionApiServiceProvider implements Provider<ActionApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      ActionApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public ActionApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.actionApiService());
      }
    }
  }
}
