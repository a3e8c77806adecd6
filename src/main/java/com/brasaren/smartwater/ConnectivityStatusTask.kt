/*
 * Timer task that hides the offline banner for "NETWORK_AVAILABLE" and shows it for
 * "NETWORK_LOST"; any other status string changes nothing.
 */
package com.brasaren.smartwater

import android.view.View
import java.util.TimerTask

class ConnectivityStatusTask(
    private val activity: MainActivity,
    private val status: String,
) : TimerTask() {
    override fun run() {
        // Timer threads are not the UI thread, so the view change is posted to it.
        activity.runOnUiThread {
            val navController = activity.navController

            // The offline banner is left untouched while on the AP connection screen
            if (navController.currentDestination?.id != R.id.apConnectionFragment) {
                if (status == "NETWORK_AVAILABLE") {
                    activity._binding?.banner?.visibility = View.GONE
                } else if (status == "NETWORK_LOST") {
                    activity._binding?.banner?.visibility = View.VISIBLE
                }
            }
        }
    }
}
