/*
 * Does the same forwarding as FloLocationCollector, but for NetworkResult<LocationResponse>: every
 * emitted value goes, in order, to the fragment's handleUpdateLocationResponse.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FloLocationResponseCollector(
    private val fragment: FloExtraLocationInfoFragment
) : FlowCollector<NetworkResult<LocationResponse>> {
    override suspend fun emit(value: NetworkResult<LocationResponse>) {
        fragment.handleUpdateLocationResponse(value)
    }
}
