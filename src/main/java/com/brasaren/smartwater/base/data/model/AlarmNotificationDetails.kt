/*
 * Gson-mapped wrapper for the items array, left empty when the key is absent.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlarmNotificationDetails : Serializable {

    @SerializedName("items")
    var items: ArrayList<Items> = ArrayList()
}
