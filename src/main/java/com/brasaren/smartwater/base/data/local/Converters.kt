/*
 * Room type converters that store lists as JSON text columns using Gson, with one pair per list
 * type: Boolean, AlertFilterSubModel and AlertFilterItem. Each direction builds a fresh Gson, and
 * an anonymous TypeToken captures the list type so generic element types survive deserialisation.
 */
package com.brasaren.smartwater.base.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.AlertFilterSubModel

class Converters {
    @TypeConverter
    fun fromString(value: String?): List<Boolean> {
        // The text is parsed as a JSON array; for example, "[true,false]" becomes [true, false].
        val listType = object : TypeToken<List<Boolean?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<Boolean?>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToAlertFilterSubModel(item: String?): List<AlertFilterSubModel?>? {
        val gson = Gson()
        // Null text maps to a null list rather than an empty one, unlike
        // stringToListAlertFilterItem.
        if (item == null) {
            return null
        } else {
            val listType = object : TypeToken<List<AlertFilterSubModel?>?>() {}.type
            return gson.fromJson(item, listType)
        }
    }

    /**
     * Gson writes a null list as the text "null" rather than SQL NULL, so the null check on the
     * way back does not see it.
     */
    @TypeConverter
    fun alertFilterSubModelToString(items: List<AlertFilterSubModel?>?): String? {
        val gson = Gson()
        return gson.toJson(items)
    }

    @TypeConverter
    fun stringToListAlertFilterItem(item: String?): List<AlertFilterItem?>? {
        val gson = Gson()
        // A null column becomes an empty list here, so readers get no filter items instead of
        // null.
        return if (item == null) {
            emptyList()
        } else {
            val listType = object : TypeToken<List<AlertFilterItem?>?>() {}.type
            gson.fromJson(item, listType)
        }
    }

    @TypeConverter
    fun listAlertFilterItemToString(items: List<AlertFilterItem?>?): String? {
        val gson = Gson()
        return gson.toJson(items)
    }
}
