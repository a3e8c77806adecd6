/*
 * Converts between JSON and java.util.Date for Gson. deserialize maps JSON null or blank text to
 * null and a JSON number to epoch milliseconds. Other text goes to the first of a fixed list of
 * java.time parsers that accepts it, and JsonParseException is thrown when none does. serialize
 * writes the instant as ISO-8601 UTC text, so an offset that was read in is not kept.
 */
package com.brasaren.smartwater.base.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Reads dates sent as ISO-8601 text (with or without an offset; without one it is UTC) or as epoch
 * milliseconds, and writes them as ISO-8601 UTC text.
 */
class DateAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        if (json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        // A number such as 1500 means 1.5 seconds after the epoch.
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString.trim()
        if (text.isEmpty()) return null
        return parse(text) ?: throw JsonParseException("Unparseable date: $text")
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.toInstant().toString())
    }

    private fun parse(text: String): Date? {
        // Parsers are tried in order: text with a space between date and time fails the first
        // three and is read by the fourth once the space becomes T, as UTC.
        val parsers: List<(String) -> Instant> = listOf(
            { Instant.parse(it) },
            { OffsetDateTime.parse(it).toInstant() },
            { LocalDateTime.parse(it).toInstant(ZoneOffset.UTC) },
            { LocalDateTime.parse(it.replace(' ', 'T')).toInstant(ZoneOffset.UTC) },
            { LocalDate.parse(it).atStartOfDay().toInstant(ZoneOffset.UTC) }
        )
        for (parser in parsers) {
            try {
                // Only DateTimeParseException moves on to the next parser; other exceptions
                // escape.
                return Date.from(parser(text))
            } catch (e: DateTimeParseException) {
                // try the next format
            }
        }
        return null
    }
}
