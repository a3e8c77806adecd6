/*
 * Turns each network result for a Flo location into a status and data pair on the view model's
 * current-location holder. A success replaces the location. Loading and error change only the
 * status and keep the location shown before.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse

import kotlinx.coroutines.flow.FlowCollector

class CurrentFloLocationCollector(
    private val model: HomeViewModel,
) : FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(response: NetworkResult<FloLocationResponse>) {
        if (response is NetworkResult.Success) {
            model._currentFloLocation.value = Pair(
                first = HomeViewModel.Status.SUCCESS,
                second = response.data
            )
        } else if (response is NetworkResult.Loading) {
            // The kept location is null until a first success has arrived.
            model._currentFloLocation.value = Pair(
                first = HomeViewModel.Status.LOADING,
                second = model._currentFloLocation.value?.second
            )
        } else if (response is NetworkResult.Error) {
            model._currentFloLocation.value = Pair(
                first = HomeViewModel.Status.ERROR,
                second = model._currentFloLocation.value?.second
            )
        }
    }
}
