/*
 * Holds one location's name, postal code, country and time zone, none nullable.
 */
package com.brasaren.smartwater.base.data.remote

data class UserLocation(
  val name: String,
  val postalCode: String,
  val country: String,
  val timeZone: String
)
