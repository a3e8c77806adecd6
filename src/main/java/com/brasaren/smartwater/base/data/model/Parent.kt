/*
 * Serializable holder for an optional id, which is null when absent.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Parent(
    @SerializedName("id")
    var id: Int? = null
) : Serializable
