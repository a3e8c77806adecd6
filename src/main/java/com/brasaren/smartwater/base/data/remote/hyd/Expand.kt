/*
 * Expand options media and addons, each serialized by Gson as its lowercase string.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.google.gson.annotations.SerializedName

enum class Expand(val expand: String) {
    @SerializedName("media")
    MEDIA("media"),

    @SerializedName("addons")
    ADDONS("addons")
}
