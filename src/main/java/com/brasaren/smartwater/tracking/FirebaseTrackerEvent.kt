/*
 * Defines the events that FirebaseTracker.trackEvent logs to Firebase Analytics. Each constant
 * overrides the eventName property of TrackerEvent with a fixed snake_case string. That string
 * becomes the Analytics event name and, with an id- prefix, the item id. Most strings are the
 * lowercased constant name, but several are shortened, so neither can be inferred from the other.
 * Firebase Analytics limits event names to 40 characters, which bounds any new string.
 */
package com.brasaren.smartwater.tracking

enum class FirebaseTrackerEvent : TrackerEvent {
    /**
     * The first 25 constants, down to PUSH_CONSENT_UPDATED, share their names and order with
     * Event, but log lowercase snake_case, so login_attempt appears where Event has Login Attempt.
     */
    LOGIN_ATTEMPT {
        override val eventName: String
            get() = "login_attempt"
    },

    LOGIN_SUCCESS {
        override val eventName: String
            get() = "login_success"
    },

    SIGNUP_SUCCESS {
        override val eventName: String
            get() = "signup_success"
    },

    /**
     * This and push_notification_tapped parallel the two Event values that
     * MyFirebaseMessagingService records, though that service passes Event, not these constants.
     */
    PUSH_NOTIFICATION_RECEIVED {
        override val eventName: String
            get() = "push_notification_received"
    },

    ACCOUNT_LINKING_ATTEMPT {
        override val eventName: String
            get() = "account_linking_attempt"
    },

    ACCOUNT_LINKING_SUCCESS {
        override val eventName: String
            get() = "account_linking_success"
    },

    APPLICATION_CRASHED {
        override val eventName: String
            get() = "application_crashed"
    },

    PUSH_NOTIFICATION_TAPPED {
        override val eventName: String
            get() = "push_notification_tapped"
    },

    VOICE_LINKING_ATTEMPT {
        override val eventName: String
            get() = "voice_linking_attempt"
    },

    VOICE_LINKING_SUCCESS {
        override val eventName: String
            get() = "voice_linking_success"
    },

    DEVICE_ACTION {
        override val eventName: String
            get() = "device_action"
    },

    DEVICE_VIEWED {
        override val eventName: String
            get() = "device_viewed"
    },

    ALERT_VIEWED {
        override val eventName: String
            get() = "alert_viewed"
    },

    ALERT_ACTION {
        override val eventName: String
            get() = "alert_action"
    },

    ADD_ACTION {
        override val eventName: String
            get() = "add_action"
    },

    LOCATION_UPDATED {
        override val eventName: String
            get() = "location_updated"
    },

    LOCATION_SWITCHED {
        override val eventName: String
            get() = "location_switched"
    },

    HOME_CUSTOMIZATION_SAVED {
        override val eventName: String
            get() = "home_customization_saved"
    },

    AWAY_MODE_ACTION {
        override val eventName: String
            get() = "away_mode_action"
    },
    INSPIRATION_TAPPED{
        override val eventName: String
            get() = "inspiration_tapped"
    },

    PRESET_ADDED{
        override val eventName: String
            get() = "preset_added"
    },

    NOTIFICATION_UPDATED{
        override val eventName: String
            get() = "notification_updated"
    },

    PRODUCT_REGISTERED {
        override val eventName: String
            get() = "product_registered"
    },

    EMAIL_CONSENT_UPDATED {
        override val eventName: String
            get() = "email_consent_updated"
    },

    PUSH_CONSENT_UPDATED {
        override val eventName: String
            get() = "push_consent_updated"
    },

    /**
     * From here to the end the constants have no counterpart in Event.
     */
    SCHEDULE_ADDED {
        override val eventName: String
            get() = "schedule_added"
    },
    SCHEDULE_EDITED {
        override val eventName: String
            get() = "schedule_edited"
    },
    SCHEDULE_REMOVED {
        override val eventName: String
            get() = "schedule_removed"
    },
    ZONE_ADDED {
        override val eventName: String
            get() = "zone_added"
    },
    ZONE_REMOVED {
        override val eventName: String
            get() = "zone_removed"
    },
    ZONE_EDITED {
        override val eventName: String
            get() = "zone_edited"
    },

    ZONE_PHOTO_TAKEN {
        override val eventName: String
            get() = "zone_photo_taken"
    },

    ZONE_PHOTO_SELECTED {
        override val eventName: String
            get() = "zone_photo_selected"
    },
    ZONE_PHOTO_REMOVED {
        override val eventName: String
            get() = "zone_photo_removed"
    },
    ZONE_SENSOR_LINKED {
        override val eventName: String
            get() = "zone_sensor_linked"
    },
    ZONE_SENSOR_UNLINKED {
        override val eventName: String
            get() = "zone_sensor_unlinked"
    },
    SENSOR_ADDED {
        override val eventName: String
            get() = "sensor_added"
    },
    SENSOR_NAME_EDITED {
        override val eventName: String
            get() = "sensor_name_edited"
    },
    SENSOR_REMOVED {
        override val eventName: String
            get() = "sensor_removed"
    },
    /**
     * These three names carry no new setting value; any value has to travel in the properties
     * Bundle that FirebaseTracker nests under content type.
     */
    MASTER_VALVE_CHANGED {
        override val eventName: String
            get() = "master_valve_changed"
    },
    RAIN_SENSOR_CHANGED {
        override val eventName: String
            get() = "rain_sensor_changed"
    },
    FLOW_METER_CHANGED {
        override val eventName: String
            get() = "flow_meter_changed"
    },
    WEATHER_STATION_SELECTED {
        override val eventName: String
            get() = "weather_station_selected"
    },
    /**
     * Updated, failed and aborted are three separate event names rather than one event with an
     * outcome parameter, so counting all firmware updates means adding them together.
     */
    FIRMWARE_UPDATED {
        override val eventName: String
            get() = "firmware_updated"
    },
    FIRMWARE_UPDATE_FAILED {
        override val eventName: String
            get() = "firmware_update_failed"
    },
    FIRMWARE_UPDATE_ABORTED {
        override val eventName: String
            get() = "firmware_update_aborted"
    },
    /**
     * Zone setup has only failed and aborted names here; this enum has no zone_setup success
     * event.
     */
    ZONE_SETUP_FAILED {
        override val eventName: String
            get() = "zone_setup_failed"
    },
    ZONE_SETUP_ABORTED {
        override val eventName: String
            get() = "zone_setup_aborted"
    },
    /**
     * This name and the next drop the _clicked suffix: this one logs profinder_link, with pro and
     * finder joined, and the next logs solutions_guide_link.
     */
    PRO_FINDER_LINK_CLICKED {
        override val eventName: String
            get() = "profinder_link"
    },
    SOLUTIONS_GUIDE_LINK_CLICKED {
        override val eventName: String
            get() = "solutions_guide_link"
    },
    //Firebase Migration
    MIGRATION_WORKFLOW_LOGIN_VIEWTERMS{
        // The migration group keeps the migration_workflow_ prefix of
        // Event.MIGRATION_WORKFLOW_LOGIN_SCREEN_START, whose migration_workflow_loginscreen_start
        // value has no entry here.
        override val eventName: String
            get() = "migration_workflow_login_viewterms"
    },
    MIGRATION_WORKFLOW_LOGIN_ATTEMPT{
        override val eventName: String
            get() = "migration_workflow_login_attempt"
    },
    MIGRATION_WORKFLOW_LOGIN_SUCCESS{
        override val eventName: String
            get() = "migration_workflow_login_success"
    },
    MIGRATION_WORKFLOW_LOGIN_FAIL{
        override val eventName: String
            get() = "migration_workflow_login_fail"
    },
    MIGRATION_WORKFLOW_LOGIN_FORGOTPASSWORD{
        override val eventName: String
            get() = "migration_workflow_login_forgotpassword"
    },
    /**
     * The three EXISTINGACCOUNTFOUND constants drop login and shorten the rest, so this one logs
     * migration_workflow_accountfound, not a string built from the full constant name.
     */
    MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND{
        override val eventName: String
            get() = "migration_workflow_accountfound"
    },
    MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND_LOGIN_ATTEMPT{
        override val eventName: String
            get() = "migration_workflow_accountfound_attempt"
    },
    /**
     * migration_workflow_accountfound_forgotpw is exactly 40 characters, the Analytics limit, so
     * it cannot grow; the 19-character migration_workflow_ prefix leaves 21 for the rest.
     */
    MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND_FORGOTPASSWORD{
        override val eventName: String
            get() = "migration_workflow_accountfound_forgotpw"
    }
}
