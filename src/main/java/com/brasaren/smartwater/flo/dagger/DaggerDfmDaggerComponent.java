/*
 * Builds the object graph for the Flo feature's fragments from one DfmModuleDependencies object
 * supplied from outside, and fills those fragments' fields. A caller obtains a DfmDaggerComponent
 * through factory().create(...), which stores the dependencies and wires a chain of providers
 * once. In that chain, small adapter providers read each outside object on demand, repository
 * factories take those adapters, and view-model factories take the repositories. Each inject(...)
 * call then sets a fragment's fields, wrapping view-model providers in fresh ViewModelFactory
 * objects and reading other objects straight from the dependencies. Every value read from the
 * dependencies passes a not-null check, so a null supplied from outside fails at the point of use.
 */
package com.brasaren.smartwater.flo.dagger;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.FloApiService;
import com.brasaren.smartwater.base.api.FloApiServiceV2;
import com.brasaren.smartwater.base.api.FloFixtureService;
import com.brasaren.smartwater.base.api.LambdaUserApiService;
import com.brasaren.smartwater.base.api.RegistrationApiService;
import com.brasaren.smartwater.base.api.UserApiServiceV2;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.local.LocationDao;
import com.brasaren.smartwater.base.data.local.UserDao;
import com.brasaren.smartwater.base.data.repositories.FloFixtureRepository;
import com.brasaren.smartwater.base.data.repositories.FloFixtureRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository_Factory;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository_Factory;
import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.flo.FloFragment;
import com.brasaren.smartwater.flo.FloFragment_MembersInjector;
import com.brasaren.smartwater.flo.FloViewModel;
import com.brasaren.smartwater.flo.FloViewModel_Factory;
import com.brasaren.smartwater.flo.ui.lyh.FinishLYHFragment;
import com.brasaren.smartwater.flo.ui.lyh.FinishLYHFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.notification.NotificationFragment;
import com.brasaren.smartwater.flo.ui.notification.NotificationFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.notification.NotificationSettingFragment;
import com.brasaren.smartwater.flo.ui.notification.NotificationSettingFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.notification.NotificationViewModel;
import com.brasaren.smartwater.flo.ui.notification.NotificationViewModel_Factory;
import com.brasaren.smartwater.flo.ui.overview.AlertSummaryCardFragment;
import com.brasaren.smartwater.flo.ui.overview.AlertSummaryCardFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.EditDeviceFragment;
import com.brasaren.smartwater.flo.ui.overview.EditDeviceFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.LiveControlFragment;
import com.brasaren.smartwater.flo.ui.overview.LiveControlFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.OverviewFragment;
import com.brasaren.smartwater.flo.ui.overview.OverviewFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.PuckGaugesFragment;
import com.brasaren.smartwater.flo.ui.overview.PuckGaugesFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.SensorTrendsFragment;
import com.brasaren.smartwater.flo.ui.overview.SensorTrendsFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.SleepModeBottomSheetDialogFragment;
import com.brasaren.smartwater.flo.ui.overview.SleepModeBottomSheetDialogFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.ValveGaugesFragment;
import com.brasaren.smartwater.flo.ui.overview.ValveGaugesFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.ValveGaugesViewModel;
import com.brasaren.smartwater.flo.ui.overview.ValveGaugesViewModel_Factory;
import com.brasaren.smartwater.flo.ui.overview.ValveSleepModeFragment;
import com.brasaren.smartwater.flo.ui.overview.ValveSleepModeFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestAutomaticErrorFragment;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestAutomaticErrorFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestCardFragment;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestCardFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestRunningFragment;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestRunningFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestSettingsFragment;
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestSettingsFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.FloSenseFragment;
import com.brasaren.smartwater.flo.ui.settings.FloSenseFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.HomeTraitsFragment;
import com.brasaren.smartwater.flo.ui.settings.HomeTraitsFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.HomeTraitsViewModel;
import com.brasaren.smartwater.flo.ui.settings.HomeTraitsViewModel_Factory;
import com.brasaren.smartwater.flo.ui.settings.LearnYourHomeFragment;
import com.brasaren.smartwater.flo.ui.settings.LearnYourHomeFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideFragment;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideListFragment;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideListFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideMultipleFloDevicesFragment;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideMultipleFloDevicesFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideSelectionFragment;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideSelectionFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideSelectionViewModel;
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideSelectionViewModel_Factory;
import com.brasaren.smartwater.flo.ui.settings.ReconnectDeviceFragment;
import com.brasaren.smartwater.flo.ui.settings.ReconnectDeviceFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.settings.SettingsFragment;
import com.brasaren.smartwater.flo.ui.settings.SettingsFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usage.SetWaterGoalFragment;
import com.brasaren.smartwater.flo.ui.usage.SetWaterGoalFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usage.UsageFragment;
import com.brasaren.smartwater.flo.ui.usage.WaterUsageFragment;
import com.brasaren.smartwater.flo.ui.usage.WaterUsageFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureFragment;
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureViewModel;
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureViewModel_Factory;
import com.brasaren.smartwater.flo.ui.usagehistory.ClassifyFixturesFragment;
import com.brasaren.smartwater.flo.ui.usagehistory.ClassifyFixturesFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryFragment;
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryFragment_MembersInjector;
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryViewModel;
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class, including the component
 * implementation and all of its nested provider classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDfmDaggerComponent {
  // Private and empty, so the class is never instantiated; it only holds the static factory()
  // entry point and its nested types.
  private DaggerDfmDaggerComponent() {
  }

  // Entry point for building a component. Each call returns a new Factory that holds no fields, so
  // callers may keep one Factory or ask again without any state being shared between them.
  public static DfmDaggerComponent.Factory factory() {
    return new Factory();
  }

  // Stateless. Every create call yields an independent component with its own set of provider
  // objects, even when two components are built from the same dependencies object.
  private static final class Factory implements DfmDaggerComponent.Factory {
    @Override
    public DfmDaggerComponent create(DfmModuleDependencies dfmModuleDependencies) {
      // Rejects a null dependencies object with a NullPointerException before any provider
      // captures it. Without this check, the null would surface only later, on the first get() or
      // inject call.
      Preconditions.checkNotNull(dfmModuleDependencies);
      // The constructor wires every provider field immediately, so the returned component is ready
      // for inject calls as soon as it is returned.
      return new DfmDaggerComponentImpl(dfmModuleDependencies);
    }
  }

  // Holds the provider chain for one component. Its provider fields are assigned only in
  // initialize, during construction, and the inject helpers only read them afterwards.
  private static final class DfmDaggerComponentImpl implements DfmDaggerComponent {
    private final DfmDaggerComponentImpl dfmDaggerComponentImpl = this;

    /**
     * Leaf provider for Firebase authentication. This field and the provider fields down to
     * locationDaoProvider are the eight inputs handed to the FloRepository factory in initialize.
     */
    private Provider<FirebaseAuth> floFirebaseAuthProvider;

    private Provider<FirebaseFirestore> floFirebaseFirestoreProvider;

    private Provider<FloApiService> floApiServiceProvider;

    private Provider<FloApiServiceV2> floApiServiceV2Provider;

    /**
     * Feeds two factories: the FloRepository factory and the FloFixtureRepository factory.
     * locationRepository() does not use this field; it reads the network flow directly from the
     * dependencies.
     */
    private Provider<GenericNetworkFlow> genericNetworkFlowProvider;

    /**
     * Passed to the FloRepository factory and to five view-model factories: FloViewModel,
     * ManualOverrideSelectionViewModel, FixtureViewModel, UsageHistoryViewModel and
     * HomeTraitsViewModel. Inject helpers that need the data store bypass this field and read it
     * from the dependencies.
     */
    private Provider<DataStore<Preferences>> dataStoreProvider;

    /**
     * Consumed only by the FloRepository factory. The EditDevice and Settings helpers read the
     * device DAO from the dependencies instead.
     */
    private Provider<DeviceDao> deviceDaoProvider;

    private Provider<LocationDao> locationDaoProvider;

    /**
     * Central repository provider. The FloViewModel, ManualOverrideSelection, ValveGauges,
     * UsageHistory, Notification and HomeTraits view-model factories are all given this same
     * provider object.
     */
    private Provider<FloRepository> floRepositoryProvider;

    /**
     * Wrapped by viewModelFactoryOfFloViewModel, which most inject helpers call. It also backs
     * every field named parentFactory or floViewModelFactory.
     */
    private Provider<FloViewModel> floViewModelProvider;

    /**
     * Used only by the ManualOverrideSelection and ManualOverrideMultipleFloDevices fragment
     * helpers.
     */
    private Provider<ManualOverrideSelectionViewModel> manualOverrideSelectionViewModelProvider;

    /**
     * Depends on the repository provider alone, with no data store. It is used by
     * ValveGaugesFragment and SensorTrendsFragment.
     */
    private Provider<ValveGaugesViewModel> valveGaugesViewModelProvider;

    /**
     * Consumed only by the fixture repository factory.
     */
    private Provider<FloFixtureService> floFixtureServiceProvider;

    /**
     * Built from the fixture service provider and the shared network-flow provider.
     * FixtureViewModel is its only consumer.
     */
    private Provider<FloFixtureRepository> floFixtureRepositoryProvider;

    private Provider<FixtureViewModel> fixtureViewModelProvider;

    /**
     * Backs the factories given to UsageHistoryFragment and ClassifyFixturesFragment.
     */
    private Provider<UsageHistoryViewModel> usageHistoryViewModelProvider;

    /**
     * This field and the five provider fields after it exist only to feed userRepositoryProvider.
     * locationRepository() and the inject helpers read app executors from the dependencies
     * directly instead.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<UserDao> userDaoProvider;

    private Provider<LambdaUserApiService> lambdaUserApiServiceProvider;

    private Provider<UserApiServiceV2> userApiServiceV2Provider;

    /**
     * Wraps the AWS Cognito user pool taken from the dependencies. It is one of the six inputs to
     * the user repository factory.
     */
    private Provider<CognitoUserPool> cognitoUserPoolProvider;

    private Provider<RegistrationApiService> registrationApiServiceProvider;

    /**
     * Only the NotificationViewModel factory takes this provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Backs the factories given to both NotificationFragment and NotificationSettingFragment.
     */
    private Provider<NotificationViewModel> notificationViewModelProvider;

    /**
     * Used only by HomeTraitsFragment.
     */
    private Provider<HomeTraitsViewModel> homeTraitsViewModelProvider;

    /**
     * The single outside object the whole graph draws from. The inject helpers and
     * locationRepository() call it directly, while each nested provider keeps its own reference to
     * the same object.
     */
    private final DfmModuleDependencies dfmModuleDependencies;

    /**
     * Stores the dependencies before initialize runs, so the field is already set when any inject
     * helper reads it. initialize itself works from the parameter.
     */
    private DfmDaggerComponentImpl(DfmModuleDependencies dfmModuleDependenciesParam) {
      this.dfmModuleDependencies = dfmModuleDependenciesParam;
      // Called exactly once per component. After it returns, every provider field is non-null.
      initialize(dfmModuleDependenciesParam);

    }

    /**
     * Each call returns a new ViewModelFactory around a new DoubleCheck.lazy. The FloViewModel
     * provider is therefore asked at most once per returned factory, on that factory's first get.
     * For example, injecting OverviewFragment and then SettingsFragment creates two factories with
     * separate lazies, and each may call floViewModelProvider once.
     */
    private ViewModelFactory<FloViewModel> viewModelFactoryOfFloViewModel() {
      return new ViewModelFactory<FloViewModel>(DoubleCheck.lazy(floViewModelProvider));
    }

    /**
     * Builds a new LocationRepository on every call from six objects read straight from the
     * dependencies, not through the provider fields. Because there is no location repository
     * provider, each EditDeviceFragment or SettingsFragment injection gets its own instance. If
     * any of the six is null, a NullPointerException is thrown before the constructor runs.
     */
    private LocationRepository locationRepository() {
      return new LocationRepository(Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()), Preconditions.checkNotNullFromComponent(dfmModuleDependencies.locationDao()), Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaLocationApiService()), Preconditions.checkNotNullFromComponent(dfmModuleDependencies.locationApiService()), Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow()), Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
    }

    /**
     * Follows the same lazy-per-factory pattern as the FloViewModel factory, here over the manual
     * override selection provider.
     */
    private ViewModelFactory<ManualOverrideSelectionViewModel> viewModelFactoryOfManualOverrideSelectionViewModel(
        ) {
      return new ViewModelFactory<ManualOverrideSelectionViewModel>(DoubleCheck.lazy(manualOverrideSelectionViewModelProvider));
    }

    /**
     * ValveGaugesViewModel takes only the repository provider, so resolving it touches the
     * FloRepository chain and nothing else.
     */
    private ViewModelFactory<ValveGaugesViewModel> viewModelFactoryOfValveGaugesViewModel() {
      return new ViewModelFactory<ValveGaugesViewModel>(DoubleCheck.lazy(valveGaugesViewModelProvider));
    }

    /**
     * The fixture chain reaches the fixture service and network flow, not FloRepository.
     */
    private ViewModelFactory<FixtureViewModel> viewModelFactoryOfFixtureViewModel() {
      return new ViewModelFactory<FixtureViewModel>(DoubleCheck.lazy(fixtureViewModelProvider));
    }

    /**
     * UsageHistoryFragment and ClassifyFixturesFragment each receive a separate factory from this
     * method, with independent lazies.
     */
    private ViewModelFactory<UsageHistoryViewModel> viewModelFactoryOfUsageHistoryViewModel() {
      return new ViewModelFactory<UsageHistoryViewModel>(DoubleCheck.lazy(usageHistoryViewModelProvider));
    }

    /**
     * The lazy defers notificationViewModelProvider until the factory's first get. That view
     * model's factory is wired to both the Flo repository provider and the user repository
     * provider.
     */
    private ViewModelFactory<NotificationViewModel> viewModelFactoryOfNotificationViewModel(
        ) {
      return new ViewModelFactory<NotificationViewModel>(DoubleCheck.lazy(notificationViewModelProvider));
    }

    /**
     * HomeTraitsViewModel is wired to the same two inputs as FloViewModel: the repository provider
     * and the data store provider.
     */
    private ViewModelFactory<HomeTraitsViewModel> viewModelFactoryOfHomeTraitsViewModel() {
      return new ViewModelFactory<HomeTraitsViewModel>(DoubleCheck.lazy(homeTraitsViewModelProvider));
    }

    /**
     * Wires providers in dependency order. Each create call receives a field's value at the moment
     * of the call, so every provider a factory needs must already be assigned above that call;
     * otherwise a null would be passed in.
     */
    private void initialize(final DfmModuleDependencies dfmModuleDependenciesParam) {
      // Each leaf adapter keeps the dependencies object and calls its method again on every get().
      // Any caching is therefore up to DfmModuleDependencies itself.
      this.floFirebaseAuthProvider = new FloFirebaseAuthProvider(dfmModuleDependenciesParam);
      this.floFirebaseFirestoreProvider = new FloFirebaseFirestoreProvider(dfmModuleDependenciesParam);
      this.floApiServiceProvider = new FloApiServiceProvider(dfmModuleDependenciesParam);
      this.floApiServiceV2Provider = new FloApiServiceV2Provider(dfmModuleDependenciesParam);
      this.genericNetworkFlowProvider = new GenericNetworkFlowProvider(dfmModuleDependenciesParam);
      this.dataStoreProvider = new DataStoreProvider(dfmModuleDependenciesParam);
      this.deviceDaoProvider = new DeviceDaoProvider(dfmModuleDependenciesParam);
      this.locationDaoProvider = new LocationDaoProvider(dfmModuleDependenciesParam);
      // Takes eight providers in this order, and all eight are assigned by this point.
      this.floRepositoryProvider = FloRepository_Factory.create(floFirebaseAuthProvider, floFirebaseFirestoreProvider, floApiServiceProvider, floApiServiceV2Provider, genericNetworkFlowProvider, dataStoreProvider, deviceDaoProvider, locationDaoProvider);
      // FloViewModel and every view-model factory after it reuse this one floRepositoryProvider
      // object rather than separate repository providers.
      this.floViewModelProvider = FloViewModel_Factory.create(floRepositoryProvider, dataStoreProvider);
      this.manualOverrideSelectionViewModelProvider = ManualOverrideSelectionViewModel_Factory.create(floRepositoryProvider, dataStoreProvider);
      this.valveGaugesViewModelProvider = ValveGaugesViewModel_Factory.create(floRepositoryProvider);
      // Assigned here, not with the other leaves, because it only has to come before the fixture
      // repository factory on the next line.
      this.floFixtureServiceProvider = new FloFixtureServiceProvider(dfmModuleDependenciesParam);
      // Reuses the genericNetworkFlowProvider assigned above rather than creating a second adapter
      // for the same dependency method.
      this.floFixtureRepositoryProvider = FloFixtureRepository_Factory.create(floFixtureServiceProvider, genericNetworkFlowProvider);
      this.fixtureViewModelProvider = FixtureViewModel_Factory.create(floFixtureRepositoryProvider, dataStoreProvider);
      this.usageHistoryViewModelProvider = UsageHistoryViewModel_Factory.create(floRepositoryProvider, dataStoreProvider);
      // The user-side leaves start here. Their only requirement is to exist before
      // userRepositoryProvider is built.
      this.appExecutorsProvider = new AppExecutorsProvider(dfmModuleDependenciesParam);
      this.userDaoProvider = new UserDaoProvider(dfmModuleDependenciesParam);
      this.lambdaUserApiServiceProvider = new LambdaUserApiServiceProvider(dfmModuleDependenciesParam);
      this.userApiServiceV2Provider = new UserApiServiceV2Provider(dfmModuleDependenciesParam);
      this.cognitoUserPoolProvider = new CognitoUserPoolProvider(dfmModuleDependenciesParam);
      this.registrationApiServiceProvider = new RegistrationApiServiceProvider(dfmModuleDependenciesParam);
      // Six inputs, none of them shared with the Flo repository chain.
      this.userRepositoryProvider = UserRepository_Factory.create(appExecutorsProvider, userDaoProvider, lambdaUserApiServiceProvider, userApiServiceV2Provider, cognitoUserPoolProvider, registrationApiServiceProvider);
      // Needs both the Flo repository provider and the user repository provider, so it must come
      // after both have been assigned.
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(floRepositoryProvider, userRepositoryProvider);
      // HomeTraitsViewModel needs only providers assigned earlier, so its position at the end is
      // not forced by any later step.
      this.homeTraitsViewModelProvider = HomeTraitsViewModel_Factory.create(floRepositoryProvider, dataStoreProvider);
    }

    /**
     * Each public inject override forwards to a private helper that returns the same instance. The
     * override discards that return value.
     */
    @Override
    public void inject(FloFragment floFragment) {
      injectFloFragment(floFragment);
    }

    @Override
    public void inject(UsageFragment usageFragment) {
      // These fragments has no dependency required
    }

    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(EditDeviceFragment editDeviceFragment) {
      injectEditDeviceFragment(editDeviceFragment);
    }

    @Override
    public void inject(FloSenseFragment floSenseFragment) {
      injectFloSenseFragment(floSenseFragment);
    }

    @Override
    public void inject(ManualOverrideListFragment manualOverrideListFragment) {
      injectManualOverrideListFragment(manualOverrideListFragment);
    }

    @Override
    public void inject(ManualOverrideSelectionFragment manualOverrideSelectionFragment) {
      injectManualOverrideSelectionFragment(manualOverrideSelectionFragment);
    }

    @Override
    public void inject(ManualOverrideMultipleFloDevicesFragment manualOverrideMultipleFloDevicesFragment) {
      injectManualOverrideMultipleFloDevicesFragment(manualOverrideMultipleFloDevicesFragment);
    }

    @Override
    public void inject(ManualOverrideFragment manualOverrideFragment) {
      injectManualOverrideFragment(manualOverrideFragment);
    }

    @Override
    public void inject(ValveGaugesFragment valveGaugesFragment) {
      injectValveGaugesFragment(valveGaugesFragment);
    }

    @Override
    public void inject(SleepModeBottomSheetDialogFragment sleepModeBottomSheetDialogFragment) {
      injectSleepModeBottomSheetDialogFragment(sleepModeBottomSheetDialogFragment);
    }

    @Override
    public void inject(ValveSleepModeFragment valveSleepModeFragment) {
      injectValveSleepModeFragment(valveSleepModeFragment);
    }

    @Override
    public void inject(MicroLeakTestCardFragment microLeakTestCardFragment) {
      injectMicroLeakTestCardFragment(microLeakTestCardFragment);
    }

    @Override
    public void inject(LearnYourHomeFragment learnYourHomeFragment) {
      injectLearnYourHomeFragment(learnYourHomeFragment);
    }

    @Override
    public void inject(PuckGaugesFragment puckGaugesFragment) {
      injectPuckGaugesFragment(puckGaugesFragment);
    }

    @Override
    public void inject(SensorTrendsFragment sensorTrendsFragment) {
      injectSensorTrendsFragment(sensorTrendsFragment);
    }

    @Override
    public void inject(FinishLYHFragment finishLYHFragment) {
      injectFinishLYHFragment(finishLYHFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ReconnectDeviceFragment reconnectDeviceFragment) {
      injectReconnectDeviceFragment(reconnectDeviceFragment);
    }

    @Override
    public void inject(AlertSummaryCardFragment alertSummaryCardFragment) {
      injectAlertSummaryCardFragment(alertSummaryCardFragment);
    }

    @Override
    public void inject(LiveControlFragment liveControlFragment) {
      injectLiveControlFragment(liveControlFragment);
    }

    @Override
    public void inject(MicroLeakTestRunningFragment microLeakTestRunningFragment) {
      injectMicroLeakTestRunningFragment(microLeakTestRunningFragment);
    }

    @Override
    public void inject(MicroLeakTestSettingsFragment microLeakTestSettingsFragment) {
      injectMicroLeakTestSettingsFragment(microLeakTestSettingsFragment);
    }

    @Override
    public void inject(MicroLeakTestAutomaticErrorFragment microLeakTestAutomaticErrorFragment) {
      injectMicroLeakTestAutomaticErrorFragment(microLeakTestAutomaticErrorFragment);
    }

    @Override
    public void inject(FixtureFragment fixtureFragment) {
      injectFixtureFragment(fixtureFragment);
    }

    @Override
    public void inject(WaterUsageFragment waterUsageFragment) {
      injectWaterUsageFragment(waterUsageFragment);
    }

    @Override
    public void inject(SetWaterGoalFragment setWaterGoalFragment) {
      injectSetWaterGoalFragment(setWaterGoalFragment);
    }

    @Override
    public void inject(UsageHistoryFragment usageHistoryFragment) {
      injectUsageHistoryFragment(usageHistoryFragment);
    }

    @Override
    public void inject(ClassifyFixturesFragment classifyFixturesFragment) {
      injectClassifyFixturesFragment(classifyFixturesFragment);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }

    @Override
    public void inject(NotificationSettingFragment notificationSettingFragment) {
      injectNotificationSettingFragment(notificationSettingFragment);
    }

    @Override
    public void inject(HomeTraitsFragment homeTraitsFragment) {
      injectHomeTraitsFragment(homeTraitsFragment);
    }

    /**
     * Sets only the FloViewModel factory on the fragment.
     */
    private FloFragment injectFloFragment(FloFragment instance) {
      FloFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * After the view-model factory, sets the remote-config helper read from the dependencies. If
     * that helper is null, the exception is thrown after the factory field has already been set,
     * leaving the fragment partly filled.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      OverviewFragment_MembersInjector.injectFirebaseRemoteConfigUtils(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.firebaseRemoteUtil()));
      return instance;
    }

    /**
     * Sets six fields in order. The last, locationRepository, is a LocationRepository built fresh
     * for this fragment; the other five are the factory and objects returned by the dependencies.
     */
    private EditDeviceFragment injectEditDeviceFragment(EditDeviceFragment instance) {
      EditDeviceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      EditDeviceFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      EditDeviceFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      EditDeviceFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      EditDeviceFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      EditDeviceFragment_MembersInjector.injectLocationRepository(instance, locationRepository());
      return instance;
    }

    /**
     * Gets only the FloViewModel factory, the same as FloFragment.
     */
    private FloSenseFragment injectFloSenseFragment(FloSenseFragment instance) {
      FloSenseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private ManualOverrideListFragment injectManualOverrideListFragment(
        ManualOverrideListFragment instance) {
      ManualOverrideListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Gets the selection view model's factory and no FloViewModel factory, unlike the other manual
     * override helpers.
     */
    private ManualOverrideSelectionFragment injectManualOverrideSelectionFragment(
        ManualOverrideSelectionFragment instance) {
      ManualOverrideSelectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfManualOverrideSelectionViewModel());
      return instance;
    }

    /**
     * Receives two different factories: the FloViewModel factory goes into floViewModelFactory and
     * the selection factory into viewModelFactory. Many other fragments here use a field named
     * viewModelFactory for the FloViewModel factory instead.
     */
    private ManualOverrideMultipleFloDevicesFragment injectManualOverrideMultipleFloDevicesFragment(
        ManualOverrideMultipleFloDevicesFragment instance) {
      ManualOverrideMultipleFloDevicesFragment_MembersInjector.injectFloViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      ManualOverrideMultipleFloDevicesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfManualOverrideSelectionViewModel());
      return instance;
    }

    /**
     * Here the FloViewModel factory goes into a field named floViewModelFactory rather than
     * viewModelFactory.
     */
    private ManualOverrideFragment injectManualOverrideFragment(ManualOverrideFragment instance) {
      ManualOverrideFragment_MembersInjector.injectFloViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Sets the data store first, then the gauges factory under viewModelFactory, then the
     * FloViewModel factory under floViewModelFactory.
     */
    private ValveGaugesFragment injectValveGaugesFragment(ValveGaugesFragment instance) {
      ValveGaugesFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      ValveGaugesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfValveGaugesViewModel());
      ValveGaugesFragment_MembersInjector.injectFloViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Gets only a FloViewModel factory, with its own lazy for this dialog instance.
     */
    private SleepModeBottomSheetDialogFragment injectSleepModeBottomSheetDialogFragment(
        SleepModeBottomSheetDialogFragment instance) {
      SleepModeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private ValveSleepModeFragment injectValveSleepModeFragment(ValveSleepModeFragment instance) {
      ValveSleepModeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Each micro-leak-test helper, here and below, gets only its own new FloViewModel factory.
     */
    private MicroLeakTestCardFragment injectMicroLeakTestCardFragment(
        MicroLeakTestCardFragment instance) {
      MicroLeakTestCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private LearnYourHomeFragment injectLearnYourHomeFragment(LearnYourHomeFragment instance) {
      LearnYourHomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Gets the data store and the FloViewModel factory, but no gauges factory, unlike
     * ValveGaugesFragment.
     */
    private PuckGaugesFragment injectPuckGaugesFragment(PuckGaugesFragment instance) {
      PuckGaugesFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      PuckGaugesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Takes factories for both FloViewModel and ValveGaugesViewModel, the latter under
     * viewModelFactoryGauges, along with the data store.
     */
    private SensorTrendsFragment injectSensorTrendsFragment(SensorTrendsFragment instance) {
      SensorTrendsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      SensorTrendsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      SensorTrendsFragment_MembersInjector.injectViewModelFactoryGauges(instance, viewModelFactoryOfValveGaugesViewModel());
      return instance;
    }

    private FinishLYHFragment injectFinishLYHFragment(FinishLYHFragment instance) {
      FinishLYHFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Receives the same six kinds of object as EditDeviceFragment, in the same order, including a
     * separate LocationRepository built just for this injection.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      SettingsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      SettingsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      SettingsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      SettingsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      SettingsFragment_MembersInjector.injectLocationRepository(instance, locationRepository());
      return instance;
    }

    /**
     * Gets only the FloViewModel factory.
     */
    private ReconnectDeviceFragment injectReconnectDeviceFragment(ReconnectDeviceFragment instance) {
      ReconnectDeviceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private AlertSummaryCardFragment injectAlertSummaryCardFragment(AlertSummaryCardFragment instance) {
      AlertSummaryCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private LiveControlFragment injectLiveControlFragment(LiveControlFragment instance) {
      LiveControlFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private MicroLeakTestRunningFragment injectMicroLeakTestRunningFragment(
        MicroLeakTestRunningFragment instance) {
      MicroLeakTestRunningFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private MicroLeakTestSettingsFragment injectMicroLeakTestSettingsFragment(
        MicroLeakTestSettingsFragment instance) {
      MicroLeakTestSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    private MicroLeakTestAutomaticErrorFragment injectMicroLeakTestAutomaticErrorFragment(
        MicroLeakTestAutomaticErrorFragment instance) {
      MicroLeakTestAutomaticErrorFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * FixtureViewModel goes into viewModelFactory and FloViewModel into parentFactory. The two
     * factories have independent lazies.
     */
    private FixtureFragment injectFixtureFragment(FixtureFragment instance) {
      FixtureFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFixtureViewModel());
      FixtureFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Gets only a parent FloViewModel factory and the data store; no view-model factory of its own
     * is set.
     */
    private WaterUsageFragment injectWaterUsageFragment(WaterUsageFragment instance) {
      WaterUsageFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      WaterUsageFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Gets only the parent FloViewModel factory.
     */
    private SetWaterGoalFragment injectSetWaterGoalFragment(SetWaterGoalFragment instance) {
      SetWaterGoalFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      return instance;
    }

    /**
     * Sets three fields: the data store, the FloViewModel parent factory, and the usage history
     * factory.
     */
    private UsageHistoryFragment injectUsageHistoryFragment(UsageHistoryFragment instance) {
      UsageHistoryFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      UsageHistoryFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      UsageHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfUsageHistoryViewModel());
      return instance;
    }

    /**
     * The usage history factory here is separate from the one given to UsageHistoryFragment, so
     * each fragment's lazy calls usageHistoryViewModelProvider on its own.
     */
    private ClassifyFixturesFragment injectClassifyFixturesFragment(
        ClassifyFixturesFragment instance) {
      ClassifyFixturesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfFloViewModel());
      ClassifyFixturesFragment_MembersInjector.injectUsageHistoryViewModelFactory(instance, viewModelFactoryOfUsageHistoryViewModel());
      return instance;
    }

    /**
     * The parent factory is the FloViewModel one. The notification factory's view model is wired
     * to both repository providers.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfNotificationViewModel());
      NotificationFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Sets the same three fields as NotificationFragment. The two factories are new objects
     * created for this fragment.
     */
    private NotificationSettingFragment injectNotificationSettingFragment(
        NotificationSettingFragment instance) {
      NotificationSettingFragment_MembersInjector.injectParentFactory(instance, viewModelFactoryOfFloViewModel());
      NotificationSettingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfNotificationViewModel());
      NotificationSettingFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Like ManualOverrideSelectionFragment, gets no FloViewModel factory; only the home traits
     * factory is set.
     */
    private HomeTraitsFragment injectHomeTraitsFragment(HomeTraitsFragment instance) {
      HomeTraitsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfHomeTraitsViewModel());
      return instance;
    }

    /**
     * Adapts one dependency method to a Provider. get() calls floFirebaseAuth() each time without
     * caching and throws NullPointerException if it returns null. Every nested provider class
     * below has the same shape for its own method.
     */
    private static final class FloFirebaseAuthProvider implements Provider<FirebaseAuth> {
      private final DfmModuleDependencies dfmModuleDependencies;

      FloFirebaseAuthProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public FirebaseAuth get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.floFirebaseAuth());
      }
    }

    /**
     * Read only through the FloRepository factory.
     */
    private static final class FloFirebaseFirestoreProvider implements Provider<FirebaseFirestore> {
      private final DfmModuleDependencies dfmModuleDependencies;

      FloFirebaseFirestoreProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public FirebaseFirestore get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.floFirebaseFirestore());
      }
    }

    /**
     * Read only through the FloRepository factory, alongside the V2 service adapter below.
     */
    private static final class FloApiServiceProvider implements Provider<FloApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      FloApiServiceProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public FloApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.floApiService());
      }
    }

    private static final class FloApiServiceV2Provider implements Provider<FloApiServiceV2> {
      private final DfmModuleDependencies dfmModuleDependencies;

      FloApiServiceV2Provider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public FloApiServiceV2 get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.floApiServiceV2());
      }
    }

    /**
     * The only adapter that feeds two repository factories: FloRepository and
     * FloFixtureRepository.
     */
    private static final class GenericNetworkFlowProvider implements Provider<GenericNetworkFlow> {
      private final DfmModuleDependencies dfmModuleDependencies;

      GenericNetworkFlowProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public GenericNetworkFlow get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.genericNetworkFlow());
      }
    }

    /**
     * get() hands back whatever the dependencies return on each call. This adapter feeds the
     * repository and five view-model factories, while inject helpers read the data store without
     * it.
     */
    private static final class DataStoreProvider implements Provider<DataStore<Preferences>> {
      private final DfmModuleDependencies dfmModuleDependencies;

      DataStoreProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public DataStore<Preferences> get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore());
      }
    }

    /**
     * Read only through the FloRepository factory. The EditDevice and Settings helpers take the
     * device DAO from the dependencies directly.
     */
    private static final class DeviceDaoProvider implements Provider<DeviceDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      DeviceDaoProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public DeviceDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao());
      }
    }

    /**
     * Read only through the FloRepository factory. locationRepository() takes the location DAO
     * from the dependencies directly.
     */
    private static final class LocationDaoProvider implements Provider<LocationDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LocationDaoProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public LocationDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.locationDao());
      }
    }

    /**
     * Read only through the fixture repository factory.
     */
    private static final class FloFixtureServiceProvider implements Provider<FloFixtureService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      FloFixtureServiceProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public FloFixtureService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.floFixtureService());
      }
    }

    /**
     * Read only through the user repository factory. Other uses of app executors in this class
     * bypass this adapter.
     */
    private static final class AppExecutorsProvider implements Provider<AppExecutors> {
      private final DfmModuleDependencies dfmModuleDependencies;

      AppExecutorsProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public AppExecutors get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors());
      }
    }

    /**
     * One of the six user repository inputs; no inject helper takes the user DAO directly.
     */
    private static final class UserDaoProvider implements Provider<UserDao> {
      private final DfmModuleDependencies dfmModuleDependencies;

      UserDaoProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public UserDao get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.userDao());
      }
    }

    /**
     * One of the six user repository inputs.
     */
    private static final class LambdaUserApiServiceProvider implements Provider<LambdaUserApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      LambdaUserApiServiceProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public LambdaUserApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaUserApiService());
      }
    }

    private static final class UserApiServiceV2Provider implements Provider<UserApiServiceV2> {
      private final DfmModuleDependencies dfmModuleDependencies;

      UserApiServiceV2Provider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public UserApiServiceV2 get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.userApiServiceV2());
      }
    }

    /**
     * One of the six user repository inputs, wrapping the AWS Cognito user pool returned by the
     * dependencies.
     */
    private static final class CognitoUserPoolProvider implements Provider<CognitoUserPool> {
      private final DfmModuleDependencies dfmModuleDependencies;

      CognitoUserPoolProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public CognitoUserPool get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoUserPool());
      }
    }

    /**
     * The last of the six user repository inputs, read through this adapter only.
     */
    private static final class RegistrationApiServiceProvider implements Provider<RegistrationApiService> {
      private final DfmModuleDependencies dfmModuleDependencies;

      RegistrationApiServiceProvider(DfmModuleDependencies dfmModuleDependenciesParam) {
        this.dfmModuleDependencies = dfmModuleDependenciesParam;
      }

      @Override
      public RegistrationApiService get() {
        return Preconditions.checkNotNullFromComponent(dfmModuleDependencies.registrationApiService());
      }
    }
  }
}
