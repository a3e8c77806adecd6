package com.brasaren.smartwater.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.ui.devices.DeviceListFragmentDirections
import java.util.Locale

/**
 * Navigate to device detail page according to selected device
 */
fun Device.navigateToDetail(fragment: Fragment) {
    when (deviceType) {
        "FLO", "PUK" -> {
            // FLO and PUK share one screen, and only this route also passes deviceType.
            val action = DeviceListFragmentDirections.actionNavigationDeviceListToFloFragment(
                nickname,
                clientId,
                deviceType
            )

            NavHostFragment.findNavController(fragment).navigate(action)
        }

        "VAK" -> {
            val action = DeviceListFragmentDirections.actionNavigationDeviceListToVakFragment(
                nickname,
                clientId
            )
            NavHostFragment.findNavController(fragment).navigate(action)
        }

        "UBM" -> {
            val action = DeviceListFragmentDirections.actionNavigationDeviceListToUbmFragment(
                nickname,
                clientId
            )
            NavHostFragment.findNavController(fragment).navigate(action)
        }

        else -> {
            // Unsupported types show a toast instead of navigating. Locale.ROOT keeps
            // capitalization independent of the device language.
            fragment.requireContext().toast(fragment.requireContext().getString(R.string.device_type_has_not_implemented, deviceType.capitalize(Locale.ROOT)))
        }
    }
}

/**
 * Navigates to given destination only if it is a valid destination from current fragment.
 *
 * @param direction NavDirections of current fragment to destination fragment
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // Runs only when the current destination defines the action. A repeated call after navigation
    // has moved away does nothing, where navigate would throw.
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

/**
 * Navigates with given action only if it is a valid action from current fragment.
 *
 * @param actionId Action resource ID.
 * @param bundle Optional safe args.
 */
fun NavController.safeNavigate(actionId: Int, bundle: Bundle = bundleOf()) {
    // Same guard as above, by action ID. The empty bundle is the default.
    currentDestination?.getAction(actionId)?.run { navigate(actionId, bundle) }
}

/**
 * Navigates to given deep link request only if it is a valid deep link.
 *
 * @param navDeepLinkRequest NavDeepLinkRequest request to be processed
 */
fun NavController.safeNavigate(navDeepLinkRequest: NavDeepLinkRequest) {
    // An unmatched request is recorded as a non-fatal Crashlytics report instead of navigating,
    // which would throw.
    if (graph.hasDeepLink(navDeepLinkRequest)) {
        navigate(navDeepLinkRequest)
    } else {
        FirebaseCrashlytics.getInstance()
            .recordException(Throwable("Invalid Deeplink - $navDeepLinkRequest"))
    }
}
