/*
 * Registration data where phone and middleName may be null, and locations holds UserLocation
 * entries.
 */
package com.brasaren.smartwater.base.data.remote

data class UserRegistrationRequest(
  val email: String,
  val phone: String?,
  val password: String,
  val firstName: String,
  val middleName: String?,
  val lastName: String,
  val locations: List<UserLocation>
)
