/*
 * Declares the Dagger component that sets the @Inject members of the device screens, dialogs and
 * bottom sheets listed below. It has no modules of its own, so each binding comes from an @Inject
 * constructor or from a provision method of the DfmModuleDependencies object handed to the
 * factory. Callers build it through the factory and then call the matching inject overload; the
 * members stay unset until that call returns.
 */
package com.brasaren.smartwater.vak.dagger

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment
import com.brasaren.smartwater.ui.DeviceNotificationFragment
import com.brasaren.smartwater.vak.VakFragment
import com.brasaren.smartwater.vak.ui.overview.BatteryWifiStatusCardFragment
import com.brasaren.smartwater.vak.ui.overview.EditDeviceFragment
import com.brasaren.smartwater.vak.ui.overview.LiveControlFragment
import com.brasaren.smartwater.vak.ui.overview.OverviewFragment
import com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment
import com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment
import com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment
import com.brasaren.smartwater.vak.ui.presets.PresetBottomSheetConfirmationDialogFragment
import com.brasaren.smartwater.vak.ui.presets.PresetFragment
import com.brasaren.smartwater.vak.ui.presets.PresetListFragment
import com.brasaren.smartwater.vak.ui.presets.PresetWizardChoiceFragment
import com.brasaren.smartwater.vak.ui.presets.PresetWizardMqttFragment
import com.brasaren.smartwater.vak.ui.presets.PresetsBottomSheetDialogFragment
import com.brasaren.smartwater.vak.ui.settings.DefaultTemperatureFragment
import com.brasaren.smartwater.vak.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.vak.ui.settings.FaucetAutoShutoffFragment
import com.brasaren.smartwater.vak.ui.settings.FlowControlFragment
import com.brasaren.smartwater.vak.ui.settings.GestureModeViewFragment
import com.brasaren.smartwater.vak.ui.settings.VoiceAndSensorTimeoutFragment
import com.brasaren.smartwater.vak.ui.settings.VoiceCommandTimeoutFragment
import com.brasaren.smartwater.vak.ui.tips.TipsFragment
import dagger.Component

@Component(dependencies = [DfmModuleDependencies::class])
interface DfmDaggerComponent {
    @Component.Factory
    interface Factory {
        /**
         * Each call builds a new component tied to the given dependencies instance; Dagger
         * generates it as DaggerDfmDaggerComponent, reached through factory().
         */
        fun create(dependencies: DfmModuleDependencies): DfmDaggerComponent
    }

    fun inject(fragment: DeviceNotificationFragment)

    fun inject(activity: DeviceNotificationEditFragment)

    fun inject(activity: BatteryWifiStatusCardFragment)

    fun inject(fragment: PresetBottomSheetConfirmationDialogFragment)

    fun inject(fragment: OverviewPresetBottomSheetDialogFragment)

    fun inject(activity: LiveControlFragment)
    fun inject(activity: PresetFragment)
    fun inject(activity: PresetListFragment)

    fun inject(activity: VakFragment)

    fun inject(activity: DeviceSettingsFragment)

    fun inject(fragment: EditDeviceFragment)

    fun inject(activity: ViewMoreHistoryFragment)

    fun inject(fragment: VoiceAndSensorTimeoutFragment)

    fun inject(fragment: GestureModeViewFragment)

    fun inject(activity: OverviewFragment)

    fun inject(fragment: FaucetAutoShutoffFragment)
    fun inject(fragment: PresetWizardMqttFragment)

    fun inject(fragment: SessionDataFragment)

    fun inject(fragment: PresetWizardChoiceFragment)

    fun inject(fragment: DefaultTemperatureFragment)
    fun inject(fragment: PresetsBottomSheetDialogFragment)

    fun inject(activity: TipsFragment)

    fun inject(fragment: FlowControlFragment)

    fun inject(fragment: VoiceCommandTimeoutFragment)

}
