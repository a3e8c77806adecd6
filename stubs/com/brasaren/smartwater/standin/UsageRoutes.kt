// Stand-in for the cloud's usage functions (Lambda GET_USAGE v1/v2): totals per hour, weekday, day or month from the water sessions an account's devices recorded (seeded ones and the faucet sessions VakRoutes records).
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** One water session of a device: when it ended and how much water ran, in microliters. */
class UsageSession(val atMillis: Long, val microliters: Long)

private val usageStates = WeakHashMap<Account, HashMap<String, MutableList<UsageSession>>>()

/** Water sessions by device client id. */
val Account.usageSessions: HashMap<String, MutableList<UsageSession>>
    get() = synchronized(usageStates) { usageStates.getOrPut(this) { HashMap() } }

/** Records a session of [liters] on [clientId] at [atMillis]. */
fun Account.addUsage(clientId: String, atMillis: Long, liters: Double) {
    usageSessions.getOrPut(clientId) { ArrayList() }.add(UsageSession(atMillis, (liters * 1_000_000).toLong()))
}

internal object UsageRoutes {

    /**
     * Body {devices:[clientId], depth: DAILY|WEEKLY|MONTHLY|YEARLY, queryDate: epoch seconds, timezoneOffset: hours}:
     * {total, usage:{bucket: microliters}} with buckets hour 0-23, weekday 0-6 (Sunday 0), day 1-31 or month 0-11.
     */
    fun usage(account: Account, body: JsonObject): MockResponse {
        val depth = body.str("depth") ?: return failure(400, "InvalidParameterException", "depth is required")
        val queryDate = body.get("queryDate")?.asLong ?: return failure(400, "InvalidParameterException", "queryDate is required")
        val zone = ZoneOffset.ofHours(body.get("timezoneOffset")?.asInt ?: 0)
        val day = ZonedDateTime.ofInstant(Instant.ofEpochSecond(queryDate), zone).truncatedTo(ChronoUnit.DAYS)
        val (start, end, buckets) = when (depth) {
            "DAILY" -> Triple(day, day.plusDays(1), 0..23)
            "WEEKLY" -> day.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.SUNDAY)).let { Triple(it, it.plusWeeks(1), 0..6) }
            "MONTHLY" -> day.withDayOfMonth(1).let { Triple(it, it.plusMonths(1), 1..it.toLocalDate().lengthOfMonth()) }
            "YEARLY" -> day.withDayOfYear(1).let { Triple(it, it.plusYears(1), 0..11) }
            else -> return failure(400, "InvalidParameterException", "unknown depth $depth")
        }
        val values = buckets.associateWith { 0L }.toMutableMap()
        val devices = body.getAsJsonArray("devices")?.map { it.asString }.orEmpty()
        val faucetSessions = VakRoutes.sessions(account).map { it.asJsonObject }
            .map { it.str("clientId") to UsageSession(it.get("timestamp").asLong * 1000, it.get("totalVolUl").asDouble.toLong()) }
        for (clientId in devices) {
            for (session in account.usageSessions[clientId].orEmpty() + faucetSessions.filter { it.first == clientId }.map { it.second }) {
                val at = ZonedDateTime.ofInstant(Instant.ofEpochMilli(session.atMillis), zone)
                if (at.isBefore(start) || !at.isBefore(end)) continue
                val key = when (depth) {
                    "DAILY" -> at.hour
                    "WEEKLY" -> at.dayOfWeek.value % 7
                    "MONTHLY" -> at.dayOfMonth
                    else -> at.monthValue - 1
                }
                values[key] = values.getValue(key) + session.microliters
            }
        }
        return ok(JsonObject().apply {
            addProperty("total", values.values.sum())
            add("usage", JsonObject().apply { values.forEach { (k, v) -> addProperty(k.toString(), v) } })
        })
    }
}
