package com.brasaren.smartwater.base.data.model.flo

/**
 * Only the four counts are non-null Int. Every other field may be null, so callers must handle
 * each being absent.
 */
data class FloLocationResponse(
    val id: String?,
    val nickname: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
    val timezone: String?, // Location's time zone
    val gallonsPerDayGoal: Double?, // Daily water consumption goal
    val occupants: Int, // Number of occupants at the location
    val subscription: FloSubscription?, // Subscription details
    val devices: List<FloDevice>?, // List of devices
    val systemMode: SystemMode?, // Location's system mode
    val residenceType: String?, // Type of residence
    val locationType: String?, // Location type
    val showerBathCount: Int, // Total count of showers and baths
    val toiletCount: Int, // Total count of toilets
    val stories: Int, // Number of floors/stories at the location
    val locationSize: String?, // Size of the location
    val indoorAmenities: List<String>?, // List of indoor amenities
    val outdoorAmenities: List<String>?, // List of outdoor amenities
    val plumbingAppliances: List<String>? // List of plumbing appliances
) {
    // Subscription model for location subscription
    data class FloSubscription(
        val isActive: Boolean?,
        val provider: FloSubscriptionProvider?
    )

    // Provider model for subscription provider
    data class FloSubscriptionProvider(
        val isActive: Boolean?,
    )

    // SystemMode model for the location's system mode
    data class SystemMode(
        val target: String
    )


    fun isActiveSubscription(): Boolean {
        /**
         * Either flag being true is enough: an active provider counts even when the subscription
         * itself is marked inactive, and the reverse. A missing subscription, missing provider or
         * null flag counts as inactive.
         */
        return (subscription?.provider?.isActive == true || subscription?.isActive == true)
    }

}
