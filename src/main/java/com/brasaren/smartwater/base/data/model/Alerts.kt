/*
 * Wraps an array of AlertEvent values as one alerts payload.
 */
package com.brasaren.smartwater.base.data.model

data class Alerts(val alerts: Array<AlertEvent>)
