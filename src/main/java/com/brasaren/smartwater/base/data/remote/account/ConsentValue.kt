/*
 * Wraps one consent flag, declared var so it can change after construction.
 */
package com.brasaren.smartwater.base.data.remote.account

data class ConsentValue (
    var consent: Boolean
)
