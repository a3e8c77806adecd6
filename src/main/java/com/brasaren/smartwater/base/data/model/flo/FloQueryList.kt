/*
 * Wraps a raw JSON array and turns part of it into a typed list of FloList.Item with Gson; the
 * companion holds the "q" and "lang" key strings.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

data class FloQueryList(
    val items: JsonArray
) {

    /**
     * Returns the first list found under [listType] in any of the items, or an empty list.
     */
    fun getSingleList(listType: String): List<FloList.Item> {
        // Every element must be a JSON object, or asJsonObject throws. The first object with an
        // array under listType wins, so [{"a":[]},{"b":[x]}] with "b" gives [x].
        items.asJsonArray.forEach {
            val jsonObject = it.asJsonObject
            val itemsJsonObject = jsonObject.get(listType)
            val asJsonArray = itemsJsonObject?.asJsonArray
            val listItem = object : TypeToken<List<FloList.Item>>() {}.type
            if (asJsonArray != null) {
                return Gson().fromJson(asJsonArray, listItem)
            }
        }
        return emptyList()
    }

    companion object {
        const val KEY_QUERY = "q"
        const val KEY_LANG = "lang"
    }
}
