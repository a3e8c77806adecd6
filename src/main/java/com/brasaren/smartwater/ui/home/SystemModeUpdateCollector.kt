/*
 * Passes each network result of a system-mode partial update for one Flo location on to the view
 * model as an update state. Each state carries the requested target mode and the overrides flag.
 * Only a success passes the returned location; loading and error pass null.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest

import kotlinx.coroutines.flow.FlowCollector

class SystemModeUpdateCollector(
    private val model: HomeViewModel,
    private val floLocationId: String,
    private val request: FloLocationPartialUpdateRequest.SystemMode,
    private val withOverrides: Boolean,
) : FlowCollector<NetworkResult<FloLocationResponse>> {
    /**
     * The parameter name shadows the request property. The bare name is the network result, and
     * this.request is needed to reach the system-mode request and its target.
     */
    override suspend fun emit(request: NetworkResult<FloLocationResponse>) {
        if (request is NetworkResult.Success) {
            model.setFloLocationUpdateState(
                floLocationId = floLocationId,
                type = this.request.target,
                status = HomeViewModel.Status.SUCCESS,
                response = request.data,
                withOverrides = withOverrides
            )
        } else if (request is NetworkResult.Loading) {
            model.setFloLocationUpdateState(
                floLocationId = floLocationId,
                type = this.request.target,
                status = HomeViewModel.Status.LOADING,
                response = null,
                withOverrides = withOverrides
            )
        } else if (request is NetworkResult.Error) {
            model.setFloLocationUpdateState(
                floLocationId = floLocationId,
                type = this.request.target,
                status = HomeViewModel.Status.ERROR,
                response = null,
                withOverrides = withOverrides
            )
        }
    }
}
