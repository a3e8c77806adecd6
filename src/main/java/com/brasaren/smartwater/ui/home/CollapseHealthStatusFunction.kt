/*
 * Wraps the health-status view model's collapse action as a no-argument callback.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.ui.alerts.HealthStatusViewModel

class CollapseHealthStatusFunction(private val receiver: HealthStatusViewModel) : Function0<Unit> {
    override fun invoke() = receiver.onCollapse()
}
