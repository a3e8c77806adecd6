/*
 * Holds the location form's validation errors; both start as "Invalid", so a fresh form is
 * invalid.
 */
package com.brasaren.smartwater.ui.locations.model

data class LocationFormState(
  val zipCodeError: String? = "Invalid",
  val nicknameError: String? = "Invalid",
  val showZipCode: Boolean = false,
) {
  /**
   * The zip error counts only while the zip field is shown.
   */
  val isPageValid: Boolean
    get() = if (showZipCode) zipCodeError == null && nicknameError == null else nicknameError == null
}
