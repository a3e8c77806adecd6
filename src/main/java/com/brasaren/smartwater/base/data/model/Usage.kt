package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

// 용수량 데이터
data class Usage(
        // 총 용수량
        val total: Long,
        @field:SerializedName(value = "usage") val values: Map<String, Long>
)
