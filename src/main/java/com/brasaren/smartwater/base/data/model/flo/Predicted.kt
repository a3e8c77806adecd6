/*
 * Gson-mapped holder for an optional numeric id and its display text.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class Predicted(
	@SerializedName("id")
	var id: Int? = null,
	@SerializedName("displayText")
	var displayText:String?=null,
)
