// Stand-in HTTP plumbing: one request as the app's host saw it (host, path, headers, body) and JSON answers.
package com.brasaren.smartwater.standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class Exchange(val request: RecordedRequest, val url: HttpUrl) {
    val method: String get() = request.method ?: ""
    val host: String get() = url.host
    val path: String get() = url.encodedPath
    val body: String by lazy { request.body.clone().readUtf8() }

    fun header(name: String): String? = request.getHeader(name)

    /** The body as a JSON object (empty when there is none or it is not an object). */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** application/x-www-form-urlencoded fields. */
    val form: Map<String, String> by lazy {
        "http://x/?$body".toHttpUrlOrNull()?.let { u ->
            u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
        } ?: emptyMap()
    }

    companion object {
        /**
         * The URL the app asked for: a plain-HTTP proxy request carries it whole in the request
         * line; inside a CONNECT tunnel the request is origin-form and the Host header names the host.
         */
        fun of(request: RecordedRequest): Exchange? {
            val target = request.requestLine.split(' ').getOrNull(1) ?: return null
            val url = if (target.startsWith("http://") || target.startsWith("https://")) {
                target.toHttpUrlOrNull()
            } else {
                val scheme = if (request.handshake != null) "https" else "http"
                val host = request.getHeader("Host") ?: return null
                "$scheme://$host$target".toHttpUrlOrNull()
            }
            return url?.let { Exchange(request, it) }
        }
    }
}

internal fun json(status: Int, body: JsonElement): MockResponse =
    MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

internal fun ok(body: JsonElement): MockResponse = json(200, body)

internal fun noContent(): MockResponse = MockResponse().setResponseCode(200)

/** An error the app's ErrorResponse reads ({message, code}). */
internal fun failure(status: Int, code: String, message: String): MockResponse =
    json(status, JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    })

internal fun unauthorized(): MockResponse = failure(401, "NotAuthorizedException", "Unauthorized")

internal fun notFound(ex: Exchange): MockResponse =
    failure(404, "NotFound", "no stand-in for ${ex.method} ${ex.url}")
