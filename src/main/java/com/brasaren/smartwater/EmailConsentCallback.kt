/*
 * Response callback that clears the stored marketing-consent flag from the activity's data store
 * once a request succeeds.
 */
package com.brasaren.smartwater

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.extensions.MARKETING_UPDATE_CONSENT
import kotlinx.coroutines.launch

internal class EmailConsentCallback(
    private val activity: MainActivity
) : Function1<Resource<String>, Unit> {
    override fun invoke(response: Resource<String>) {
        // Any other status leaves the flag in place.
        if (response.status == Status.SUCCESS) {
            // The data store edit suspends, so it is launched in the activity's lifecycle scope.
            activity.lifecycleScope.launch {
                activity.dataStore.edit {
                    it.remove(MARKETING_UPDATE_CONSENT)
                }
            }
        }
    }
}
