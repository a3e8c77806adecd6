/*
 * Names the two usage periods a water-usage view can select between.
 */
package com.brasaren.smartwater.flo.ui.usage.model

enum class WaterUsageSelection {
    TODAY, WEEK
}
