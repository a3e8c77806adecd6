/*
 * Exposes irrigation schedule operations as flows of NetworkResult. Each method hands a single
 * IrrigationApiService call to GenericNetworkFlow.getNetworkResult, so all methods share one
 * result-wrapping path. The class holds no state beyond its two injected dependencies, and no
 * method relies on another having been called first.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.api.IrrigationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.IrrigationScheduleSummary
import com.brasaren.smartwater.base.data.model.hyd.ScheduleType
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IrrigationScheduleRepository @Inject constructor(
    private val irrigationApiService: IrrigationApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {
    /**
     * Only the duid is read from the request. The type filter is always ScheduleType.SCHEDULED,
     * whatever the caller passes.
     */
    fun getSchedules(scheduleListRequest: ScheduleListRequest): Flow<NetworkResult<ScheduleListResponse>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.getSchedules(
                duid = scheduleListRequest.duid,
                type = ScheduleType.SCHEDULED.type
            )
        }
    }

    fun getSchedule(scheduleId: String): Flow<NetworkResult<IrrigationSchedule>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.getSchedule(scheduleId = scheduleId)
        }
    }

     fun createSchedule(request: CreateScheduleRequest): Flow<NetworkResult<IrrigationSchedule>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.createSchedule(request)
        }
    }

     /**
      * The schedule id goes as its own argument, separate from the request body.
      */
     fun updateSchedule(
        scheduleId: String,
        request: UpdateScheduleRequest
    ): Flow<NetworkResult<IrrigationSchedule>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.updateSchedule(
                scheduleId = scheduleId,
                request = request
            )
        }
    }

     /**
      * The result type is Unit, so a successful delete carries no payload beyond its NetworkResult
      * status.
      */
     fun deleteSchedule(scheduleId: String): Flow<NetworkResult<Unit>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.deleteSchedule(scheduleId)
        }
    }

     /**
      * Yields the same IrrigationSchedule type as createSchedule, so callers can treat a manual
      * plan like a created schedule.
      */
     fun createManualPlan(createManualPlanRequest: CreateManualPlanRequest): Flow<NetworkResult<IrrigationSchedule>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.createManualPlan(createManualPlanRequest)
        }
    }

     /**
      * Keyed by deviceId rather than by a schedule id.
      */
     fun getScheduleSummary(deviceId: String): Flow<NetworkResult<IrrigationScheduleSummary>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.getScheduleSummary(deviceId)
        }
    }

     /**
      * Returns a ScheduleListResponse, the same type as getSchedules, so callers can reuse the
      * list-handling path for the updated schedules.
      */
     fun enableWaterSenseForAllSchedules(deviceId: String): Flow<NetworkResult<ScheduleListResponse>> {
        return genericNetworkFlow.getNetworkResult {
            irrigationApiService.enableWaterSenseForAllSchedules(deviceId)
        }
    }
}
