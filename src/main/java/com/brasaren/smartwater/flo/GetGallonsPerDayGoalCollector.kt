/*
 * Takes a location result and publishes its daily gallons goal and its occupants to the view
 * model; errors are only logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetGallonsPerDayGoalCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(value: NetworkResult<FloLocationResponse>) {
        when (value) {
            is NetworkResult.Success -> {
                value.data?.gallonsPerDayGoal?.let {
                    viewModel._gallonsPerDayGoals.value = it
                }
                // Unlike the goal, occupants is written even when the data or the field is null,
                // which clears any earlier value.
                viewModel.occupants.value = value.data?.occupants
            }
            is NetworkResult.Error -> Timber.d("****** Error getting water daily goal ****** ${value.errorMessage}")
            else -> null
        }
    }
}
