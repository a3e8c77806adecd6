/*
 * Declares a Dagger component for this feature's screens that gets all of its bindings from
 * DfmModuleDependencies rather than from modules of its own. A caller first builds it through the
 * nested factory, passing in an implementation of that dependencies interface. Each fragment or
 * bottom modal then calls its matching inject overload so Dagger fills its injected members. Since
 * no modules are listed, anything these screens inject must be exposed by DfmModuleDependencies,
 * or Dagger fails at build time.
 */
package com.brasaren.smartwater.nab.dagger

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabFragment
import com.brasaren.smartwater.nab.ui.history.HistoryFragment
import com.brasaren.smartwater.nab.ui.overview.BackupPumpDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.BackupPumpFragment
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestFragment
import com.brasaren.smartwater.nab.ui.overview.EditDeviceFragment
import com.brasaren.smartwater.nab.ui.overview.OverviewFragment
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.PrimaryPumpFragment
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityFragment
import com.brasaren.smartwater.nab.ui.overview.PumpCycleFragment
import com.brasaren.smartwater.nab.ui.overview.PumpWeatherFragment
import com.brasaren.smartwater.nab.ui.overview.WaterLevelDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.WaterLevelFragment
import com.brasaren.smartwater.nab.ui.session.SessionDataBottomModal
import com.brasaren.smartwater.nab.ui.session.SessionDataFragment
import com.brasaren.smartwater.nab.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.nab.ui.settings.EquipmentChangeFragment
import com.brasaren.smartwater.nab.ui.settings.PumpInfoFragment
import com.brasaren.smartwater.nab.ui.tips.TipsFragment
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment
import com.brasaren.smartwater.ui.DeviceNotificationFragment
import dagger.Component

@Component(
    dependencies = [DfmModuleDependencies::class]
)
interface DfmDaggerComponent {
    /**
     * Dagger generates this factory's implementation, and create is the only way to get the
     * component; the dependencies argument is required because it is the sole source of bindings.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: DfmModuleDependencies): DfmDaggerComponent
    }

    /**
     * Each overload takes the concrete class, because Dagger members injection works on the
     * declared parameter type, so a subclass passed to a supertype's overload would miss its own
     * fields; the parameter name has no effect.
     */
    fun inject(activity: OverviewFragment)
    fun inject(activity: HistoryFragment)
    fun inject(activity: NabFragment)

    fun inject(activity: SessionDataBottomModal)
    fun inject(activity: SessionDataFragment)

    fun inject(activity: PrimaryPumpFragment)
    fun inject(activity: PrimaryPumpDetailsFragment)
    fun inject(activity: BackupPumpFragment)
    fun inject(activity: BackupPumpDetailsFragment)
    fun inject(activity: WaterLevelFragment)
    fun inject(activity: WaterLevelDetailsFragment)
    fun inject(activity: PumpCycleFragment)
    fun inject(activity: PumpCapacityFragment)
    fun inject(activity: PumpCapacityDetailsFragment)
    fun inject(activity: PumpWeatherFragment)
    fun inject(activity: BackupPumpTestFragment)
    fun inject(activity: BackupPumpTestDetailsFragment)
    fun inject(activity: EditDeviceFragment)

    fun inject(activity: DeviceSettingsFragment)
    /**
     * These two screens live in the shared ui package but are injected here, so they receive the
     * same DfmModuleDependencies bindings as the feature's own screens.
     */
    fun inject(activity: DeviceNotificationFragment)
    fun inject(activity: DeviceNotificationEditFragment)
    fun inject(activity: TipsFragment)
    fun inject(activity: PumpInfoFragment)
    fun inject(activity: EquipmentChangeFragment)
}
