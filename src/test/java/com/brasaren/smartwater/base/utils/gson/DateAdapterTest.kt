/*
 * Registers DateAdapter for Date on a Gson instance and reads JSON strings and numbers through it,
 * comparing the results with instants parsed by java.time. The accepted forms are: ISO with Z or
 * an offset, ISO with fractional seconds and no offset, a space instead of the T, a bare date, and
 * epoch milliseconds. Blank text reads as null, unparseable text throws JsonParseException, and
 * writing gives ISO UTC.
 */
package com.brasaren.smartwater.base.utils.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The server's date forms; a text without an offset is read as UTC. */
class DateAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateAdapter()).create()

    private fun read(json: String): Date? = gson.fromJson(json, Date::class.java)

    private fun at(iso: String) = Date.from(Instant.parse(iso))

    @Test
    fun readsUtcInstant() = assertEquals(at("2024-03-01T10:15:30Z"), read("\"2024-03-01T10:15:30Z\""))

    @Test
    fun readsOffsetAsThatOffset() =
        assertEquals(at("2024-03-01T08:15:30Z"), read("\"2024-03-01T10:15:30+02:00\""))

    @Test
    fun readsTextWithoutOffsetAsUtc() =
        assertEquals(at("2024-03-01T10:15:30Z"), read("\"2024-03-01T10:15:30.000\""))

    @Test
    fun readsSpaceSeparatedDateTime() =
        assertEquals(at("2024-03-01T10:15:30Z"), read("\"2024-03-01 10:15:30\""))

    @Test
    fun readsPlainDateAsUtcMidnight() = assertEquals(at("2024-03-01T00:00:00Z"), read("\"2024-03-01\""))

    /**
     * A JSON number is taken as milliseconds since the epoch, not seconds.
     */
    @Test
    fun readsNumberAsEpochMillis() = assertEquals(Date(1709288130000L), read("1709288130000"))

    /**
     * Whitespace-only text yields null instead of an error.
     */
    @Test
    fun blankTextIsNoDate() = assertNull(read("\" \""))

    @Test(expected = JsonParseException::class)
    fun unparseableTextFails() {
        read("\"yesterday\"")
    }

    @Test
    fun writesIsoUtc() = assertEquals("\"2024-03-01T10:15:30Z\"", gson.toJson(at("2024-03-01T10:15:30Z")))
}
