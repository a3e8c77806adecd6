/*
 * Holds the home trait values ready for display, each as a String, so no formatting happens here.
 */
package com.brasaren.smartwater.flo.ui.settings

data class HomeTraitsUiModel(
    val homeType: String,
    val homeUse: String,
    val homeSize: String,
    val householdSize: String,
    val floors: String,
    val bathrooms: String,
    val appliances: String,
    val waterConsumptionGoal: String,
)
