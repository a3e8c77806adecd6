/*
 * Holds one item decoded from JSON by Gson, with each annotated property bound to the key named in
 * its SerializedName. Lists start empty and several nested objects start as fresh instances, so a
 * key missing from the JSON leaves a usable default instead of null.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.flo.Settings
import java.io.Serializable

/**
 * alarmSetting has no SerializedName, so Gson matches it by its own field name. Java serialization
 * of an instance works only if every non-null nested value is serializable too.
 */
data class Items(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("severity") var severity: String? = null,
    @SerializedName("isInternal") var isInternal: Boolean = false,
    @SerializedName("isShutoff") var isShutoff: Boolean = false,
    @SerializedName("sendWhenValveIsClosed") var sendWhenValveIsClosed: Boolean? = null,
    @SerializedName("userActions") var userActions: UserActions? = UserActions(),
    @SerializedName("actions") var actions: ArrayList<Actions> = arrayListOf(),
    @SerializedName("supportOptions") var supportOptions: ArrayList<SupportOptions> = arrayListOf(),
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("children") var children: ArrayList<Children> = arrayListOf(),
    @SerializedName("deliveryMedium") var deliveryMedium: DeliveryMedium = DeliveryMedium(),
    @SerializedName("tags") var tags: ArrayList<String> = arrayListOf(),
    @SerializedName("triggersAlarm") var triggersAlarm: TriggersAlarm? = null,
    @SerializedName("triggeredBy") var triggeredBy: ArrayList<TriggeredBy>? = null,
    @SerializedName("parent") var parent: Parent? = Parent(),
    var alarmSetting: Settings? = null
) : Serializable
