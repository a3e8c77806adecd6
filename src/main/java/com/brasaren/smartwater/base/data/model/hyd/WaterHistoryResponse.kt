/*
 * Gson model for one page of watering history: the items plus the "nextId" value, held as
 * lastEvaluatedKey.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

data class WaterHistoryResponse(
    val items: List<WaterHistory>? = emptyList(),
    @SerializedName("nextId")
    val lastEvaluatedKey: String?
)
