/*
 * Singleton of independent helpers: a shared base URL, JSON parsing, keyboard and color shortcuts,
 * null-safe text conversion, dotted version comparison, removal of automated irrigation events,
 * and bit-flag arithmetic on Int. Only checkVersion depends on another member, the private
 * splitter below it.
 */
package com.brasaren.smartwater.base.utils

import android.content.Context
import android.os.IBinder
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.flo.PesItem
import kotlin.math.max

object AppUtils {
    /**
     * Mutable and exposed to Java as a static field, so every caller reads and can reassign the
     * same value.
     */
    @JvmStatic
    var baseUrl = "https://10.123.45.1"

    @Deprecated(
        "Use Gson().fromJson(json)!! instead",
        ReplaceWith(
            "Gson().fromJson(json)!!",
            "com.google.gson.Gson",
            "com.brasaren.smartwater.base.utils.gson.fromJson"
        )
    )
    /**
     * The anonymous TypeToken subclass keeps the reified T, so generic targets such as
     * List<PesItem> keep their element type; the !! throws if Gson yields null.
     */
    inline fun <reified T> fromJson(json: String): T {
        val gson = Gson()
        return gson
                .fromJson<T>(json, object : TypeToken<T>() {}.type)!!
    }

    /**
     * Null when the view has no window token or the input service is unavailable; otherwise the
     * result of hiding the keyboard.
     */
    fun View.hideKeyboard(): Boolean? {
        return windowToken?.let {
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(it)
        }
    }

    /**
     * Supplies flags = 0 by default so the call above can pass only the token.
     */
    fun InputMethodManager.hideSoftInputFromWindow(windowToken: IBinder, flags: Int = 0): Boolean {
        return hideSoftInputFromWindow(windowToken, flags)
    }


    fun Context.getColorCompat(id: Int): Int =
            ContextCompat.getColor(this, id)

    fun Editable?.toString(): String {
        return this?.toString() ?: ""
    }

    fun CharSequence?.toString(): String {
        return this?.toString() ?: ""
    }

    /** [toString] above, for the callers that pass the text as an argument. */
    @JvmName("toStringOf")
    fun toString(value: CharSequence?): String = value.toString()

    /**
     * Missing parts count as 0: returns -1 if currentVersion is older, 1 if newer, else 0. For
     * example, ("1.10", "1.9") gives -1 at index 1 because 9 < 10, and ("1.2", "1.2.0") gives 0.
     */
    fun checkVersion(versionToCheck: String, currentVersion: String): Int {
        val targetVersion = splitVersionToListOfInt(versionToCheck)
        val version = splitVersionToListOfInt(currentVersion)
        val maxVersionSize = max(version.size, targetVersion.size)

        for (i in 0..maxVersionSize) {
            val versionPart = version.getOrNull(i) ?: 0
            val targetPart = targetVersion.getOrNull(i) ?: 0
            when {
                versionPart < targetPart -> {
                    return -1
                }
                versionPart > targetPart -> {
                    return 1
                }
                i == maxVersionSize -> {
                    return 0
                }
            }
        }
        return 0
    }

    /**
     * Throws NumberFormatException on any part that is not an integer, such as "1.2-beta".
     */
    private fun splitVersionToListOfInt(str: String): List<Int> {
        return str.split(".").map { part ->
            part.toInt()
        }
    }


    fun filterHydraIrrigationEvents(
        pesItems: List<PesItem>?
    ): List<PesItem> {
        val regex = """^automated:.+?:(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}Z)$""".toRegex()
        // Drops items named "automated:<id>:<UTC timestamp with milliseconds>"; a null list gives
        // an empty one.
        return pesItems?.filter { !regex.matches(it.name) }
            ?: emptyList()
    }

    fun Int.hasFlag(flag: Int): Boolean {
        // True only when all bits of flag are set: 0b0110 has 0b0100 but not 0b1100, and flag 0
        // always matches.
        return (this and flag) == flag
    }

    fun Int.minusFlag(flag: Int): Int {
        return this and flag.inv()
    }

    fun Int.withFlag(flag: Int): Int {
        return this or flag
    }
}
