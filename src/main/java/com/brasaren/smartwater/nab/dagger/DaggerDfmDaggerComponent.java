/*
 * Fills the injected fields of the nab screens' fragments and bottom modal from one
 * DfmModuleDependencies object supplied when the component is built. A caller gets a
 * DfmDaggerComponent.Factory from factory(), passes the dependencies to create, and then calls the
 * inject overload that matches the fragment's type. Most overloads hand the fragment to a private
 * helper. That helper asks the dependencies for each object the fragment needs, null-checks it,
 * and passes it to that fragment's MembersInjector. The component keeps no state besides the
 * dependencies reference and caches nothing, so every injection asks the dependencies again for
 * each object.
 */
package com.brasaren.smartwater.nab.dagger;

import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.nab.NabFragment;
import com.brasaren.smartwater.nab.NabFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.history.HistoryFragment;
import com.brasaren.smartwater.nab.ui.history.HistoryFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpDetailsFragment;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpDetailsFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpFragment;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestDetailsFragment;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestFragment;
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.EditDeviceFragment;
import com.brasaren.smartwater.nab.ui.overview.EditDeviceFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.OverviewFragment;
import com.brasaren.smartwater.nab.ui.overview.OverviewFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpDetailsFragment;
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpDetailsFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpFragment;
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityDetailsFragment;
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityDetailsFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityFragment;
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PumpCycleFragment;
import com.brasaren.smartwater.nab.ui.overview.PumpCycleFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.PumpWeatherFragment;
import com.brasaren.smartwater.nab.ui.overview.PumpWeatherFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.WaterLevelDetailsFragment;
import com.brasaren.smartwater.nab.ui.overview.WaterLevelDetailsFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.overview.WaterLevelFragment;
import com.brasaren.smartwater.nab.ui.overview.WaterLevelFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.session.SessionDataBottomModal;
import com.brasaren.smartwater.nab.ui.session.SessionDataBottomModal_MembersInjector;
import com.brasaren.smartwater.nab.ui.session.SessionDataFragment;
import com.brasaren.smartwater.nab.ui.session.SessionDataFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.settings.DeviceSettingsFragment;
import com.brasaren.smartwater.nab.ui.settings.DeviceSettingsFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.settings.EquipmentChangeFragment;
import com.brasaren.smartwater.nab.ui.settings.EquipmentChangeFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.settings.PumpInfoFragment;
import com.brasaren.smartwater.nab.ui.settings.PumpInfoFragment_MembersInjector;
import com.brasaren.smartwater.nab.ui.tips.TipsFragment;
import com.brasaren.smartwater.nab.ui.tips.TipsFragment_MembersInjector;
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment;
import com.brasaren.smartwater.ui.DeviceNotificationFragment;

import dagger.internal.Preconditions;

/**
 * Entry point for building the component. The constructor is private and the implementation class
 * is private, so factory() is the only way to obtain a DfmDaggerComponent from this class.
 */
@SuppressWarnings("unchecked")
public final class DaggerDfmDaggerComponent {
  /**
   * Private and empty so the outer class cannot be instantiated; it serves only as a holder for
   * the static factory() method and the nested classes.
   */
  private DaggerDfmDaggerComponent() {
  }

  /**
   * Returns a new stateless Factory on every call. Because Factory has no fields, any two
   * instances behave the same, and the caller may keep one or ask again.
   */
  public static DfmDaggerComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Turns a DfmModuleDependencies into a ready component. This is the single place a
   * DfmDaggerComponentImpl is constructed, so the non-null rule enforced here covers every
   * component instance.
   */
  private static final class Factory implements DfmDaggerComponent.Factory {
    @Override
    public DfmDaggerComponent create(DfmModuleDependencies dfmModuleDependencies) {
      // Fails fast with a NullPointerException when no dependencies are passed. Every helper below
      // dereferences dfmModuleDependencies without its own check, so this call is what keeps those
      // dereferences from failing later at injection time.
      Preconditions.checkNotNull(dfmModuleDependencies);
      return new DfmDaggerComponentImpl(dfmModuleDependencies);
    }
  }

  private static final class DfmDaggerComponentImpl implements DfmDaggerComponent {
    private final DfmDaggerComponentImpl dfmDaggerComponentImpl = this;

    /**
     * The only source of objects for every injection. It is final and set once in the constructor.
     * Each helper calls its accessor methods at injection time, so the objects a fragment receives
     * are whatever those methods return at that moment.
     */
    private final DfmModuleDependencies dfmModuleDependencies;

    /**
     * Stores the caller's reference as given. Any later change in what the dependencies' methods
     * return is seen by injections that run afterward.
     */
    private DfmDaggerComponentImpl(DfmModuleDependencies dfmModuleDependencies) {
      this.dfmModuleDependencies = dfmModuleDependencies;

    }

    /**
     * Each overload that delegates passes the fragment straight to the matching private helper and
     * ignores the helper's return value. The fragment is changed in place, so the caller keeps
     * using its own reference.
     */
    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(TipsFragment tipsFragment) {
      injectTipsFragment(tipsFragment);
    }

    /**
     * NabFragment is the only type here that receives cognitoUserPool, so its helper pulls six
     * objects rather than four.
     */
    @Override
    public void inject(NabFragment nabFragment) {
      injectNabFragment(nabFragment);
    }

    /**
     * SessionDataFragment and SessionDataBottomModal get the same four objects. Neither receives
     * deviceDao or lambdaDeviceOverviewService.
     */
    @Override
    public void inject(SessionDataFragment sessionDataFragment) {
      injectSessionDataFragment(sessionDataFragment);
    }

    @Override
    public void inject(SessionDataBottomModal sessionDataBottomModal) {
      injectSessionDataBottomModal(sessionDataBottomModal);
    }

    @Override
    public void inject(WaterLevelFragment waterLevelFragment) {
      injectWaterLevelFragment(waterLevelFragment);
    }

    @Override
    public void inject(PrimaryPumpFragment primaryPumpFragment) {
      injectPrimaryPumpFragment(primaryPumpFragment);
    }

    @Override
    public void inject(PrimaryPumpDetailsFragment primaryPumpDetailsFragment) {
      injectPrimaryPumpDetailsFragment(primaryPumpDetailsFragment);
    }

    @Override
    public void inject(EquipmentChangeFragment equipmentChangeFragment) {
      injectEquipmentChangeFragment(equipmentChangeFragment);
    }

    @Override
    public void inject(BackupPumpFragment backupPumpFragment) {
      injectBackupPumpFragment(backupPumpFragment);
    }

    @Override
    public void inject(BackupPumpDetailsFragment backupPumpDetailsFragment) {
      injectBackupPumpDetailsFragment(backupPumpDetailsFragment);
    }

    /**
     * PumpCycleFragment, BackupPumpTestFragment, PumpCapacityFragment, PumpCapacityDetailsFragment
     * and PumpWeatherFragment all take the four common objects plus lambdaNabApiService and the
     * caching credentials provider, six in total.
     */
    @Override
    public void inject(PumpCycleFragment pumpCycleFragment) {
      injectPumpCycleFragment(pumpCycleFragment);
    }

    @Override
    public void inject(BackupPumpTestFragment backupPumpTestFragment) {
      injectBackupPumpTestFragment(backupPumpTestFragment);
    }

    @Override
    public void inject(PumpCapacityFragment pumpCapacityFragment) {
      injectPumpCapacityFragment(pumpCapacityFragment);
    }

    @Override
    public void inject(PumpCapacityDetailsFragment pumpCapacityDetailsFragment) {
      injectPumpCapacityDetailsFragment(pumpCapacityDetailsFragment);
    }

    @Override
    public void inject(PumpWeatherFragment pumpWeatherFragment) {
      injectPumpWeatherFragment(pumpWeatherFragment);
    }

    @Override
    public void inject(WaterLevelDetailsFragment waterLevelDetailsFragment) {
      injectWaterLevelDetailsFragment(waterLevelDetailsFragment);
    }

    /**
     * DeviceSettingsFragment receives the same six objects as the pump cycle group, in a different
     * order, with the data store passed through injectSetDataStore.
     */
    @Override
    public void inject(DeviceSettingsFragment deviceSettingsFragment) {
      injectDeviceSettingsFragment(deviceSettingsFragment);
    }

    @Override
    public void inject(BackupPumpTestDetailsFragment backupPumpTestDetailsFragment) {

    }

    @Override
    public void inject(DeviceNotificationFragment notificationFragment) {

    }

    @Override
    public void inject(DeviceNotificationEditFragment deviceNotificationEditFragment) {

    }

    /**
     * EditDeviceFragment receives only the four common objects: appExecutors,
     * lambdaDeviceOverviewService, deviceDao and dataStore.
     */
    @Override
    public void inject(EditDeviceFragment editDeviceFragment) {
      injectEditDeviceFragment(editDeviceFragment);
    }

    /**
     * PumpInfoFragment receives five objects. It is the only fragment here that is given
     * lambdaNabApiService but not lambdaDeviceOverviewService.
     */
    @Override
    public void inject(PumpInfoFragment pumpInfoFragment) {
      injectPumpInfoFragment(pumpInfoFragment);
    }

    /**
     * Sets six fields on NabFragment in the order shown. Each value is fetched from the
     * dependencies just before its injector call, so the fetch order matches the assignment order.
     */
    private NabFragment injectNabFragment(NabFragment instance) {
      // checkNotNullFromComponent throws a NullPointerException if the dependency method returns
      // null. The calls run top to bottom, so a null from a later accessor, such as deviceDao(),
      // leaves the fields set by earlier lines in place and the remaining ones unset.
      NabFragment_MembersInjector.injectCognitoUserPool(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoUserPool()));
      NabFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      NabFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      NabFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      NabFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      NabFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      // Returns the same instance it received, which the inject overload discards. The return only
      // lets the helper be used as an expression.
      return instance;
    }

    /**
     * Overview, History, Tips, WaterLevel, WaterLevelDetails, PrimaryPump, PrimaryPumpDetails,
     * EquipmentChange, BackupPump, BackupPumpDetails and EditDevice fragments all receive this
     * same four-object set, in this order, with the data store passed through injectDataStore.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      OverviewFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      OverviewFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      OverviewFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Same four objects and order as the overview helper. A null from any accessor stops injection
     * at that line.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      HistoryFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      HistoryFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      HistoryFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Same four-object set as the overview helper. No credentials provider or nab API service is
     * supplied to TipsFragment.
     */
    private TipsFragment injectTipsFragment(TipsFragment instance) {
      TipsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      TipsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      TipsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      TipsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Injects four objects with no deviceDao and no lambdaDeviceOverviewService. The credentials
     * provider is set first, so it is already present if a later accessor returns null.
     */
    private SessionDataFragment injectSessionDataFragment(SessionDataFragment instance) {
      SessionDataFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      SessionDataFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      SessionDataFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      // The data store reaches this fragment through injectSetDataStore rather than
      // injectDataStore. The value still comes from the same dataStore() accessor used by every
      // other helper.
      SessionDataFragment_MembersInjector.injectSetDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Mirrors injectSessionDataFragment object for object and in the same order, using the bottom
     * modal's own MembersInjector.
     */
    private SessionDataBottomModal injectSessionDataBottomModal(
        SessionDataBottomModal instance) {
      SessionDataBottomModal_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      SessionDataBottomModal_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      SessionDataBottomModal_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      SessionDataBottomModal_MembersInjector.injectSetDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set. The next three helpers repeat the same shape with their own injector
     * classes.
     */
    private WaterLevelFragment injectWaterLevelFragment(WaterLevelFragment instance) {
      WaterLevelFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      WaterLevelFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      WaterLevelFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      WaterLevelFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for PrimaryPumpFragment, with the data store injected last.
     */
    private PrimaryPumpFragment injectPrimaryPumpFragment(PrimaryPumpFragment instance) {
      PrimaryPumpFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PrimaryPumpFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PrimaryPumpFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PrimaryPumpFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for the primary pump details screen, in the same order as the
     * overview helper.
     */
    private PrimaryPumpDetailsFragment injectPrimaryPumpDetailsFragment(
        PrimaryPumpDetailsFragment instance) {
      PrimaryPumpDetailsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PrimaryPumpDetailsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PrimaryPumpDetailsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PrimaryPumpDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for EquipmentChangeFragment, with no nab API service or credentials
     * provider.
     */
    private EquipmentChangeFragment injectEquipmentChangeFragment(
        EquipmentChangeFragment instance) {
      EquipmentChangeFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      EquipmentChangeFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      EquipmentChangeFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      EquipmentChangeFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for BackupPumpFragment.
     */
    private BackupPumpFragment injectBackupPumpFragment(BackupPumpFragment instance) {
      BackupPumpFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      BackupPumpFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      BackupPumpFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      BackupPumpFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for BackupPumpDetailsFragment, in the same order as its non-details
     * counterpart.
     */
    private BackupPumpDetailsFragment injectBackupPumpDetailsFragment(
        BackupPumpDetailsFragment instance) {
      BackupPumpDetailsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      BackupPumpDetailsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      BackupPumpDetailsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      BackupPumpDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Six objects: the common four plus lambdaNabApiService and the credentials provider, placed
     * between deviceDao and the data store. The data store goes last and through injectDataStore.
     */
    private PumpCycleFragment injectPumpCycleFragment(PumpCycleFragment instance) {
      PumpCycleFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PumpCycleFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PumpCycleFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      // The nab API service is injected before the credentials provider here. In
      // PumpCapacityFragment these two lines run in the opposite order.
      PumpCycleFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      PumpCycleFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PumpCycleFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Same six objects and order as injectPumpCycleFragment. The difference is that the data store
     * is passed through injectSetDataStore.
     */
    private BackupPumpTestFragment injectBackupPumpTestFragment(
        BackupPumpTestFragment instance) {
      BackupPumpTestFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      BackupPumpTestFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      BackupPumpTestFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      BackupPumpTestFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      BackupPumpTestFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      BackupPumpTestFragment_MembersInjector.injectSetDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Same six objects as the pump cycle helper, but the credentials provider comes before
     * lambdaNabApiService. Order only matters for which fields are already set if an accessor
     * returns null partway.
     */
    private PumpCapacityFragment injectPumpCapacityFragment(PumpCapacityFragment instance) {
      PumpCapacityFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PumpCapacityFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PumpCapacityFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PumpCapacityFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PumpCapacityFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      PumpCapacityFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Same six objects again. Here the data store is injected before lambdaNabApiService, so a
     * null nab API service still leaves the data store set.
     */
    private PumpCapacityDetailsFragment injectPumpCapacityDetailsFragment(
        PumpCapacityDetailsFragment instance) {
      PumpCapacityDetailsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PumpCapacityDetailsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PumpCapacityDetailsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PumpCapacityDetailsFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PumpCapacityDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      PumpCapacityDetailsFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      return instance;
    }

    /**
     * Same six objects and order as the pump cycle helper, with the data store set through
     * injectSetDataStore.
     */
    private PumpWeatherFragment injectPumpWeatherFragment(PumpWeatherFragment instance) {
      PumpWeatherFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PumpWeatherFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      PumpWeatherFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PumpWeatherFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      PumpWeatherFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PumpWeatherFragment_MembersInjector.injectSetDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set, matching WaterLevelFragment's helper line for line.
     */
    private WaterLevelDetailsFragment injectWaterLevelDetailsFragment(
        WaterLevelDetailsFragment instance) {
      WaterLevelDetailsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      WaterLevelDetailsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      WaterLevelDetailsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      WaterLevelDetailsFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Six objects, starting with appExecutors and then the credentials provider and nab API
     * service before the overview service and deviceDao. The data store is set last through
     * injectSetDataStore.
     */
    private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      DeviceSettingsFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      DeviceSettingsFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      DeviceSettingsFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      DeviceSettingsFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      DeviceSettingsFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      DeviceSettingsFragment_MembersInjector.injectSetDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Common four-object set for EditDeviceFragment, with the data store through injectDataStore.
     */
    private EditDeviceFragment injectEditDeviceFragment(EditDeviceFragment instance) {
      EditDeviceFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      EditDeviceFragment_MembersInjector.injectLambdaDeviceOverviewService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaDeviceOverviewService()));
      EditDeviceFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      EditDeviceFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }

    /**
     * Five objects with no lambdaDeviceOverviewService. The credentials provider and nab API
     * service come right after appExecutors, and the data store is last through injectDataStore.
     */
    private PumpInfoFragment injectPumpInfoFragment(PumpInfoFragment instance) {
      PumpInfoFragment_MembersInjector.injectAppExecutors(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.appExecutors()));
      PumpInfoFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      PumpInfoFragment_MembersInjector.injectLambdaNabApiService(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.lambdaNabApiService()));
      PumpInfoFragment_MembersInjector.injectDeviceDao(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.deviceDao()));
      PumpInfoFragment_MembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.dataStore()));
      return instance;
    }
  }
}
