/*
 * Records app analytics through the Segment Analytics client, as extension functions on
 * TrackingManager and Analytics. Most event helpers build a Properties map with snake_case keys
 * and hand it to TrackingManager.trackEvent. A few also call identify to update user traits. The
 * voice_linked and email-consent trait updates read the traits cached in analyticsContext, merge
 * the new value in and send the whole set back, so earlier identify calls decide what survives.
 * The date helpers produce ISO-8601 UTC strings, and the ValueMap helpers pull untyped lists out
 * of Segment maps, silently dropping entries of the wrong type.
 */
package com.brasaren.smartwater.tracking

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.ValueMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * String values stored inside the notifications_allowed trait set; emailConsentUpdated adds or
 * removes only NOTIFICATION_EMAIL there.
 */
const val NOTIFICATION_EMAIL = "email"
const val NOTIFICATION_PHONE = "phone"
const val NOTIFICATION_PUSH = "push"
const val NOTIFICATION_TEXT = "text"
/**
 * Trait keys passed to identify, shared by the readers and writers below so merged values land
 * under the same key.
 */
const val TRAIT_DEVICES_OWNED = "devices_owned"
const val TRAIT_FIRST_NAME = "first_name"
const val TRAIT_LAST_NAME = "last_name"
const val TRAIT_NOTIFICATIONS_ALLOWED = "notifications_allowed"
const val TRAIT_VOICE_LINKED = "voice_linked"

fun TrackingManager.voiceLinkingAttempt(context: Context, screen: ScreenName, provider: String) {
    trackProviderEvent(context, Event.VOICE_LINKING_ATTEMPT, provider, screen)
}

fun TrackingManager.voiceLinkingSuccess(context: Context, screen: ScreenName, provider: String) {
    trackProviderEvent(context, Event.VOICE_LINKING_SUCCESS, provider, screen)
    // The new provider is unioned with any providers already in the cached voice_linked trait, so
    // earlier links are kept and a repeat link adds no duplicate; e.g. cached ["p1"] plus "p2"
    // sends {"p2", "p1"}.
    Analytics.with(context).identify(Traits().putValue(TRAIT_VOICE_LINKED, mutableSetOf(provider).apply {
        addAll(Analytics.with(context).analyticsContext.traits().asList<String>(TRAIT_VOICE_LINKED) ?: emptyList())
    }))
}

fun TrackingManager.trackProviderEvent(
    context: Context,
    event: Event,
    provider: String,
    screen: ScreenName
) {
    // Shared by both voice-linking events; the location property comes from the screen's
    // nameScreen.
    trackEvent(context, event, Properties()
        .putValue("provider", provider)
        .putValue("location", screen.nameScreen))
}

fun TrackingManager.deviceAction(
    context: Context,
    screen: ScreenName,
    deviceType: String,
    serialNumber: String,
    callToAction: String
) {
    trackEvent(context, Event.DEVICE_ACTION, Properties()
        .putValue("location", screen.nameScreen)
        .putValue("device_type", deviceType)
        .putValue("serial_number", serialNumber)
        .putValue("cta", callToAction))
}

fun TrackingManager.deviceViewed(context: Context, deviceType: String, serialNumber: String, tab: ScreenName) {
    trackEvent(context, Event.DEVICE_VIEWED, Properties()
        .putValue("tab", tab.nameScreen)
        .putValue("device_type", deviceType)
        .putValue("serial_number", serialNumber))
}

fun TrackingManager.alertViewed(context: Context, name: String, deviceType: String, category: String) {
    trackEvent(context, Event.ALERT_VIEWED, Properties()
        .putValue("alert_name", name)
        .putValue("device_type", deviceType)
        .putValue("alert_category", category))
}

fun TrackingManager.alertAction(context: Context, screen: ScreenName, deviceType: String, name: String, category: String, callToAction: String) {
    trackEvent(context, Event.ALERT_ACTION, Properties()
        .putValue("location", screen.nameScreen)
        .putValue("device_type", deviceType)
        .putValue("alert_name", name)
        .putValue("alert_category", category)
        .putValue("cta", callToAction))
}

fun TrackingManager.addAction(context: Context, callToAction: String) {
    trackEvent(context, Event.ADD_ACTION, Properties()
        .putValue("cta", callToAction))
}

// Device types are reported under their tracking names
fun TrackingManager.devicesOwned(context: Context, devices: List<Device>) {
    // toSet drops equal Device objects, each type is lowercased and mapped, and the final set
    // collapses same-typed devices, so two "FLO" devices send {"sws"}, and an empty list sends an
    // empty set.
    Analytics.with(context).identify(Traits().putValue(TRAIT_DEVICES_OWNED, devices.toSet<Device>().map {device -> when(device.deviceType.lowercase() ) {
        "flo" -> "sws"
        "puk" -> "swd"
        "ubm" -> "swr"
        else -> device.deviceType.lowercase()
    } }.toMutableSet<String>() ))
}

fun TrackingManager.locationUpdated(context: Context, id: String, name: String, zipCode: String, address: String? = null, address2: String = "", city: String? = null, state: String? = null, country: String? = null) {
    trackEvent(context, Event.LOCATION_UPDATED, Properties()
        .putValue("id", id)
        .putValue("name", name)
        .putValue("zipcode", zipCode).apply {
            // The address is sent only when address, city, state and country are all non-null;
            // address2 defaults to "" so it never blocks it. When sent, it is the five-element
            // array as is.
            val fullAddress = arrayOf(address, address2, city, state, country)
            if(!fullAddress.contains(null))
                putValue("address", fullAddress)
        })
}

fun TrackingManager.locationSwitched(context: Context, screen: ScreenName, name: String, zipCode: String = "") {
    trackEvent(context, Event.LOCATION_SWITCHED, Properties()
        .putValue("name", name)
        .putValue("location", screen.nameScreen)
        .putValue("zipcode", zipCode))
}

fun TrackingManager.homeCustomizationSaved(context: Context, order: Array<String>) {
    trackEvent(context, Event.HOME_CUSTOMIZATION_SAVED, Properties()
        .putValue("order", order))
}

fun TrackingManager.awayModeAction(context: Context, enabled: Boolean) {
    // The boolean is reported as the strings "On" or "Off".
    trackEvent(context, Event.AWAY_MODE_ACTION, Properties()
        .putValue("value", if(enabled) "On" else "Off"))
}

fun TrackingManager.inspirationTapped(context: Context, name: String) {
    trackEvent(context, Event.INSPIRATION_TAPPED, Properties().putValue("name", name))
}

fun TrackingManager.presetAdded(context: Context, name: String, deviceType: String) {
    trackEvent(context, Event.PRESET_ADDED, Properties()
        .putValue("name", name)
        .putValue("device_type", deviceType))
}

/**
 * The channel sets go into the event properties, while the four boolean flags only feed the
 * notifications_allowed trait below.
 */
fun TrackingManager.notificationUpdated(context: Context, deviceType: String, serialNumber: String, isPhone: Boolean = false, isText: Boolean = false, isEmail: Boolean = false, isPush: Boolean = false, emailChannels: Set<String>, pushChannels: Set<String>, textChannels: Set<String>, phoneChannels: Set<String>) {
    trackEvent(context, Event.NOTIFICATION_UPDATED, Properties()
        .putValue("device_type", deviceType)
        .putValue("serial_number", serialNumber)
        .putValue("email_channels", emailChannels)
        .putValue("push_channels", pushChannels)
        .putValue("text_channels", textChannels)
        .putValue("phone_channels", phoneChannels))

    // The trait is replaced with exactly the enabled flags and not merged with the cached value;
    // with all flags false an empty set is sent.
    Analytics.with(context).identify(Traits().apply {
        put(TRAIT_NOTIFICATIONS_ALLOWED, mutableSetOf<String>().apply {
            if(isPhone) {
                add(NOTIFICATION_PHONE)
            }
            if(isText) {
                add(NOTIFICATION_TEXT)
            }
            if(isEmail) {
                add(NOTIFICATION_EMAIL)
            }
            if(isPush) {
                add(NOTIFICATION_PUSH)
            }
        })
    })
}

fun TrackingManager.emailConsentUpdated(context: Context, consent: Boolean) {
    trackEvent(context, Event.EMAIL_CONSENT_UPDATED, Properties().putValue("email_consent", consent))
    // Unlike notificationUpdated, this merges: the cached set is read and only email is toggled,
    // so cached [phone, push] with consent true sends {phone, push, email}.
    val allowed = (Analytics.with(context).analyticsContext.traits().asList<String>(TRAIT_NOTIFICATIONS_ALLOWED) ?: emptyList()).toMutableSet().apply {
        if(consent) add(NOTIFICATION_EMAIL)
        else remove(NOTIFICATION_EMAIL)
    }
    Analytics.with(context).identify(Traits().apply {
        put(TRAIT_NOTIFICATIONS_ALLOWED, allowed)
    })
}

fun TrackingManager.pushConsentUpdated(context: Context, consent: Boolean) {
    trackEvent(context, Event.PUSH_CONSENT_UPDATED, Properties().putValue("push_consent", consent))
}

fun TrackingManager.pushConsentUpdated(context: Context) {
    // Reports whether the system currently allows this app's notifications, read at call time.
    pushConsentUpdated(context, NotificationManagerCompat.from(context).areNotificationsEnabled())
}

fun TrackingManager.productRegistered(context: Context, deviceType: String, serialNumber: String, name: String, email: String, purchaseDate: Date, zipCode: String, birthYear: Int, sku: String? = null) {
    // Converts the Date to an ISO-8601 UTC string and delegates to the String overload, so both
    // overloads send the same property format.
    productRegistered(
        context,
        deviceType,
        serialNumber,
        name,
        email,
        purchaseDate.toIso8601(),
        zipCode,
        birthYear,
        sku
    )
}

fun TrackingManager.productRegistered(context: Context, deviceType: String, serialNumber: String, name: String, email: String, purchaseDate: String, zipCode: String, birthYear: Int, sku: String? = null) {
    trackEvent(context, Event.PRODUCT_REGISTERED, Properties()
        .putValue("device_type", deviceType)
        .apply {
            // putSku is called only when a sku is given, so a null sku leaves that key absent.
            sku?.let { this.putSku(it) }
        }
        .putValue("serial_number", serialNumber)
        .putValue("name", name)
        .putValue("email", email)
        .putValue("purchase_date", purchaseDate)
        .putValue("zipcode", zipCode)
        .putValue("birth_year", birthYear))
}

fun Date.toIso8601(locale:Locale = Locale.US): String {
    // The 'Z' is a literal, so forcing the zone to UTC below keeps the suffix truthful. The US
    // locale default keeps the output in ASCII digits. A new formatter per call avoids sharing
    // SimpleDateFormat, which is not thread-safe.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}

/**
 * DateFormat.format accepts a Number as epoch milliseconds, so 0L gives "1970-01-01T00:00:00Z". A
 * rejected argument is logged and yields "" instead of throwing.
 */
fun Long.toIso8601(locale:Locale = Locale.US): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.format(this)
    }catch(e:IllegalArgumentException){
        Timber.d(e)
        e.printStackTrace()
        ""
    }

}

/**
 * Resolves the client through Analytics.with every time the property is read.
 */
val Context.analytics: Analytics
    get() { return Analytics.with(this)}

fun Analytics.identify(userInfo: UserPersonalInformationResponse, options: Options? = null) {
    val userId = userInfo.id
    val traits = Traits()
    // The email is used both as the username and the email trait.
    traits.putUsername(userInfo.email)
    traits.putEmail(userInfo.email)
    traits.putCreatedAt(userInfo.createDate)
    // The identity provider is lowercased with the device's default locale; null falls back to
    // "cognito".
    traits.putValue(
        "signup_source",
        userInfo.identityProvider?.toLowerCase(Locale.getDefault()) ?: "cognito"
    )
    traits.putValue(TRAIT_FIRST_NAME, userInfo.firstName)
    traits.putValue(TRAIT_LAST_NAME, userInfo.lastName)
    identify(userId, traits, options)
}

fun Analytics.screen(screenName: ScreenName) { screen(screenName.nameScreen) }

fun Analytics.track(event: Event, properties: Properties) { track(event.eventName, properties) }

fun Analytics.track(event: Event) { track(event.eventName) }


// ValueMap extensions

inline fun <reified T : ValueMap> ValueMap.getList(key: String): List<T>? =
    getList(key, T::class.java)

/**
 * Returns null when the key is missing or not Iterable, and drops nulls and values that are not T.
 * For example, ["a", null, 3] read as String gives ["a"].
 */
inline fun <reified T> ValueMap.asList(key: String): List<T>? =
    (get(key) as? Iterable<*>)?.filterNotNull()?.mapNotNull { it as? T }

/**
 * Keeps list positions, turning nulls and wrongly typed entries into null instead of dropping
 * them.
 */
inline fun <reified T> ValueMap.asListNullable(key: String): List<T?>? =
    (get(key) as? Iterable<*>)?.map { it as? T }

/**
 * Builds T through a constructor taking a single Map, made accessible by reflection. Any failure,
 * such as no such constructor, returns null.
 */
inline fun <reified T : ValueMap> Map<String, Any?>.ofValueMap(): T? {
    return try {
        T::class.java
            .getDeclaredConstructor(Map::class.java)
            .apply { isAccessible = true }
            .newInstance(this)
    } catch (e: Exception) {
        null
    }
}

fun Analytics.identify(consumer: (Traits) -> Traits) {
    // The consumer gets the cached traits object, and whatever it returns is sent to identify.
    identify(consumer(analyticsContext.traits()))
}

inline fun <reified T> ValueMap.addAll(key: String, value: Set<T>) =
    apply {
        // New values come first and existing ones follow. Being a set, duplicates collapse, so
        // existing [a] plus {a, b} stores {a, b}.
        val values = value.toMutableSet()
        values.addAll(asList<T>(key) ?: listOf())
        putValue(key, values)
    }

inline fun <reified T> ValueMap.addAll(key: String, value: List<T>) =
    apply {
        // The list form keeps duplicates, so existing [a] plus [a, b] stores [a, b, a], and
        // repeated calls keep growing the list.
        val values = value.toMutableList()
        values.addAll(asList<T>(key) ?: listOf())
        putValue(key, values)
    }

inline fun <reified T : ValueMap> ValueMap.addAllValueMap(key: String, value: List<T>) =
    apply {
        val values = value.toMutableList()
        // Existing entries are read through getList as T instances rather than through asList
        // casts.
        values.addAll(getList<T>(key) ?: listOf())
        putValue(key, values)
    }

inline fun <reified T : ValueMap> ValueMap.addAllValueMap(key: String, value: Set<T>) =
    apply {
        val values = value.toMutableSet()
        // The set form of the ValueMap merge collapses entries only where T's equality treats them
        // as equal.
        values.addAll(getList<T>(key) ?: listOf())
        putValue(key, values)
    }
