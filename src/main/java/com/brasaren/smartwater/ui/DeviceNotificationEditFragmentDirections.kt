/*
 * Exposes the navigation actions available from the notification edit screen: a destination-only
 * move to phone number entry, and the global web view action delegated to
 * MainNavigationDirections.
 */
package com.brasaren.smartwater.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class DeviceNotificationEditFragmentDirections private constructor() {
  companion object {
    fun actionEditNotificationFragmentToPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_notification_fragment_to_phone_number_fragment)

    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
