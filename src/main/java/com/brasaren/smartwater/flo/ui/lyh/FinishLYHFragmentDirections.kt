/*
 * Builds the navigation action from the finish screen to the LYH settings screen. The companion
 * factory wraps seven values in a private NavDirections implementation, which reports a fixed
 * action id and packs the values into a fresh Bundle each time arguments is read. Callers only
 * ever receive the NavDirections interface.
 */
package com.brasaren.smartwater.flo.ui.lyh

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R

/**
 * With a private constructor the class cannot be instantiated, so it only groups the companion
 * factory and the private action type.
 */
class FinishLYHFragmentDirections private constructor() {
    private data class ActionFinishLYHFragmentToLyhSettingsFragment(
        val isIncompleteLyh: Boolean,
        val title: String,
        val nickname: String,
        val serialNumber: String,
        val deviceType: String,
        val listType: String,
        val fromFloSettings: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_finishLYHFragment_to_lyhSettingsFragment

        /**
         * The Bundle keys must match the argument names the settings destination reads.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("isIncompleteLyh", this.isIncompleteLyh)
                // fromFloSettings is written even when it is the default false, so the receiving
                // side always finds the key present.
                result.putBoolean("fromFloSettings", this.fromFloSettings)
                result.putString("title", this.title)
                result.putString("nickname", this.nickname)
                result.putString("serialNumber", this.serialNumber)
                result.putString("deviceType", this.deviceType)
                result.putString("listType", this.listType)
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, which keeps the private data class hidden.
         * Omitting fromFloSettings passes false.
         */
        fun actionFinishLYHFragmentToLyhSettingsFragment(
            isIncompleteLyh: Boolean,
            title: String,
            nickname: String,
            serialNumber: String,
            deviceType: String,
            listType: String,
            fromFloSettings: Boolean = false
        ): NavDirections = ActionFinishLYHFragmentToLyhSettingsFragment(isIncompleteLyh,
                title, nickname, serialNumber, deviceType, listType,
                fromFloSettings)
    }
}
