/*
 * Pairs a zone id with an integer duration; neither has a default.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class ZoneDuration(
	val id: String,
	val duration: Int,
)
