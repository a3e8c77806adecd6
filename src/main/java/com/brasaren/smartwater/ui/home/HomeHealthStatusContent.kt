/*
 * Renders the home fragment's health-status composable, calling it with the fragment as receiver.
 */
package com.brasaren.smartwater.ui.home

import androidx.compose.runtime.Composable

class HomeHealthStatusContent(private val fragment: HomeFragment) {
    @Composable
    operator fun invoke() {
        with(fragment) {
            HomeHealthStatusView()
        }
    }
}
