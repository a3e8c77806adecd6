/*
 * Holds three integer flow-rate values: a default, a maximum and a low rate.
 */
package com.brasaren.smartwater.base.utils

data class FlowRateItem(val default: Int, val max: Int, val low: Int)
