// Stand-in for Branch's link service (api2.branch.io, reached through the proxy settings): it keeps the links made with it and answers the SDK's session opens (v1/install, v1/open) with the data of the link the app was opened from.
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class BranchLinks {
    /** The links made, by their click id: the data each carries ($deeplink_path and the link's own keys). */
    private val links = HashMap<String, JsonObject>()

    /** The session opens the SDK sent (their JSON bodies), oldest first. */
    val opens = ArrayList<JsonObject>()

    /**
     * Makes a link carrying [data]; returns the address the browser hands the app when it is tapped:
     * the app's scheme, the link's $deeplink_path and its click id, as Branch opens an installed app.
     */
    fun link(data: Map<String, String>): String = synchronized(links) {
        val clickId = UUID.randomUUID().toString().replace("-", "").take(16)
        links[clickId] = JsonObject().apply { data.forEach { (k, v) -> addProperty(k, v) } }
        "$APP_SCHEME://${data["\$deeplink_path"] ?: "open"}?link_click_id=$clickId"
    }

    fun handle(ex: Exchange): MockResponse = synchronized(links) {
        when (ex.path) {
            "/v1/install", "/v1/open" -> {
                opens.add(ex.json)
                val clickId = ex.json.str("link_identifier")
                val link = clickId?.let { links[it] }
                val data = JsonObject().apply {
                    addProperty("+clicked_branch_link", link != null)
                    addProperty("+is_first_session", ex.path == "/v1/install")
                    if (link != null) {
                        addProperty("~referring_link", "https://$LINK_DOMAIN/$clickId")
                        link.entrySet().forEach { (k, v) -> add(k, v.deepCopy()) }
                    }
                }
                ok(JsonObject().apply {
                    addProperty("session_id", UUID.randomUUID().toString())
                    addProperty("randomized_bundle_token", "standin-bundle")
                    addProperty("randomized_device_token", "standin-device")
                    addProperty("link", "https://$LINK_DOMAIN/a/standin")
                    addProperty("data", data.toString())
                })
            }
            else -> ok(JsonObject())
        }
    }

    companion object {
        const val HOST = "api2.branch.io"
        /** The app's own URI scheme (the one its sign-in redirect uses), which its Branch links open. */
        private const val APP_SCHEME = "com.brasaren.smartwater"
        private const val LINK_DOMAIN = "standin.app.link"
    }
}
