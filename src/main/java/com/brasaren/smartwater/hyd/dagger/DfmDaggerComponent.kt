/*
 * Declares the Dagger component that fills the @Inject fields of this feature's fragments and
 * bottom sheets. A caller first builds it through the nested Factory, handing over a
 * DfmModuleDependencies instance. Each fragment then passes itself to the matching inject
 * overload, normally before reading any injected field. The component lists no modules, so every
 * type it supplies must come either from a provision method on DfmModuleDependencies or from a
 * class with an @Inject constructor. It keeps the dependencies object and caches nothing of its
 * own, so only what that object returns is shared between calls.
 */
package com.brasaren.smartwater.hyd.dagger

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.HydFragment
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetOrderDurationDialogFragment
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetPauseDurationFragment
import com.brasaren.smartwater.hyd.ui.overview.DeviceDetailsOverviewFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunOverviewFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunSchedulesFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZoneStatusFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesOrderDurationFragment
import com.brasaren.smartwater.hyd.ui.overview.OverviewFragment
import com.brasaren.smartwater.hyd.ui.overview.PrecipitationHistoryFragment
import com.brasaren.smartwater.hyd.ui.overview.WeatherOverviewFragment
import com.brasaren.smartwater.hyd.ui.schedules.CreateSmartScheduleFragment
import com.brasaren.smartwater.hyd.ui.schedules.DurationBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.schedules.FrequencyBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationFragment
import com.brasaren.smartwater.hyd.ui.schedules.RunBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListFragment
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesFragment
import com.brasaren.smartwater.hyd.ui.schedules.TimeBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorHistoryFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorListFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorNotPairingBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingSuccessFragment
import com.brasaren.smartwater.hyd.ui.sensors.SoilSensorThresholdsFragment
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingFragment
import com.brasaren.smartwater.hyd.ui.settings.EditDeviceFragment
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsFragment
import com.brasaren.smartwater.hyd.ui.settings.StationOptionsBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.settings.WeatherFragment
import com.brasaren.smartwater.hyd.ui.settings.WeatherStationFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneConfigurationFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDetectionTroubleshootBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsResultFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneManuallyAddFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneSetupFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.AddOrUpdateWateringRestrictFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.DateSelectBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.RestrictFrequencyBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.TimeSelectBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictListFragment
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictOverrideBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.usage.AllHistorySessionDataFragment
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageContainerFragment
import com.brasaren.smartwater.hyd.ui.usage.IrrigationWaterUsageGraphFragment
import com.brasaren.smartwater.hyd.ui.usage.RecentHistorySessionDataFragment
import com.brasaren.smartwater.hyd.ui.usage.UsageHomeFragment
import com.brasaren.smartwater.hyd.ui.usage.WateringHistoryItemDetailsFragment
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationFragment
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorFragment
import com.brasaren.smartwater.hyd.ui.zones.EditPhotoBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.zones.LyhZoneFragment
import com.brasaren.smartwater.hyd.ui.zones.TestZoneFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneDetailsFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneListFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneSubDetailsFragment

import dagger.Component

@Component(dependencies = [DfmModuleDependencies::class])
interface DfmDaggerComponent {
    /**
     * Dagger picks the members injector from the declared parameter type, and Kotlin chooses the
     * overload from the static type at the call site. Each concrete fragment therefore needs its
     * own overload, because calling inject with a fragment held as a supertype would fill only the
     * supertype's fields.
     */
    fun inject(fragment: HydFragment)
    /**
     * Injection applies to one instance only, so a fragment or dialog recreated by the framework
     * must call inject again on the new object.
     */
    fun inject(fragment: BottomSheetOrderDurationDialogFragment)
    fun inject(fragment: BottomSheetPauseDurationFragment)
    fun inject(fragment: DeviceDetailsOverviewFragment)
    fun inject(fragment: ManualRunOverviewFragment)
    fun inject(fragment: ManualRunSchedulesFragment)
    fun inject(fragment: ManualRunZoneStatusFragment)
    fun inject(fragment: ManualRunZonesFragment)
    fun inject(fragment: ManualRunZonesOrderDurationFragment)
    fun inject(fragment: OverviewFragment)
    fun inject(fragment: PrecipitationHistoryFragment)
    fun inject(fragment: WeatherOverviewFragment)
    fun inject(fragment: CreateSmartScheduleFragment)
    fun inject(fragment: DurationBottomSheetDialogFragment)
    fun inject(fragment: FrequencyBottomSheetDialogFragment)
    fun inject(fragment: OrderDurationFragment)
    fun inject(fragment: RunBottomSheetDialogFragment)
    fun inject(fragment: ScheduleDetailsFragment)
    fun inject(fragment: ScheduleFragment)
    fun inject(fragment: ScheduleListFragment)
    fun inject(fragment: SelectZonesFragment)
    fun inject(fragment: TimeBottomSheetDialogFragment)
    fun inject(fragment: CustomizeSensorNameFragment)
    fun inject(fragment: SensorDetailsFragment)
    fun inject(fragment: SensorHistoryFragment)
    fun inject(fragment: SensorListFragment)
    fun inject(fragment: SensorNotPairingBottomSheetDialogFragment)
    fun inject(fragment: SensorPairingFragment)
    fun inject(fragment: SensorPairingSuccessFragment)
    fun inject(fragment: SoilSensorThresholdsFragment)
    fun inject(fragment: DeviceSettingsFragment)
    fun inject(fragment: DeviceSubSettingFragment)
    fun inject(fragment: EditDeviceFragment)
    fun inject(fragment: SeasonalAdjustmentsFragment)
    fun inject(fragment: StationOptionsBottomSheetDialogFragment)
    fun inject(fragment: WeatherFragment)
    fun inject(fragment: WeatherStationFragment)
    fun inject(fragment: ZoneConfigurationFragment)
    fun inject(fragment: ZoneDetectionTroubleshootBottomSheetDialogFragment)
    fun inject(fragment: ZoneDiagnosticsFragment)
    fun inject(fragment: ZoneDiagnosticsResultFragment)
    fun inject(fragment: ZoneManuallyAddFragment)
    fun inject(fragment: ZoneSetupFragment)
    fun inject(fragment: AddOrUpdateWateringRestrictFragment)
    fun inject(fragment: DateSelectBottomSheetDialogFragment)
    fun inject(fragment: RestrictFrequencyBottomSheetDialogFragment)
    fun inject(fragment: TimeSelectBottomSheetDialogFragment)
    fun inject(fragment: WaterRestrictListFragment)
    fun inject(fragment: WaterRestrictOverrideBottomSheetDialogFragment)
    fun inject(fragment: AllHistorySessionDataFragment)
    fun inject(fragment: IrrigationWaterUsageContainerFragment)
    fun inject(fragment: IrrigationWaterUsageGraphFragment)
    fun inject(fragment: RecentHistorySessionDataFragment)
    fun inject(fragment: UsageHomeFragment)
    fun inject(fragment: WateringHistoryItemDetailsFragment)
    fun inject(fragment: BottomSheetManualRunDurationFragment)
    fun inject(fragment: ChooseSoilSensorFragment)
    fun inject(fragment: EditPhotoBottomSheetDialogFragment)
    fun inject(fragment: LyhZoneFragment)
    fun inject(fragment: TestZoneFragment)
    fun inject(fragment: ZoneDetailsFragment)
    fun inject(fragment: ZoneFragment)
    fun inject(fragment: ZoneListFragment)
    fun inject(fragment: ZoneSubDetailsFragment)

    /**
     * Dagger generates the implementation of this factory, and the generated component class
     * exposes it through a static factory() method; it is the only way to obtain a component
     * instance.
     */
    @Component.Factory
    interface Factory {
        // The dependencies parameter is non-null and the component keeps it for its whole life.
        // Its provision methods are called during each inject call, so the objects they return
        // reflect the dependency's state at injection time, not at creation.
        fun create(dependencies: DfmModuleDependencies): DfmDaggerComponent
    }
}
