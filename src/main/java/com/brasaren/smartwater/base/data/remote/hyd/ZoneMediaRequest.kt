/*
 * Holds a required name, a reset flag that defaults to false, and optional content.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class ZoneMediaRequest(
    val name: String,
    val reset: Boolean? = false,
    val content: String? = null
)
