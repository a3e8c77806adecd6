/*
 * Gson helpers that read a value by key, or convert an element, into a requested Kotlin type and
 * return null instead of throwing. of and getOrNull share one lookup and conversion table, typed
 * applies that table to an element, and of also runs a block on a non-null result. Conversion
 * follows Gson's asX getters, so the string "12" read as Int gives 12, while JsonNull or an
 * unparsable string gives null.
 */
package com.brasaren.smartwater.vak.extensions

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
inline fun <reified T : Any> JsonObject.of(
    key: String,
    block: T.() -> Unit = { }
): T? {
    // Tells the compiler the block runs only inside this call and is not kept; here it runs at
    // most once.
    contract {
        callsInPlace(block, InvocationKind.UNKNOWN)
    }
    // A missing key makes get return null, so the function returns null before any conversion.
    val json: JsonElement =
        try {
            this@of.get(key)
        } catch (_: ClassCastException) {
            null
        } ?: return null

    return try {
        // Types not in the table, such as Short or Char, reach else and give null. An exception
        // from a getter, like asJsonObject on an array, is caught and also gives null.
        when (T::class) {
            BigDecimal::class -> json.asBigDecimal
            JsonObject::class -> json.asJsonObject
            JsonArray::class -> json.asJsonArray
            JsonPrimitive::class -> json.asJsonPrimitive
            JsonNull::class -> json.asJsonNull
            Boolean::class -> json.asBoolean
            Number::class -> json.asNumber
            String::class -> json.asString
            Double::class -> json.asDouble
            Float::class -> json.asFloat
            Long::class -> json.asLong
            Int::class -> json.asInt
            Byte::class -> json.asByte
            else -> null
        } as? T
    } catch (_: Exception) {
        // apply runs the block only after a successful conversion and returns the same value.
        null
    }?.apply(block)
}

inline fun <reified T : Any> JsonObject.getOrNull(key: String): T? {
    val json: JsonElement =
        try {
            this@getOrNull.get(key)
        } catch (_: ClassCastException) {
            null
        } ?: return null

    return try {
        when (T::class) {
            BigDecimal::class -> json.asBigDecimal
            JsonObject::class -> json.asJsonObject
            JsonArray::class -> json.asJsonArray
            JsonPrimitive::class -> json.asJsonPrimitive
            JsonNull::class -> json.asJsonNull
            Boolean::class -> json.asBoolean
            Number::class -> json.asNumber
            String::class -> json.asString
            Double::class -> json.asDouble
            Float::class -> json.asFloat
            Long::class -> json.asLong
            Int::class -> json.asInt
            Byte::class -> json.asByte
            else -> null
        } as? T
    } catch (_: Exception) {
        null
    }
}

inline fun <reified T : Any> JsonElement.typed(): T? = try {
    when (T::class) {
        BigDecimal::class -> asBigDecimal
        JsonObject::class -> asJsonObject
        JsonArray::class -> asJsonArray
        JsonPrimitive::class -> asJsonPrimitive
        JsonNull::class -> asJsonNull
        Boolean::class -> asBoolean
        Number::class -> asNumber
        String::class -> asString
        Double::class -> asDouble
        Float::class -> asFloat
        Long::class -> asLong
        Int::class -> asInt
        Byte::class -> asByte
        else -> null
    } as? T
} catch (_: Exception) {
    null
}

/**
 * Checks only presence and type, catching nothing: a key that holds JsonNull, an array or a
 * primitive gives null.
 */
fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = if (this.has(key)) { this.get(key) as? JsonObject } else { null }
