/*
 * Drives the extras loading state from a Boolean. True shows the spinner and the extras root but
 * keeps cvExtras INVISIBLE. False only hides the spinner and leaves the root and card as they
 * were.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View
import com.brasaren.smartwater.databinding.LayoutSettingsExtrasBinding

class ExtrasFloObserver(private val layoutExtraFloSettings: LayoutSettingsExtrasBinding) :
    (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        layoutExtraFloSettings.extrasProgress.visibility = if (state) View.VISIBLE else View.GONE
        if (state) {
            layoutExtraFloSettings.root.visibility = View.VISIBLE
            layoutExtraFloSettings.cvExtras.visibility = View.INVISIBLE
        }
    }
}
