/*
 * Shows the automatic-shutoff progress indicator while loading is true and removes it from layout
 * (GONE) when false.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.view.View
import com.brasaren.smartwater.flo.databinding.LayoutSettingsAutomaticShutoffBinding

internal class AutomaticShutoffProgressVisibility(
    private val automaticShutoffLayout: LayoutSettingsAutomaticShutoffBinding,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        automaticShutoffLayout.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
