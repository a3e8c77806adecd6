/*
 * Carries the pending and registered flags, which have no defaults.
 */
package com.brasaren.smartwater.base.data.model.flo

data class UserRegisterResponse(
        val isPending: Boolean,
        val isRegistered: Boolean
)
