/*
 * Gson model of feedback with an id and display text; user defaults to a new User().
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("displayText")
    var displayText:String? =null,
    @SerializedName("user")
    var user: User = User())
