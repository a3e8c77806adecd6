/*
 * Holds only a user id, which Gson reads from the "id" key.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") var id: String? = null
)
