/*
 * Groups linked locations for ExtraLocationInfoRequest; only flo is present, non-null.
 */
package com.brasaren.smartwater.base.data.remote.location

data class LinkedLocations(
    val flo: LinkedFloInfo
)
