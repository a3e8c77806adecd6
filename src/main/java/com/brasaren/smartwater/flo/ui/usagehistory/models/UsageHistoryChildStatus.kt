/*
 * Pairs an event id with a fixture code id and an updated flag.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.models

data class UsageHistoryChildStatus(
     val eventId: String,
     val fixtureCodeId: Int,
     val updated: Boolean
)
