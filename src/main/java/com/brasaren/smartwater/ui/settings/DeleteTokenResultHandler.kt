/*
 * Handles the result of deleting the token. SUCCESS and ERROR both call signOut, so a failed
 * delete still logs the user out. Any other status only writes an error-level log line.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import timber.log.Timber

class DeleteTokenResultHandler(private val fragment: SettingsFragment) : (Resource<Void>) -> Unit {
    override fun invoke(resource: Resource<Void>) {
        when (resource.status) {
            Status.SUCCESS,
            Status.ERROR -> {
                // Logout
                fragment.signOut()
            }
            else -> {
                Timber.e("Logging out")
            }
        }
    }
}
