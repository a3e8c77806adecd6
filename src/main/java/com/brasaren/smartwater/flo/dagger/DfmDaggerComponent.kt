/*
 * Declares the Dagger component that fills the @Inject members of the flo feature's fragments,
 * built from a DfmModuleDependencies instance rather than from modules. A host creates it through
 * Factory.create, and each fragment then passes itself to the matching inject overload; its
 * injected fields stay unset until that call. Because no modules are listed, every binding must
 * come from the dependency interface's provision methods or from @Inject constructors.
 */
package com.brasaren.smartwater.flo.dagger

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloFragment
import com.brasaren.smartwater.flo.ui.lyh.FinishLYHFragment
import com.brasaren.smartwater.flo.ui.notification.NotificationFragment
import com.brasaren.smartwater.flo.ui.notification.NotificationSettingFragment
import com.brasaren.smartwater.flo.ui.overview.AlertSummaryCardFragment
import com.brasaren.smartwater.flo.ui.overview.EditDeviceFragment
import com.brasaren.smartwater.flo.ui.overview.LiveControlFragment
import com.brasaren.smartwater.flo.ui.overview.OverviewFragment
import com.brasaren.smartwater.flo.ui.overview.PuckGaugesFragment
import com.brasaren.smartwater.flo.ui.overview.SensorTrendsFragment
import com.brasaren.smartwater.flo.ui.overview.SleepModeBottomSheetDialogFragment
import com.brasaren.smartwater.flo.ui.overview.ValveGaugesFragment
import com.brasaren.smartwater.flo.ui.overview.ValveSleepModeFragment
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestAutomaticErrorFragment
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestCardFragment
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestRunningFragment
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestSettingsFragment
import com.brasaren.smartwater.flo.ui.settings.FloSenseFragment
import com.brasaren.smartwater.flo.ui.settings.HomeTraitsFragment
import com.brasaren.smartwater.flo.ui.settings.LearnYourHomeFragment
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideFragment
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideListFragment
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideMultipleFloDevicesFragment
import com.brasaren.smartwater.flo.ui.settings.ManualOverrideSelectionFragment
import com.brasaren.smartwater.flo.ui.settings.ReconnectDeviceFragment
import com.brasaren.smartwater.flo.ui.settings.SettingsFragment
import com.brasaren.smartwater.flo.ui.usage.SetWaterGoalFragment
import com.brasaren.smartwater.flo.ui.usage.UsageFragment
import com.brasaren.smartwater.flo.ui.usage.WaterUsageFragment
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureFragment
import com.brasaren.smartwater.flo.ui.usagehistory.ClassifyFixturesFragment
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryFragment

import dagger.Component

@Component(dependencies = [DfmModuleDependencies::class])
interface DfmDaggerComponent {
    /**
     * Dagger generates the implementation of this factory, and create is the only way shown to
     * obtain the component.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: DfmModuleDependencies): DfmDaggerComponent
    }

    fun inject(fragment: FloFragment)

    /**
     * Each overload is its own members-injection entry point, so a new fragment that needs
     * injection requires an overload here naming its exact class.
     */
    fun inject(fragment: FinishLYHFragment)
    fun inject(fragment: NotificationFragment)
    fun inject(fragment: NotificationSettingFragment)

    /**
     * The overview package fragments, including the micro leak test screens below, all draw from
     * this same component graph.
     */
    fun inject(fragment: AlertSummaryCardFragment)
    fun inject(fragment: EditDeviceFragment)
    fun inject(fragment: LiveControlFragment)
    fun inject(fragment: OverviewFragment)
    fun inject(fragment: PuckGaugesFragment)
    fun inject(fragment: SensorTrendsFragment)
    fun inject(fragment: SleepModeBottomSheetDialogFragment)
    fun inject(fragment: ValveGaugesFragment)
    fun inject(fragment: ValveSleepModeFragment)
    fun inject(fragment: MicroLeakTestAutomaticErrorFragment)
    fun inject(fragment: MicroLeakTestCardFragment)
    fun inject(fragment: MicroLeakTestRunningFragment)
    fun inject(fragment: MicroLeakTestSettingsFragment)

    fun inject(fragment: FloSenseFragment)
    fun inject(fragment: HomeTraitsFragment)
    fun inject(fragment: LearnYourHomeFragment)
    fun inject(fragment: ManualOverrideFragment)
    fun inject(fragment: ManualOverrideListFragment)
    fun inject(fragment: ManualOverrideMultipleFloDevicesFragment)
    fun inject(fragment: ManualOverrideSelectionFragment)
    fun inject(fragment: ReconnectDeviceFragment)
    fun inject(fragment: SettingsFragment)

    fun inject(fragment: SetWaterGoalFragment)
    fun inject(fragment: UsageFragment)
    fun inject(fragment: WaterUsageFragment)

    fun inject(fragment: FixtureFragment)
    fun inject(fragment: ClassifyFixturesFragment)
    fun inject(fragment: UsageHistoryFragment)
}
