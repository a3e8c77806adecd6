/*
 * Turns a consumption result for one interval into chart data: on success the total gallons and
 * items are mapped to usage and stored under the view model's current MAC address, then the
 * chart-update flag and the consumption total are published; errors are only logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import com.brasaren.smartwater.base.data.remote.flo.Interval
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WaterConsumptionCollector(private val viewModel: FloViewModel, private val interval: Interval) : FlowCollector<NetworkResult<ConsumptionDto>> {
    override suspend fun emit(value: NetworkResult<ConsumptionDto>) {
        when (value) {
            is NetworkResult.Success -> {
                value.data?.let { consumption ->
                    viewModel.clientIdToUsage[viewModel.macAddress] = viewModel.mapToWaterUsage(
                        consumption.aggregations.sumTotalGallonsConsumed,
                        consumption.items, interval
                    )
                    // The usage map is written before the chart flag is raised, so anything
                    // reacting to the flag finds the new entry.
                    viewModel._updateChart.value = true
                    viewModel._waterConsumption.value = consumption.aggregations.sumTotalGallonsConsumed
                }
            }
            is NetworkResult.Error -> {
                Timber.d("***** Error getting water consumption ***** ${value.errorMessage}")
            }
            else -> Unit
        }
    }
}
