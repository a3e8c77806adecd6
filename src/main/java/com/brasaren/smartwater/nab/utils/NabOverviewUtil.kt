/*
 * Sets a status icon on an ImageView from a pump value, using a checkmark for passing states and
 * the critical icon for failing ones.
 */
package com.brasaren.smartwater.nab.utils

import android.view.View
import android.widget.ImageView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.nab.data.LastStatus
import com.brasaren.smartwater.nab.data.PumpIndicator

fun setPumpCapacityIcon(pumpIndicator: PumpIndicator, view: ImageView) {
    when (pumpIndicator) {
        // Three indicator values share the checkmark; any other value leaves the current image and
        // visibility as they are.
        PumpIndicator.SUFFICIENT, PumpIndicator.OVERSIZED, PumpIndicator.UNDERSIZED_RUNTIME ->
            view.setImageResource(R.drawable.ic_checkmark_circle_2)
        PumpIndicator.UNDERSIZED_CAPACITY ->
            view.setImageResource(R.drawable.ic_critical)
        else -> {}
    }
}

fun setBackupPumpTestIcon(lastStatus: LastStatus, view: ImageView) {
    // Only PASS and FAIL set an image; any other status hides the view, and neither branch makes
    // it visible again, so a view hidden by an earlier call stays hidden.
    when (lastStatus) {
        LastStatus.PASS -> view.setImageResource(R.drawable.ic_checkmark_circle_2)
        LastStatus.FAIL -> view.setImageResource(R.drawable.ic_critical)
        else -> view.visibility = View.GONE
    }
}
