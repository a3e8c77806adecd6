/*
 * Publishes the summed gallons from a current-month consumption result to the view model's monthly
 * total; loading emissions and null data change nothing, and errors are logged at error level.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WaterConsumptionCurrentMonthCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<ConsumptionDto>> {
    override suspend fun emit(value: NetworkResult<ConsumptionDto>) {
        when (value) {
            is NetworkResult.Success -> {
                value.data?.let { viewModel._waterConsumptionMonth.value = it.aggregations.sumTotalGallonsConsumed }
            }
            is NetworkResult.Error -> {
                Timber.e("***** Error getting water consumption ***** ${value.errorMessage}")
            }
            else -> Unit
        }
    }
}
