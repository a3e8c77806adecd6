/*
 * Gson request body that puts a list of AlarmItem under the JSON key "items", empty by default.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class AlarmPostItem(
    @SerializedName("items")
    var items: ArrayList<AlarmItem> = ArrayList()
)
