package com.brasaren.smartwater.base.data.model.flo

// Model for locations response
data class FloLocationsResponse(
    val items: List<FloLocationResponse>
)
