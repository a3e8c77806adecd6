/*
 * Gson-mapped pairing of a device MAC address with its fixtures, whose list defaults to empty
 * instead of null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class FixturePItems(
    @SerializedName("macAddress") var macAddress: String? = null,
    @SerializedName("fixtures") var fixtures: ArrayList<Fixtures> = arrayListOf()
)
