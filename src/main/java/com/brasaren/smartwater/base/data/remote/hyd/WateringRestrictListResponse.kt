/*
 * Pairs a list of WaterRestriction items with a total; they default to an empty list and zero.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

data class WateringRestrictListResponse(
	val total: Int? = 0,
	val items: List<WaterRestriction> = emptyList()
)
