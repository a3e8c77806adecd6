/*
 * Collects alert results and discards each one, so a flow can be drained without acting on its
 * values.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.DeviceAlert
import kotlinx.coroutines.flow.FlowCollector

object FetchAllAlertsCollector :
    FlowCollector<NetworkResult<List<DeviceAlert>>>
{
    override suspend fun emit(value: NetworkResult<List<DeviceAlert>>) {
    }
}
