/*
 * Gson maps each constant to and from the JSON name in its annotation.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class MediaDirectory {
    @SerializedName("resized_thumb")
    RESIZED_THUMB,

    @SerializedName("resized_mobile")
    RESIZED_MOBILE
}
