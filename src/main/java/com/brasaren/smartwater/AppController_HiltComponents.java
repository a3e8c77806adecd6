/*
 * Builds the app's dependency-injection component tree: a singleton root component plus nested
 * subcomponents for activity-retained, view model, activity, fragment, view, view-with-fragment
 * and service lifetimes. Each child is attached to its parent by a builder module whose @Binds
 * maps the child's Builder to a Hilt builder interface. The parent exposes that interface through
 * an entry point, so runtime component managers create children in order: singleton,
 * activity-retained, activity, fragment or view, then view-with-fragment. Screens are injected
 * through the *_GeneratedInjector interfaces each component implements, and view models resolve
 * through activity-retained key modules paired with view-model binds modules.
 */
package com.brasaren.smartwater;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.brasaren.smartwater.base.hilt.ApiModule;
import com.brasaren.smartwater.base.hilt.AppModule;
import com.brasaren.smartwater.base.hilt.CognitoApiModule;
import com.brasaren.smartwater.base.hilt.DbModule;
import com.brasaren.smartwater.base.hilt.FirebaseModule;
import com.brasaren.smartwater.base.hilt.MappersModule;
import com.brasaren.smartwater.base.hilt.RegistrationModule;
import com.brasaren.smartwater.base.hilt.RetrofitModule;
import com.brasaren.smartwater.base.ui.dialog.TemperaturePickerModal_GeneratedInjector;
import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.DeviceNotificationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.MainViewModel_HiltModules;
import com.brasaren.smartwater.ui.alerts.AlertDetailsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.AlertsCenterFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.AlertsCenterViewModel_HiltModules;
import com.brasaren.smartwater.ui.alerts.CriticalAlertBottomSheetDialogViewModel_HiltModules;
import com.brasaren.smartwater.ui.alerts.CriticalAlertBottomSheetDialog_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.FloAlertSnoozeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.HealthStatusViewModel_HiltModules;
import com.brasaren.smartwater.ui.alerts.feedback.AlertFeedbackFreeFormFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.feedback.AlertFeedbackRootFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.feedback.AlertFeedbackSnoozeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.alerts.feedback.AlertFeedbackViewModel_HiltModules;
import com.brasaren.smartwater.ui.assistants.VoiceAssistantUnlinkingFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.assistants.VoiceAssistantUnlinkingViewModel_HiltModules;
import com.brasaren.smartwater.ui.devices.DefaultDeviceDialogFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.devices.DefaultDeviceFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.devices.DeviceListFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.devices.DeviceListViewModel_HiltModules;
import com.brasaren.smartwater.ui.dialogs.AddLocationOrDeviceBottomSheetViewModel_HiltModules;
import com.brasaren.smartwater.ui.dialogs.AddLocationOrDeviceBottomSheet_GeneratedInjector;
import com.brasaren.smartwater.ui.home.FloModesControlChipFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.HomeDevicesFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.HomeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.HomeModeBottomSheet_GeneratedInjector;
import com.brasaren.smartwater.ui.home.HomeViewModel_HiltModules;
import com.brasaren.smartwater.ui.home.HomeWholeControlsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.QuickPresetFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.SelectDeviceListBottomModal_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterLineFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterSenseDefinitionDetailsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterSenseDetailsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterSenseOptimizeDetailsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterSenseSwitchToDetailsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WaterSenseViewModel_HiltModules;
import com.brasaren.smartwater.ui.home.WaterSenseWidgetFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.home.WinterizeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.inspirations.InspirationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.inspirations.InspirationViewModel_HiltModules;
import com.brasaren.smartwater.ui.locations.EditLocationBottomSheet_GeneratedInjector;
import com.brasaren.smartwater.ui.locations.LocationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.locations.LocationSelectionFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.locations.LocationSelectionViewModel_HiltModules;
import com.brasaren.smartwater.ui.locations.RemoveLocationBottomSheet_GeneratedInjector;
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel_HiltModules;
import com.brasaren.smartwater.ui.login.ForgotNewPasswordFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.login.ForgotPasswordFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.login.ForgotPasswordViewModel_HiltModules;
import com.brasaren.smartwater.ui.login.LoginFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.login.LoginViewModel_HiltModules;
import com.brasaren.smartwater.ui.login.MoenTermsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.login.MoenTermsViewModel_HiltModules;
import com.brasaren.smartwater.ui.login.ResetPasswordFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.login.WebViewFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.migration.FloMigrationLoginFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.assistants.ConnectSmartHomeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloApConnectionFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloAutoShutoffFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloCustomAlertFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloCustomizeDeviceFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloDeviceWarrantyConfirmationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloDeviceWarrantyFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloExtraLocationInfoFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloInstructionsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloLearnYourHomeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloNetworkCredentialsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloNetworkListFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningLandingFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.flo.FloQrScanFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloSetupStepsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.flo.FloWaterGoalFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.installation.InstallationActivity_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.installation.InstallationViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.lyh.LearnYourHome1Fragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.LearnYourHome2Fragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.LearnYourHomeViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.lyh.ProvisioningSuccessFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLearnYourHomeViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLyhBackupPumpFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLyhPhoneNumberFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLyhSumpPumpFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLyhTestSensorFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.lyh.nab.NabLyhUpdateFirmwareFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.network.ApConnectionFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.network.ConnectionStatusFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.network.NetworkCredentialsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.network.NetworkListFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.network.PrepareDeviceFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.CustomizeDeviceFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyConfirmationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.ExtraLocationInfoFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.LocationInfoViewModel_HiltModules;
import com.brasaren.smartwater.ui.provisioning.register.QrCodeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.SerialNumberFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.provisioning.register.SerialNumberViewModel_HiltModules;
import com.brasaren.smartwater.ui.register.RegisterEmailAndPasswordFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.register.RegisterFirstAndLastNameFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.register.RegisterVerificationCodeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.register.RegisterViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.EditAccountFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.EditAccountViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.EditEmailAddressFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.EditNameFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.EditPhoneNumberFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.LocationListInformationFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.MyHomeFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.MyHomeViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.SettingsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.SettingsViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.TemperatureDefinitionsFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.TemperatureDefinitionsViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.TemperatureUpperLimitFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.UpdatePasswordFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.UpdatePasswordViewModel_HiltModules;
import com.brasaren.smartwater.ui.settings.WinterizeProtectFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.flo.FloLinkCreateAccountFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.flo.FloLinkCreateAccountStatusFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.flo.FloProtectFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.settings.flo.LinkCreateFloAccountViewModel_HiltModules;
import com.brasaren.smartwater.ui.splashscreen.SplashScreenFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.temperature.DeviceListSelectionFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.temperature.DeviceListSelectionViewModel_HiltModules;
import com.brasaren.smartwater.ui.temperature.TemperatureMqttFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.usage.ChartMarker_GeneratedInjector;
import com.brasaren.smartwater.ui.usage.UsageContainerFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.usage.UsageContainerViewModel_HiltModules;
import com.brasaren.smartwater.ui.usage.UsageFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.usage.UsageGraphFragment_GeneratedInjector;
import com.brasaren.smartwater.ui.usage.UsageViewModel_HiltModules;
import com.brasaren.smartwater.worker.CredentialsWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the component classes and builder modules below, so Dagger sees the
 * whole tree in one place and each nested type can name its siblings as
 * AppController_HiltComponents.X.
 */
public final class AppController_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested abstract components, which Dagger
   * implements, and its module interfaces are ever used.
   */
  private AppController_HiltComponents() {
  }

  /**
   * Component for views whose context belongs to a fragment, one level below FragmentC, so such a
   * view can reach fragment-scoped bindings in addition to everything from the activity and
   * singleton levels. No injector interfaces are listed, so no view type here receives members
   * through this component.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder; Hilt's ViewWithFragmentComponentBuilder interface supplies
     * the view instance before build(), and build() throws IllegalStateException if that required
     * instance was never set.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, created once per fragment instance from ActivityC's builder, so
   * fragment bindings are not shared between two fragments. It injects every fragment and dialog
   * listed in its injector interfaces, and its FragmentEntryPoint hands each fragment the default
   * view model factory. Two screens share the name ResetPasswordFragment, so the one from
   * ui.settings is written fully qualified to avoid a clash with the imported one from ui.login.
   * Installing ViewWithFragmentCBuilderModule makes this component the parent of
   * ViewWithFragmentC, whose builder it then exposes through
   * ViewWithFragmentComponentBuilderEntryPoint.
   */
  @Subcomponent(
      modules = AppController_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements TemperaturePickerModal_GeneratedInjector,
      DeviceNotificationEditFragment_GeneratedInjector,
      DeviceNotificationFragment_GeneratedInjector,
      AlertDetailsFragment_GeneratedInjector,
      AlertsCenterFragment_GeneratedInjector,
      CriticalAlertBottomSheetDialog_GeneratedInjector,
      FloAlertSnoozeFragment_GeneratedInjector,
      AlertFeedbackFreeFormFragment_GeneratedInjector,
      AlertFeedbackRootFragment_GeneratedInjector,
      AlertFeedbackSnoozeFragment_GeneratedInjector,
      VoiceAssistantUnlinkingFragment_GeneratedInjector,
      DefaultDeviceDialogFragment_GeneratedInjector,
      DefaultDeviceFragment_GeneratedInjector,
      DeviceListFragment_GeneratedInjector,
      AddLocationOrDeviceBottomSheet_GeneratedInjector,
      FloModesControlChipFragment_GeneratedInjector,
      HomeDevicesFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeModeBottomSheet_GeneratedInjector,
      HomeWholeControlsFragment_GeneratedInjector,
      QuickPresetFragment_GeneratedInjector,
      SelectDeviceListBottomModal_GeneratedInjector,
      WaterLineFragment_GeneratedInjector,
      WaterSenseDefinitionDetailsFragment_GeneratedInjector,
      WaterSenseDetailsFragment_GeneratedInjector,
      WaterSenseOptimizeDetailsFragment_GeneratedInjector,
      WaterSenseSwitchToDetailsFragment_GeneratedInjector,
      WaterSenseWidgetFragment_GeneratedInjector,
      WinterizeFragment_GeneratedInjector,
      InspirationFragment_GeneratedInjector,
      EditLocationBottomSheet_GeneratedInjector,
      LocationFragment_GeneratedInjector,
      LocationSelectionFragment_GeneratedInjector,
      RemoveLocationBottomSheet_GeneratedInjector,
      ForgotNewPasswordFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MoenTermsFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      FloMigrationLoginFragment_GeneratedInjector,
      BaseProvisioningFragment_GeneratedInjector,
      ConnectSmartHomeFragment_GeneratedInjector,
      FloApConnectionFragment_GeneratedInjector,
      FloAutoShutoffFragment_GeneratedInjector,
      FloCustomAlertFragment_GeneratedInjector,
      FloCustomizeDeviceFragment_GeneratedInjector,
      FloDeviceWarrantyConfirmationFragment_GeneratedInjector,
      FloDeviceWarrantyFragment_GeneratedInjector,
      FloExtraLocationInfoFragment_GeneratedInjector,
      FloInstructionsFragment_GeneratedInjector,
      FloLearnYourHomeFragment_GeneratedInjector,
      FloNetworkCredentialsFragment_GeneratedInjector,
      FloNetworkListFragment_GeneratedInjector,
      FloProvisioningLandingFragment_GeneratedInjector,
      FloQrScanFragment_GeneratedInjector,
      FloSetupStepsFragment_GeneratedInjector,
      FloWaterGoalFragment_GeneratedInjector,
      LearnYourHome1Fragment_GeneratedInjector,
      LearnYourHome2Fragment_GeneratedInjector,
      ProvisioningSuccessFragment_GeneratedInjector,
      NabLyhBackupPumpFragment_GeneratedInjector,
      NabLyhPhoneNumberFragment_GeneratedInjector,
      NabLyhSumpPumpFragment_GeneratedInjector,
      NabLyhTestSensorFragment_GeneratedInjector,
      NabLyhUpdateFirmwareFragment_GeneratedInjector,
      ApConnectionFragment_GeneratedInjector,
      ConnectionStatusFragment_GeneratedInjector,
      NetworkCredentialsFragment_GeneratedInjector,
      NetworkListFragment_GeneratedInjector,
      PrepareDeviceFragment_GeneratedInjector,
      CustomizeDeviceFragment_GeneratedInjector,
      DeviceWarrantyConfirmationFragment_GeneratedInjector,
      DeviceWarrantyFragment_GeneratedInjector,
      ExtraLocationInfoFragment_GeneratedInjector,
      QrCodeFragment_GeneratedInjector,
      SerialNumberFragment_GeneratedInjector,
      RegisterEmailAndPasswordFragment_GeneratedInjector,
      RegisterFirstAndLastNameFragment_GeneratedInjector,
      RegisterVerificationCodeFragment_GeneratedInjector,
      EditAccountFragment_GeneratedInjector,
      EditEmailAddressFragment_GeneratedInjector,
      EditNameFragment_GeneratedInjector,
      EditPhoneNumberFragment_GeneratedInjector,
      LocationListInformationFragment_GeneratedInjector,
      MyHomeFragment_GeneratedInjector,
      com.brasaren.smartwater.ui.settings.ResetPasswordFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TemperatureDefinitionsFragment_GeneratedInjector,
      TemperatureUpperLimitFragment_GeneratedInjector,
      UpdatePasswordFragment_GeneratedInjector,
      WinterizeProtectFragment_GeneratedInjector,
      FloLinkCreateAccountFragment_GeneratedInjector,
      FloLinkCreateAccountStatusFragment_GeneratedInjector,
      FloProtectFragment_GeneratedInjector,
      SplashScreenFragment_GeneratedInjector,
      DeviceListSelectionFragment_GeneratedInjector,
      TemperatureMqttFragment_GeneratedInjector,
      UsageContainerFragment_GeneratedInjector,
      UsageFragment_GeneratedInjector,
      UsageGraphFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The fragment instance must be passed through FragmentComponentBuilder's setter before
    // build(); without it the Dagger builder throws IllegalStateException, so the fragment can
    // always be injected as a dependency in this scope.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component that sits directly under ActivityC and not under a fragment, so it only
   * sees activity and singleton bindings. ChartMarker is the single type it injects, which means
   * ChartMarker can depend on activity-scoped objects but not on fragment-scoped ones.
   */
  @Subcomponent
  public static abstract class ViewC implements ChartMarker_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * Requires the view instance through ViewComponentBuilder before build(); each call to the
     * builder entry point yields a fresh builder, so each view gets its own component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built for a view model when it is created, as a child of ActivityRetainedC so it
   * inherits bindings that survive configuration changes. Each BindsModule adds one view model's
   * provider to the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint.
   * Every view model listed here also has its KeyModule in ActivityRetainedC; a view model that
   * appears in only one of the two lists would not be created through this path.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule provides the factory-side declarations this
   * map needs.
   */
  @Subcomponent(
      modules = {AddLocationOrDeviceBottomSheetViewModel_HiltModules.BindsModule.class, AlertFeedbackViewModel_HiltModules.BindsModule.class, AlertsCenterViewModel_HiltModules.BindsModule.class, BaseProvisioningViewModel_HiltModules.BindsModule.class, CriticalAlertBottomSheetDialogViewModel_HiltModules.BindsModule.class, DeviceListSelectionViewModel_HiltModules.BindsModule.class, DeviceListViewModel_HiltModules.BindsModule.class, DeviceNotificationViewModel_HiltModules.BindsModule.class, EditAccountViewModel_HiltModules.BindsModule.class, FloProvisioningViewModel_HiltModules.BindsModule.class, ForgotPasswordViewModel_HiltModules.BindsModule.class, HealthStatusViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModel_HiltModules.BindsModule.class, InspirationViewModel_HiltModules.BindsModule.class, InstallationViewModel_HiltModules.BindsModule.class, LearnYourHomeViewModel_HiltModules.BindsModule.class, LinkCreateFloAccountViewModel_HiltModules.BindsModule.class, LocationInfoViewModel_HiltModules.BindsModule.class, LocationSelectionViewModel_HiltModules.BindsModule.class, LocationViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class, MoenTermsViewModel_HiltModules.BindsModule.class, MyHomeViewModel_HiltModules.BindsModule.class, NabLearnYourHomeViewModel_HiltModules.BindsModule.class, RegisterViewModel_HiltModules.BindsModule.class, SerialNumberViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class, TemperatureDefinitionsViewModel_HiltModules.BindsModule.class, UpdatePasswordViewModel_HiltModules.BindsModule.class, UsageContainerViewModel_HiltModules.BindsModule.class, UsageViewModel_HiltModules.BindsModule.class, VoiceAssistantUnlinkingViewModel_HiltModules.BindsModule.class, WaterSenseViewModel_HiltModules.BindsModule.class})
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Dagger implements this builder behind ViewModelComponentBuilder; a new builder is obtained
    // for each view model created, so every view model gets its own component and its own bindings
    // at this scope.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, one per activity instance, so a configuration change that recreates
   * the activity also creates a new ActivityC. It injects AuthActivity, MainActivity and
   * InstallationActivity. Installing FragmentCBuilderModule and ViewCBuilderModule makes it the
   * parent of FragmentC and ViewC, and the two builder entry points let the fragment and view
   * component managers obtain those builders. HiltWrapper_DefaultViewModelFactories_ActivityModule
   * and the two view model entry points supply the factory activities use to create view models
   * through ViewModelC.
   */
  @Subcomponent(
      modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public static abstract class ActivityC implements AuthActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      InstallationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The activity instance must be set through ActivityComponentBuilder before build(), or the
    // Dagger builder throws IllegalStateException; once set, the activity is injectable anywhere
    // at this scope and below.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives a single activity instance and survives configuration changes, sitting
   * between SingletonC and ActivityC. Each KeyModule adds one view model's key to a set;
   * HiltViewModelFactory checks a requested view model against that set to choose between
   * ViewModelC and the default factory. It parents both ActivityC and ViewModelC, which is why
   * view models and activities share bindings made at this level. The lifecycle and
   * SavedStateHandle wrapper modules provide the retained lifecycle object and the saved state
   * support that view model creation depends on.
   */
  @Subcomponent(
      modules = {
      AddLocationOrDeviceBottomSheetViewModel_HiltModules.KeyModule.class,
      AlertFeedbackViewModel_HiltModules.KeyModule.class,
      AlertsCenterViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      BaseProvisioningViewModel_HiltModules.KeyModule.class,
      CriticalAlertBottomSheetDialogViewModel_HiltModules.KeyModule.class,
      DeviceListSelectionViewModel_HiltModules.KeyModule.class,
      DeviceListViewModel_HiltModules.KeyModule.class,
      DeviceNotificationViewModel_HiltModules.KeyModule.class,
      EditAccountViewModel_HiltModules.KeyModule.class,
      FloProvisioningViewModel_HiltModules.KeyModule.class,
      ForgotPasswordViewModel_HiltModules.KeyModule.class,
      HealthStatusViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      InspirationViewModel_HiltModules.KeyModule.class,
      InstallationViewModel_HiltModules.KeyModule.class,
      LearnYourHomeViewModel_HiltModules.KeyModule.class,
      LinkCreateFloAccountViewModel_HiltModules.KeyModule.class,
      LocationInfoViewModel_HiltModules.KeyModule.class,
      LocationSelectionViewModel_HiltModules.KeyModule.class,
      LocationViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      MoenTermsViewModel_HiltModules.KeyModule.class,
      MyHomeViewModel_HiltModules.KeyModule.class,
      NabLearnYourHomeViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      SerialNumberViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      TemperatureDefinitionsViewModel_HiltModules.KeyModule.class,
      UpdatePasswordViewModel_HiltModules.KeyModule.class,
      UsageContainerViewModel_HiltModules.KeyModule.class,
      UsageViewModel_HiltModules.KeyModule.class,
      VoiceAssistantUnlinkingViewModel_HiltModules.KeyModule.class,
      WaterSenseViewModel_HiltModules.KeyModule.class
  })
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained from SingletonC through the ActivityRetainedComponentBuilderEntryPoint; the
    // component manager builds one and keeps it across configuration changes, and calling build()
    // again would create a separate, unshared retained scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component placed directly under SingletonC, so services only see singleton
   * bindings. No injector interfaces are listed, so no service type is member-injected through it.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the service instance before build(); omitting it makes the
     * Dagger builder throw IllegalStateException.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
      ApiModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      AppModule.class,
      ApplicationContextModule.class,
      CognitoApiModule.class,
      CredentialsWorker_HiltModule.class,
      DbModule.class,
      FirebaseModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      MappersModule.class,
      RegistrationModule.class,
      RetrofitModule.class
  }
  )
  @Singleton
  public static abstract class SingletonC implements AppController_GeneratedInjector, DfmModuleDependencies, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Declaring ViewWithFragmentC in this module's subcomponents makes whichever component installs
   * the module its parent; FragmentC installs it, so removing it from FragmentC's list would leave
   * ViewWithFragmentC with no parent.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Dagger's concrete Builder to the Hilt interface type, so code that asks FragmentC
     * for a ViewWithFragmentComponentBuilder receives a new builder for this subcomponent on each
     * request.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        AppController_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ActivityC the parent of FragmentC and is the reason
   * fragment bindings can depend on activity-level ones.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint on ActivityC return the interface type while Dagger
     * still builds the concrete FragmentC; each request yields a fresh builder, so each fragment
     * gets its own component.
     */
    @Binds
    FragmentComponentBuilder bind(AppController_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, giving ViewC that activity as its parent instead of a fragment, unlike
   * ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the concrete ViewC builder to ViewComponentBuilder so the view component manager can
     * request it through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(AppController_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view model component hangs under the retained scope
   * and not under an activity instance that may be destroyed on rotation.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Provides the ViewModelComponentBuilder that the view model factory uses to create a
     * component for each new view model; without this binding the factory could not build
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(AppController_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC created for a recreated activity attaches
   * to the same retained parent and sees the same retained bindings.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentBuilderEntryPoint on ActivityRetainedC, which is how the activity
     * component manager obtains a builder for each new activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(AppController_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes the retained component a child of the application-wide
   * graph.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Returned through SingletonC's ActivityRetainedComponentBuilderEntryPoint so the retained
     * component manager can build the retained scope when an activity first needs it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        AppController_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC attaches directly to the root and skips the activity
   * levels entirely.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs ServiceComponentBuilderEntryPoint on SingletonC; the service component manager calls
     * it to get a new builder for each service it injects.
     */
    @Binds
    ServiceComponentBuilder bind(AppController_HiltComponents.ServiceC.Builder builder);
  }
}
