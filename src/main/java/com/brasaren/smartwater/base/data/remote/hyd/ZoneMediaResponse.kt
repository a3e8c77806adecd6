/*
 * Wraps a list of Media items, which is required and has no default.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.Media

data class ZoneMediaResponse(
	val items: List<Media>
)
