/*
 * Builds the NavDirections the device-type list dialog uses to move to other screens. Each private
 * data class pairs one action id with a Bundle of its arguments. The companion's factory functions
 * are the only way to create them, and they return the plain NavDirections type. Callers hand that
 * object to navigation, which reads actionId and arguments. The global web-view action delegates
 * to MainNavigationDirections rather than defining its own class here.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor stops instances of this class from being made, so only the companion
 * functions are used.
 */
class DeviceTypeListDialogFragmentDirections private constructor() {

    /**
     * As data classes, two directions built with equal arguments compare equal.
     */
    private data class ActionDeviceTypeListDialogFragmentToBaseProvisioningFragment(
        val deviceType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceTypeListDialogFragment_to_baseProvisioningFragment

        /**
         * A new Bundle is built on every read, so a caller that changes the returned Bundle does
         * not alter this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceType", this.deviceType)
                return result
            }
    }

    /**
     * Only title is required, and the three flags default to false. For example, passing just a
     * title yields a Bundle with isSWS, isCreateAccount and isFromProvisioning all set to false.
     */
    private data class ActionDeviceTypeListDialogFragmentToFloCreateAccountFragment(
        val title: String,
        val isSWS: Boolean = false,
        val isCreateAccount: Boolean = false,
        val isFromProvisioning: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceTypeListDialogFragment_to_floCreateAccountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSWS", this.isSWS)
                result.putString("title", this.title)
                result.putBoolean("isCreateAccount", this.isCreateAccount)
                result.putBoolean("isFromProvisioning", this.isFromProvisioning)
                return result
            }
    }

    private data class ActionDeviceTypeListDialogFragmentToFloLinkCreateSelectorFragment(
        val isSWS: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceTypeListDialogFragment_to_floLinkCreateSelectorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSWS", this.isSWS)
                return result
            }
    }

    /**
     * This class carries the same lone isSWS flag as the link/create selector action, but it uses
     * a different action id.
     */
    private data class ActionDeviceTypeListDialogFragmentToFloProvisioningFragment(
        val isSWS: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceTypeListDialogFragment_to_floProvisioningFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSWS", this.isSWS)
                return result
            }
    }

    companion object {
        fun actionDeviceTypeListDialogFragmentToBaseProvisioningFragment(deviceType: String):
            NavDirections = ActionDeviceTypeListDialogFragmentToBaseProvisioningFragment(deviceType)

        fun actionDeviceTypeListDialogFragmentToFloProvisioningFragment(isSWS: Boolean = false):
            NavDirections = ActionDeviceTypeListDialogFragmentToFloProvisioningFragment(isSWS)

        fun actionDeviceTypeListDialogFragmentToFloLinkCreateSelectorFragment(isSWS:
            Boolean = false): NavDirections =
            ActionDeviceTypeListDialogFragmentToFloLinkCreateSelectorFragment(isSWS)

        fun actionDeviceTypeListDialogFragmentToFloCreateAccountFragment(
            title: String,
            isSWS: Boolean = false,
            isCreateAccount: Boolean = false,
            isFromProvisioning: Boolean = false
        ): NavDirections =
            ActionDeviceTypeListDialogFragmentToFloCreateAccountFragment(
            title,
            isSWS,
            isCreateAccount,
            isFromProvisioning
        )

        /**
         * When no url is given, url defaults to a fixed address, and the result comes from the
         * shared MainNavigationDirections.
         */
        fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
