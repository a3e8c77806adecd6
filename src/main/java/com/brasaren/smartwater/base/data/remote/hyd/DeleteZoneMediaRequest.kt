/*
 * Carries the media keys to delete; keys defaults to null.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class DeleteZoneMediaRequest(
    val keys: List<String>? = null
)
