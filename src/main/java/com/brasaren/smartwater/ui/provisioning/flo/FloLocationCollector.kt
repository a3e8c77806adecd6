/*
 * Adapts the fragment as a flow collector: each NetworkResult<Location> emitted is passed, in
 * order, to the fragment's handleUpdateLocationResponse.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import kotlinx.coroutines.flow.FlowCollector

internal class FloLocationCollector(
    private val fragment: FloExtraLocationInfoFragment
) : FlowCollector<NetworkResult<Location>> {
    override suspend fun emit(value: NetworkResult<Location>) {
        fragment.handleUpdateLocationResponse(value)
    }
}
