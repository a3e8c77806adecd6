/*
 * Carries one required duration in seconds, with no default.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class UserPresenceRequest(
	val durationSeconds: Int
)
