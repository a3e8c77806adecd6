/*
 * Returns the extras Bundle of the activity's current Intent, throwing IllegalStateException when
 * there are none.
 */
package com.brasaren.smartwater

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class IntentExtrasProvider(private val activity: Activity):()->Bundle {
    override operator fun invoke():Bundle {
        val intent = activity.intent
        return intent?.extras
            ?: if (intent != null) {
                throw IllegalStateException("Activity ${this.activity} has null extras in $intent")
            } else {
                throw IllegalStateException("Activity ${this.activity} has a null Intent")
            }
    }
}
