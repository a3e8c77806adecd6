/*
 * Builds the object graph for the vak screens from a single DfmModuleDependencies object, and
 * writes the resulting objects into fragments when asked. A caller gets a factory from factory()
 * and passes the dependencies to create. That returns a component whose constructor wires all
 * provider fields once, in initialize. Each inject call then gives the fragment two kinds of
 * values: some read straight from the dependencies object, and fresh ViewModelFactory objects that
 * lazily build one of three view models. The provider fields set during construction are the only
 * state shared between inject calls, and the component adds no caching of its own on top of them.
 */
package com.brasaren.smartwater.vak.dagger;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaLocationApiService;
import com.brasaren.smartwater.base.api.LambdaPresetApiService;
import com.brasaren.smartwater.base.api.LocationApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.local.LocationDao;
import com.brasaren.smartwater.base.data.local.PresetDao;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.PresetRepository;
import com.brasaren.smartwater.base.data.repositories.PresetRepository_Factory;
import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment;
import com.brasaren.smartwater.ui.DeviceNotificationFragment;
import com.brasaren.smartwater.vak.VakFragment;
import com.brasaren.smartwater.vak.VakFragment_MembersInjector;
import com.brasaren.smartwater.vak.VakViewModel;
import com.brasaren.smartwater.vak.VakViewModel_Factory;
import com.brasaren.smartwater.vak.ui.overview.BatteryWifiStatusCardFragment;
import com.brasaren.smartwater.vak.ui.overview.BatteryWifiStatusCardFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.EditDeviceFragment;
import com.brasaren.smartwater.vak.ui.overview.EditDeviceFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.LiveControlFragment;
import com.brasaren.smartwater.vak.ui.overview.LiveControlFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.OverviewFragment;
import com.brasaren.smartwater.vak.ui.overview.OverviewFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment;
import com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment;
import com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment;
import com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetBottomSheetConfirmationDialogFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetBottomSheetConfirmationDialogFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetListFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetListFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetListViewModel;
import com.brasaren.smartwater.vak.ui.presets.PresetListViewModel_Factory;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardChoiceFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardChoiceFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardMqttFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardMqttFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardViewModel;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardViewModel_Factory;
import com.brasaren.smartwater.vak.ui.presets.PresetsBottomSheetDialogFragment;
import com.brasaren.smartwater.vak.ui.presets.PresetsBottomSheetDialogFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.DefaultTemperatureFragment;
import com.brasaren.smartwater.vak.ui.settings.DefaultTemperatureFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.DeviceSettingsFragment;
import com.brasaren.smartwater.vak.ui.settings.DeviceSettingsFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.FaucetAutoShutoffFragment;
import com.brasaren.smartwater.vak.ui.settings.FaucetAutoShutoffFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.FlowControlFragment;
import com.brasaren.smartwater.vak.ui.settings.FlowControlFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.GestureModeViewFragment;
import com.brasaren.smartwater.vak.ui.settings.GestureModeViewFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.VoiceAndSensorTimeoutFragment;
import com.brasaren.smartwater.vak.ui.settings.VoiceAndSensorTimeoutFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.settings.VoiceCommandTimeoutFragment;
import com.brasaren.smartwater.vak.ui.settings.VoiceCommandTimeoutFragment_MembersInjector;
import com.brasaren.smartwater.vak.ui.tips.TipsFragment;
import com.brasaren.smartwater.vak.ui.tips.TipsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own and cannot be instantiated. The only way to obtain a component from it
 * is factory() followed by create on the returned factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDfmDaggerComponent {
  // Private, so the outer class only groups factory() and the nested types; no instance of it can
  // ever exist.
  private DaggerDfmDaggerComponent() {
  }

  // Returns a new Factory on every call. The Factory has no fields, so it does not matter which
  // instance a caller keeps.
  public static DfmDaggerComponent.Factory factory() {
    return new Factory();
  }

  // Stateless. One instance can build any number of components, and each component gets its own
  // independent set of provider fields.
  private static final class Factory implements DfmDaggerComponent.Factory {
    @Override
    public DfmDaggerComponent create(DfmModuleDependencies dfmModuleDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any wiring
      // happens. Because of this, the nested providers and the inject helpers can dereference
      // dfmModuleDependencies without checking it again.
      Preconditions.checkNotNull(dfmModuleDependencies);
      // Each call builds a separate component. Two components created from different dependency
      // objects share no providers and no view model factories.
      return new DfmDaggerComponentImpl(dfmModuleDependencies);
    }
  }

  // Implements the component interface. It keeps the dependencies object, builds the provider
  // graph once in its constructor, and offers one inject overload per supported fragment type.
  private static final class DfmDaggerComponentImpl implements DfmDaggerComponent {
    /**
     * Read directly by most inject helpers. They call its methods each time a fragment is
     * injected, instead of going through the provider fields below, so every injection asks the
     * dependencies object again.
     */
    private final DfmModuleDependencies dfmModuleDependencies;

    private final DfmDaggerComponentImpl dfmDaggerComponentImpl = this;

    /**
     * These provider fields are not final and are set only inside initialize. They stay null until
     * the constructor finishes, so nothing may read them before initialize has run.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<DataStore<Preferences>> dataStoreProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Read only when the preset list view model provider is wired. The fragments that need
     * credentials get them straight from the dependencies object instead.
     */
    private Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

    private Provider<GenericNetworkFlow> genericNetworkFlowProvider;

    private Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

    private Provider<DeviceDao> deviceDaoProvider;

    /**
     * The same Provider object goes to both the preset wizard and the vak view model factories.
     * Whatever instance policy it has therefore applies to both view models alike.
     */
    private Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

    private Provider<PresetWizardViewModel> presetWizardViewModelProvider;

    private Provider<LocationDao> locationDaoProvider;

    private Provider<LambdaLocationApiService> lambdaLocationApiServiceProvider;

    private Provider<LocationApiService> locationApiServiceProvider;

    private Provider<VakViewModel> vakViewModelProvider;

    private Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider;

    private Provider<PresetDao> presetDaoProvider;

    private Provider<PresetRepository> presetRepositoryProvider;

    private Provider<PresetListViewModel> presetListViewModelProvider;

    /**
     * Stores the field before calling initialize. That way the inject helpers, which read the
     * field, and the providers, which receive the parameter, always refer to the same dependencies
     * object.
     */
    private DfmDaggerComponentImpl(DfmModuleDependencies dfmModuleDependenciesParam) {
      this.dfmModuleDependencies = dfmModuleDependenciesParam;
      initialize(dfmModuleDependenciesParam);
    }

    /**
     * Builds a new ViewModelFactory on each call, wrapping the preset wizard provider in a fresh
     * DoubleCheck.lazy. That Lazy asks the provider at most once and returns the same view model
     * on later gets. Two fragments injected separately, though, receive two factories backed by
     * two different Lazy instances.
     */
    private ViewModelFactory<PresetWizardViewModel> viewModelFactoryOfPresetWizardViewModel() {
      return new ViewModelFactory<PresetWizardViewModel>(DoubleCheck.lazy(presetWizardViewModelProvider));
    }

    /**
     * Follows the same pattern for the vak view model and is called by 17 of the 22 inject
     * helpers. Every call yields its own Lazy, so beyond that Lazy the component does not share
     * one vak view model between fragments.
     */
    private ViewModelFactory<VakViewModel> viewModelFactoryOfVakViewModel() {
      return new ViewModelFactory<VakViewModel>(DoubleCheck.lazy(vakViewModelProvider));
    }

    /**
     * Used by two helpers, for PresetListFragment and PresetsBottomSheetDialogFragment. Each call
     * again wraps the preset list provider in a new Lazy.
     */
    private ViewModelFactory<PresetListViewModel> viewModelFactoryOfPresetListViewModel() {
      return new ViewModelFactory<PresetListViewModel>(DoubleCheck.lazy(presetListViewModelProvider));
    }

    /**
     * Wires the graph in dependency order: first the leaf providers that read from the
     * dependencies object, then the repositories, then the view models. Java passes a field's
     * current value, so each Factory.create call captures whatever its input fields hold at that
     * moment. Moving a create call above the assignment of one of its inputs would silently hand
     * it null.
     */
    private void initialize(final DfmModuleDependencies dfmModuleDependenciesParam) {
      // The leaf providers are cheap wrappers. Building them calls nothing on the dependencies
      // object; they query it only when get() is invoked.
      this.appExecutorsProvider = new AppExecutorsProvider(dfmModuleDependenciesParam);
      this.dataStoreProvider = new DataStoreProvider(dfmModuleDependenciesParam);
      this.cognitoCachingCredentialsProvider = new CognitoCachingCredentialsProviderProvider(dfmModuleDependenciesParam);
      this.genericNetworkFlowProvider = new GenericNetworkFlowProvider(dfmModuleDependenciesParam);
      this.lambdaDeviceOverviewServiceProvider = new LambdaDeviceOverviewServiceProvider(dfmModuleDependenciesParam);
      this.deviceDaoProvider = new DeviceDaoProvider(dfmModuleDependenciesParam);
      // Needs the executors, device overview service and device DAO providers, all assigned on the
      // lines above. Its result then feeds the preset wizard view model here and the vak view
      // model further down.
      this.deviceOverviewRepositoryProvider = DeviceOverviewRepository_Factory.create(appExecutorsProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.lambdaDeviceOverviewServiceProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.deviceDaoProvider);
      // The wizard view model depends only on the device overview repository and the data store.
      // Both are assigned above, so this line can run this early.
      this.presetWizardViewModelProvider = PresetWizardViewModel_Factory.create(deviceOverviewRepositoryProvider, dataStoreProvider);
      // These three inputs, LocationDao, LambdaLocationApiService and LocationApiService, are
      // created right before the location repository, which is their only consumer in this method.
      this.locationDaoProvider = new LocationDaoProvider(dfmModuleDependenciesParam);
      this.lambdaLocationApiServiceProvider = new LambdaLocationApiServiceProvider(dfmModuleDependenciesParam);
      this.locationApiServiceProvider = new LocationApiServiceProvider(dfmModuleDependenciesParam);
      // Takes six inputs, including the generic network flow provider assigned near the top. It
      // must be assigned before the next line, because the vak view model captures this field.
      this.locationRepositoryProvider = LocationRepository_Factory.create(appExecutorsProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.locationDaoProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.lambdaLocationApiServiceProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.locationApiServiceProvider, DaggerDfmDaggerComponent.DfmDaggerComponentImpl.this.genericNetworkFlowProvider, dataStoreProvider);
      // The vak view model is the only view model that depends on two repositories, device
      // overview and location, plus the data store. That is why it comes after both repositories.
      this.vakViewModelProvider = VakViewModel_Factory.create(deviceOverviewRepositoryProvider, dataStoreProvider, locationRepositoryProvider);
      this.lambdaPresetApiServiceProvider = new LambdaPresetApiServiceProvider(dfmModuleDependenciesParam);
      this.presetDaoProvider = new PresetDaoProvider(dfmModuleDependenciesParam);
      // Reuses the device overview service provider object that was also given to the device
      // overview repository. Both repositories therefore reach the service through the same
      // wrapper.
      this.presetRepositoryProvider = PresetRepository_Factory.create(appExecutorsProvider, presetDaoProvider, lambdaPresetApiServiceProvider, lambdaDeviceOverviewServiceProvider);
      // Wired last because it needs the preset repository from the line above. This is the only
      // consumer of the credentials provider field.
      this.presetListViewModelProvider = PresetListViewModel_Factory.create(presetRepositoryProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
    }

    /**
     * Each public overload hands the fragment to a private helper of the same target type and
     * ignores the returned instance. Injection works entirely by setting members on the passed
     * fragment.
     */
    @Override
    public void inject(final VakFragment fragment) {
      injectVakFragment(fragment);
    }

    @Override
    public void inject(final OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    @Override
    public void inject(final EditDeviceFragment fragment) {
      injectEditDeviceFragment(fragment);
    }

    @Override
    public void inject(final LiveControlFragment fragment) {
      injectLiveControlFragment(fragment);
    }

    @Override
    public void inject(final BatteryWifiStatusCardFragment fragment) {
      injectBatteryWifiStatusCardFragment(fragment);
    }

    @Override
    public void inject(final ViewMoreHistoryFragment fragment) {
      injectViewMoreHistoryFragment(fragment);
    }

    @Override
    public void inject(final DeviceSettingsFragment fragment) {
      injectDeviceSettingsFragment(fragment);
    }

    @Override
    public void inject(final PresetListFragment fragment) {
      injectPresetListFragment(fragment);
    }

    @Override
    public void inject(final PresetFragment fragment) {
      injectPresetFragment(fragment);
    }

    @Override
    public void inject(final TipsFragment fragment) {
      injectTipsFragment(fragment);
    }

    @Override
    public void inject(final SessionDataFragment fragment) {
      injectSessionDataFragment(fragment);
    }

    @Override
    public void inject(final PresetWizardChoiceFragment fragment) {
      injectPresetWizardChoiceFragment(fragment);
    }

    @Override
    public void inject(final PresetWizardMqttFragment fragment) {
      injectPresetWizardMqttFragment(fragment);
    }

    @Override
    public void inject(final FaucetAutoShutoffFragment fragment) {
      injectFaucetAutoShutoffFragment(fragment);
    }

    @Override
    public void inject(final DefaultTemperatureFragment fragment) {
      injectDefaultTemperatureFragment(fragment);
    }

    @Override
    public void inject(final VoiceCommandTimeoutFragment fragment) {
      injectVoiceCommandTimeoutFragment(fragment);
    }

    @Override
    public void inject(final VoiceAndSensorTimeoutFragment fragment) {
      injectVoiceAndSensorTimeoutFragment(fragment);
    }

    @Override
    public void inject(final PresetsBottomSheetDialogFragment fragment) {
      injectPresetsBottomSheetDialogFragment(fragment);
    }

    @Override
    public void inject(final PresetBottomSheetConfirmationDialogFragment fragment) {
      injectPresetBottomSheetConfirmationDialogFragment(fragment);
    }

    @Override
    public void inject(final OverviewPresetBottomSheetDialogFragment fragment) {
      injectOverviewPresetBottomSheetDialogFragment(fragment);
    }

    @Override
    public void inject(final GestureModeViewFragment fragment) {
      injectGestureModeViewFragment(fragment);
    }

    @Override
    public void inject(final FlowControlFragment fragment) {
      injectFlowControlFragment(fragment);
    }

    /**
     * The body is empty, so calling this overload leaves the fragment exactly as it was.
     */
    @Override
    public void inject(final DeviceNotificationFragment fragment) {
    }

    /**
     * Like the overload above, this one sets nothing on the fragment.
     */
    @Override
    public void inject(final DeviceNotificationEditFragment fragment) {
    }

    /**
     * Sets two factories, one for the preset wizard view model and one for the vak view model.
     * They come from separate calls, so this fragment holds two independent Lazy instances.
     */
    private VakFragment injectVakFragment(VakFragment instance) {
      VakFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPresetWizardViewModel());
      VakFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private EditDeviceFragment injectEditDeviceFragment(EditDeviceFragment instance) {
      EditDeviceFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private LiveControlFragment injectLiveControlFragment(LiveControlFragment instance) {
      // The arguments are evaluated before each setter runs. If iotManager() returns null, nothing
      // is set and a NullPointerException escapes. If a later dependency is null, the members set
      // on earlier lines stay in place and the fragment is left partly injected.
      LiveControlFragment_MembersInjector.injectMqttManager(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.iotManager()));
      LiveControlFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      LiveControlFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private BatteryWifiStatusCardFragment injectBatteryWifiStatusCardFragment(BatteryWifiStatusCardFragment instance) {
      BatteryWifiStatusCardFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private ViewMoreHistoryFragment injectViewMoreHistoryFragment(ViewMoreHistoryFragment instance) {
      // Receives no view model factory, only raw dependencies: executors, data store and the
      // session API service. All three are fetched from the dependencies object at the moment of
      // injection.
      ViewMoreHistoryFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      ViewMoreHistoryFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      ViewMoreHistoryFragment_MembersInjector.injectLambdaSessionApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaSessionApiService()));
      return instance;
    }

    private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      DeviceSettingsFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private PresetListFragment injectPresetListFragment(PresetListFragment instance) {
      // Sets eight members, more than any other helper, including all three view model factories.
      // The device overview service and device DAO fetched here reach the fragment directly, while
      // the repositories get theirs through the leaf providers. The two paths hold the same
      // objects only if the dependencies object returns the same instance each time.
      PresetListFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PresetListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPresetWizardViewModel());
      PresetListFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PresetListFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PresetListFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PresetListFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      PresetListFragment_MembersInjector.injectPresetViewModelFactory(instance, viewModelFactoryOfPresetListViewModel());
      PresetListFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private PresetFragment injectPresetFragment(PresetFragment instance) {
      // Gets the vak factory plus six raw dependencies, among them the preset API service and
      // preset DAO. It receives no preset list view model factory.
      PresetFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PresetFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      PresetFragment_MembersInjector.injectLambdaPresetApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaPresetApiService()));
      PresetFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PresetFragment_MembersInjector.injectPresetDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.presetDao()));
      PresetFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PresetFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private TipsFragment injectTipsFragment(TipsFragment instance) {
      TipsFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private SessionDataFragment injectSessionDataFragment(SessionDataFragment instance) {
      // Combines four raw dependencies, including the session API service, with the vak view model
      // factory.
      SessionDataFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      SessionDataFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      SessionDataFragment_MembersInjector.injectLambdaSessionApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaSessionApiService()));
      SessionDataFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      SessionDataFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private PresetWizardChoiceFragment injectPresetWizardChoiceFragment(
        PresetWizardChoiceFragment instance) {
      // Gets the wizard factory and the data store only, with no vak factory. The wizard view
      // model here is separate from any other fragment's because the factory is new.
      PresetWizardChoiceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPresetWizardViewModel());
      PresetWizardChoiceFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    private PresetWizardMqttFragment injectPresetWizardMqttFragment(PresetWizardMqttFragment instance) {
      // Receives the same IoT manager and credentials pair as LiveControlFragment and
      // GestureModeViewFragment, but with the wizard factory in place of the vak one.
      PresetWizardMqttFragment_MembersInjector.injectMqttManager(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.iotManager()));
      PresetWizardMqttFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PresetWizardMqttFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPresetWizardViewModel());
      return instance;
    }

    private FaucetAutoShutoffFragment injectFaucetAutoShutoffFragment(
        FaucetAutoShutoffFragment instance) {
      // This helper and the next three each set only the vak view model factory. Each of them
      // therefore builds at most one vak view model, through its own Lazy.
      FaucetAutoShutoffFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private DefaultTemperatureFragment injectDefaultTemperatureFragment(
        DefaultTemperatureFragment instance) {
      DefaultTemperatureFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private VoiceCommandTimeoutFragment injectVoiceCommandTimeoutFragment(
        VoiceCommandTimeoutFragment instance) {
      VoiceCommandTimeoutFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private VoiceAndSensorTimeoutFragment injectVoiceAndSensorTimeoutFragment(
        VoiceAndSensorTimeoutFragment instance) {
      VoiceAndSensorTimeoutFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private PresetsBottomSheetDialogFragment injectPresetsBottomSheetDialogFragment(
        PresetsBottomSheetDialogFragment instance) {
      // Gets both the vak and the preset list factories but not the wizard factory, together with
      // five raw dependencies.
      PresetsBottomSheetDialogFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PresetsBottomSheetDialogFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      PresetsBottomSheetDialogFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PresetsBottomSheetDialogFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PresetsBottomSheetDialogFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PresetsBottomSheetDialogFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      PresetsBottomSheetDialogFragment_MembersInjector.injectPresetViewModelFactory(instance, viewModelFactoryOfPresetListViewModel());
      return instance;
    }

    private PresetBottomSheetConfirmationDialogFragment injectPresetBottomSheetConfirmationDialogFragment(
        PresetBottomSheetConfirmationDialogFragment instance) {
      // The only preset helper that receives no view model factory at all. It gets six raw
      // dependencies, starting with the credentials provider, so a null credentials provider fails
      // before any member is set.
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectLambdaPresetApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaPresetApiService()));
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectPresetDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.presetDao()));
      PresetBottomSheetConfirmationDialogFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    private OverviewPresetBottomSheetDialogFragment injectOverviewPresetBottomSheetDialogFragment(
        OverviewPresetBottomSheetDialogFragment instance) {
      // Receives the same three raw dependencies as ViewMoreHistoryFragment: executors, data store
      // and the session API service.
      OverviewPresetBottomSheetDialogFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      OverviewPresetBottomSheetDialogFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      OverviewPresetBottomSheetDialogFragment_MembersInjector.injectLambdaSessionApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaSessionApiService()));
      return instance;
    }

    private GestureModeViewFragment injectGestureModeViewFragment(GestureModeViewFragment instance) {
      // Gets the same IoT manager and credentials pair as LiveControlFragment, plus the vak
      // factory.
      GestureModeViewFragment_MembersInjector.injectMqttManager(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.iotManager()));
      GestureModeViewFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      GestureModeViewFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    private FlowControlFragment injectFlowControlFragment(FlowControlFragment instance) {
      // Sets only the vak view model factory, like the four settings helpers above.
      FlowControlFragment_MembersInjector.injectVakViewModelFactory(instance, viewModelFactoryOfVakViewModel());
      return instance;
    }

    /**
     * Adapts one method of the dependencies object into a Provider. Every get() calls the method
     * again and null-checks the result without storing it. The other nested providers below follow
     * this same pattern, one dependency each.
     */
    private static final class AppExecutorsProvider implements Provider<AppExecutors> {
      private final DfmModuleDependencies dfmModuleDependencies;

      AppExecutorsProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public AppExecutors get() {
        // A null here throws a NullPointerException from get(), not at construction. A missing
        // dependency therefore surfaces only when a repository or view model first asks for it,
        // for example when a fragment first resolves its view model through the Lazy.
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors());
      }
    }

    /**
     * Passed to all three view model factories and to the location repository, making it the most
     * widely shared leaf provider.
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
     * Read only by the preset list view model's wiring, through the
     * cognitoCachingCredentialsProvider field.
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
     * Consumed only by the location repository.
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
     * Handed to both the device overview repository and the preset repository as the same object.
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
     * Feeds only the device overview repository. Fragments that need a DeviceDao call deviceDao()
     * directly instead.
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
     * One of three providers, with the two below it, whose only consumer is the location
     * repository.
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
     * Feeds only the preset repository. The preset fragments read lambdaPresetApiService()
     * directly.
     */
    private static final class LambdaPresetApiServiceProvider implements Provider<LambdaPresetApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaPresetApiServiceProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public LambdaPresetApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaPresetApiService());
      }
    }

    /**
     * The last leaf provider, used only by the preset repository, next to the preset API service.
     */
    private static final class PresetDaoProvider implements Provider<PresetDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      PresetDaoProvider(DfmModuleDependencies dfmModuleDependencies) {
        this.dfmModuleDependencies = dfmModuleDependencies;
      }

      @Override
      public PresetDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.presetDao());
      }
    }
  }
}
