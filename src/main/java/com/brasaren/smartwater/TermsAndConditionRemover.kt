/*
 * A preferences edit step that deletes the stored terms and conditions entry; if the key is
 * absent, the preferences stay unchanged.
 */
package com.brasaren.smartwater

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.TERMS_AND_CONDITION_KEY

class TermsAndConditionRemover:suspend(MutablePreferences)->Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(TERMS_AND_CONDITION_KEY)
    }
}
