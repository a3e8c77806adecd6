/*
 * Factory function that builds a new critical-alert bottom sheet on each call and keeps no
 * instance.
 */
package com.brasaren.smartwater

import com.brasaren.smartwater.ui.alerts.CriticalAlertBottomSheetDialog

internal object CriticalAlertDialogProvider : Function0<CriticalAlertBottomSheetDialog> {
    override fun invoke(): CriticalAlertBottomSheetDialog {
        return CriticalAlertBottomSheetDialog()
    }
}
