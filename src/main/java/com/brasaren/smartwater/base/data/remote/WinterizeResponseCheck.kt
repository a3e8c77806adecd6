/*
 * Holds a routine record where only status is mutable and created and modified may be null.
 */
package com.brasaren.smartwater.base.data.remote

data class WinterizeResponseCheck(
  val id: String,
  val routine: String,
  val created: String?,
  val modified: String?,
  var status: String,
)
