/*
 * Holds an optional alarm id, mapped from the JSON key "id"; Serializable allows Java
 * serialization.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriggersAlarm @JvmOverloads constructor(
        @field:SerializedName(value = "id") var id: Int? = null) : Serializable
