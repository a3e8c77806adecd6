/*
 * Pairs a clientId with a payload map whose values may be null.
 */
package com.brasaren.smartwater.base.data.remote

data class ShadowRequest (
  val clientId: String,
  val payload : Map<String,Any?>
)
