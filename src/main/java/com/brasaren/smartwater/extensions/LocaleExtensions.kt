package com.brasaren.smartwater.extensions

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Returns the first locale of this configuration, or [default] when there is none.
 */
fun Configuration.firstLocale(
    default: Locale = Locale.US
): Locale {
    // LocaleList.get returns null for an index past the end, so an empty list yields default.
    return this.locales.get(0) ?: default
}

/**
 * Finds the country code from the network country, falling back to the configuration
 * locale and then to the US country code.
 */
val Context.countryCode: String
    get() {
        // A null or empty network country falls through to the next source.
        // Uppercasing matches the Locale country form, so "us" becomes "US".
        return getSystemService(TelephonyManager::class.java)?.networkCountryIso?.uppercase()?.takeIf { it.isNotEmpty() }
            ?: resources?.configuration?.firstLocale()?.country
            ?: Locale.US.country
    }
