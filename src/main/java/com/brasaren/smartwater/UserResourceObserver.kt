/*
 * Handles user resource updates for MainActivity. On success with data, it records the identity
 * provider for analytics and updates the language when it differs from the device locale. It then
 * refreshes the user info and, inside a lifecycle-scoped coroutine, sets the units if they are
 * present. Errors are only logged.
 */
package com.brasaren.smartwater

import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.User
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class UserResourceObserver(
    private val activity:MainActivity
): (Resource<User>)->Unit {
    override operator fun invoke(resource: Resource<User>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { user ->
                    Firebase.analytics.setUserProperty("identityProvider", user.identityProvider)

                    // The comparison uses Locale.toString, for example en_US, so a stored value of
                    // en does not match it and updateUserLanguage is called.
                    if(user.language != Locale.getDefault().toString())
                        activity.updateUserLanguage()

                    activity.getUserInfo()

                    activity.lifecycleScope.launch {
                        user.units?.let { units ->
                            activity.setUnits(units)
                        }
                    }
                }
            }
            Status.ERROR -> {
                Timber.d("getUser : Error ${resource.message} --- ${resource.data}")
            }
            else -> {}
        }
    }
}
