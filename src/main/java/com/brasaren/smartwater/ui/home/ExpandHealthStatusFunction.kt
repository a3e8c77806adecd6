/*
 * Wraps the health-status view model's expand action as a no-argument callback.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.ui.alerts.HealthStatusViewModel

class ExpandHealthStatusFunction(private val receiver: HealthStatusViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onExpand()
    }
}
