/*
 * Holds a Gson-mapped block made of a display title, a description and a list of Actions, and is
 * marked Serializable.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class UserActions  (

    @SerializedName("displayTitle"       ) var displayTitle       : String?           = null,
    @SerializedName("displayDescription" ) var displayDescription : String?           = null,
    @SerializedName("actions"            ) var actions            : ArrayList<Actions> = arrayListOf()

) :Serializable
