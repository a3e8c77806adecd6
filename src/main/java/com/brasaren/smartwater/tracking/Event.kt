/*
 * Lists tracked events, each with a title-case name; MyFirebaseMessagingService passes
 * PUSH_NOTIFICATION_RECEIVED and PUSH_NOTIFICATION_TAPPED to TrackingManager.trackEvent. Its first
 * 25 entries match FirebaseTrackerEvent in name and order, but it has none of that enum's
 * schedule, zone or sensor entries.
 */
package com.brasaren.smartwater.tracking

enum class Event(val eventName: String) {
    LOGIN_ATTEMPT("Login Attempt"),
    LOGIN_SUCCESS("Login Success"),
    SIGNUP_SUCCESS("Signup Success"),
    PUSH_NOTIFICATION_RECEIVED("Push Notification Received"),
    ACCOUNT_LINKING_ATTEMPT("Account Linking Attempt"),
    ACCOUNT_LINKING_SUCCESS("Account Linking Success"),
    APPLICATION_CRASHED("Application Crashed"),
    PUSH_NOTIFICATION_TAPPED("Push Notification Tapped"),
    VOICE_LINKING_ATTEMPT("Voice Linking Attempt"),
    VOICE_LINKING_SUCCESS("Voice Linking Success"),
    DEVICE_ACTION("Device Action"),
    DEVICE_VIEWED("Device Viewed"),
    ALERT_VIEWED("Alert Viewed"),
    ALERT_ACTION("Alert Action"),
    ADD_ACTION("Add Action"),
    LOCATION_UPDATED("Location Updated"),
    LOCATION_SWITCHED("Location Switched"),
    HOME_CUSTOMIZATION_SAVED("Home Customization Saved"),
    AWAY_MODE_ACTION("Away Mode Action"),
    INSPIRATION_TAPPED("Inspiration Tapped"),
    PRESET_ADDED("Preset Added"),
    NOTIFICATION_UPDATED("Notification Updated"),
    PRODUCT_REGISTERED("Product Registered"),
    EMAIL_CONSENT_UPDATED("Email Consent Updated"),
    PUSH_CONSENT_UPDATED("Push Consent Updated"),
    /**
     * This value is lowercase with underscores, unlike every other name here, and is used exactly
     * as written.
     */
    MIGRATION_WORKFLOW_LOGIN_SCREEN_START("migration_workflow_loginscreen_start")
}
