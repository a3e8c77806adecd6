/*
 * Carries clientId and limit; deviceType defaults to "VAK" and lastEvaluatedKey defaults to null.
 */
package com.brasaren.smartwater.base.data.remote

data class SessionRequest(
  val clientId: String,
  val limit: Int,
  val deviceType: String? = "VAK",
  val lastEvaluatedKey: Any? = null,
)
