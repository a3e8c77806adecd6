/*
 * Holds a water consumption result: one summed gallons total, plus gallons consumed per time item.
 */
package com.brasaren.smartwater.base.data.remote.flo

data class ConsumptionDto(

    val aggregations: SumTotalGallonsConsumedDto,

    val items: List<ItemsDto> = emptyList()
){
    data class SumTotalGallonsConsumedDto(
        val sumTotalGallonsConsumed: Double,
    )

    data class ItemsDto(
        val time: String,

        val gallonsConsumed: Double,
    )
}
