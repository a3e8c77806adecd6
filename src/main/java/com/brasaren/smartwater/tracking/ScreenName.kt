/*
 * Lists the screens the app reports to analytics, each paired with a label string in nameScreen.
 * TrackingManager.trackScreen takes values of this enum.
 */
package com.brasaren.smartwater.tracking

/**
 * Labels keep their own casing: OVERVIEW and OVERVIEW_SCREEN differ only in capitalisation.
 */
enum class ScreenName(val nameScreen: String) {
   HOME("Home"),
   SETTINGS("Settings"),
   USAGE("Usage"),
   LOGIN("Login"),
   SIGN_UP("Signup"),
   DEVICE_DETAILS("Device Details"),
   DEVICES("Devices"),
   ALERT_CENTER("Alert Center"),
   ALERT_DETAILS("Alert Details"),
   ACCOUNT_LINKING_SETUP("Account Linking Setup"),
   GOOGLE_ASSISTANT_SETUP("Google Assistant Setup"),
   USER_SETTINGS("user_settings"),
   DEVICE_PAIRING("device_pairing"),
   OVERVIEW("overview"),
   HISTORY("history"),
   TIPS("tips"),
   PRESETS("presets"),
   DEVICE_LIVE_CONTROL("Device Live Control"),
   SCHEDULES("Schedules"),
   ZONES("zones"),
   SENSORS("Sensors"),
   OVERVIEW_SCREEN("Overview")

}
