/*
 * Writes each user resource's string form to the debug log and does nothing else.
 */
package com.brasaren.smartwater

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.User
import timber.log.Timber

object UserResourceLogger: (Resource<User>)->Unit {
    override operator fun invoke(resource: Resource<User>) {
        Timber.d("$resource")
    }
}
