/*
 * Builds the navigation actions from the landing screen to the QR-scan screen, one per action ID,
 * each carrying the isSWS flag. The constructor and the action classes are private, so callers get
 * actions only through the companion factories, which return them typed as NavDirections.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloProvisioningLandingFragmentDirections private constructor() {
    private data class ActionFloProvisioningLandingFragmentToFloQrScanFragment(
        val isSWS: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floProvisioningLandingFragment_to_floQrScanFragment

        /**
         * Recomputed on every read, so each navigation gets a new Bundle holding the flag under
         * "isSWS".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSWS", this.isSWS)
                return result
            }
    }

    /**
     * Matches the class above except for `actionId`, so the two differ only in which graph action
     * runs.
     */
    private data class ActionFloProvisioningLandingFragmentToFloQrScanFragmentFromHome(
        val isSWS: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floProvisioningLandingFragment_to_floQrScanFragmentFromHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSWS", this.isSWS)
                return result
            }
    }

    companion object {
        fun actionFloProvisioningLandingFragmentToFloQrScanFragment(isSWS: Boolean = false): NavDirections =
                ActionFloProvisioningLandingFragmentToFloQrScanFragment(isSWS)

        fun actionFloProvisioningLandingFragmentToFloQrScanFragmentFromHome(isSWS: Boolean = false): NavDirections =
                ActionFloProvisioningLandingFragmentToFloQrScanFragmentFromHome(isSWS)
    }
}
