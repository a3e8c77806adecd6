/*
 * Wraps the alert-related network services and local alert storage behind one injectable class,
 * returning each result as a stream. Most methods hand a service call to getNetworkResult and move
 * the work onto Dispatchers.IO with flowOn, so callers collect NetworkResult values as a Flow.
 * getAllActiveAlerts is the one path that also involves the DAO: it pairs a local load with a
 * remote fetch through getNetworkBoundResourceResult. silenceAlert and acknowledgeAlert instead
 * build a RestNetworkOnlyBoundResource on the injected AppExecutors and expose LiveData of
 * Resource.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.AlertApiService
import com.brasaren.smartwater.base.api.FloAlertService
import com.brasaren.smartwater.base.api.LambdaAlertApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.getNetworkBoundResourceResult
import com.brasaren.smartwater.base.data.getNetworkResult
import com.brasaren.smartwater.base.data.local.DeviceAlertDao
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.data.model.flo.FloAlarm
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.data.model.flo.FloAlertDismissRequest
import com.brasaren.smartwater.base.data.model.flo.UpdateFeedbackRequest
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.utils.ACKNOWLEDGE_ALERT_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import com.brasaren.smartwater.base.utils.SILENCE_ALERT_ENDPOINT_V2
import com.brasaren.smartwater.base.data.repositories.getActiveAlerts as fetchActiveAlerts

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own, so each method call builds an independent Flow or LiveData
 * from the injected collaborators.
 */
class AlertRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    internal val lambdaAlertApiService: LambdaAlertApiService,
    internal val alertApiService: AlertApiService,
    private val genericNetworkFlow: GenericNetworkFlow,
    private val deviceAlertDao: DeviceAlertDao,
    private val floAlertService: FloAlertService,
    internal val dataStore: DataStore<Preferences>,
    private val mapper: AlertFilterDeviceLogsMapper
) {
    /**
     * The unit and language are looked up inside the block given to getNetworkResult, not when the
     * repository is built.
     */
    fun getFloAlertsById(id: String): Flow<NetworkResult<FloAlert>> = getNetworkResult {
        // Falls back to imperial units when no unit is stored
        val unit = dataStore.getUnit() ?: "imperial"
        // Locale.language yields a bare language code, for example "en" for an English-US default
        // locale, with no country part.
        val language = Locale.getDefault().language
        floAlertService.getAlertById(id, language, unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getFloAlertsById, only the language is sent; no unit is read from the DataStore.
     */
    fun getAlarmById(alarmId: String): Flow<NetworkResult<FloAlarm>> = getNetworkResult {
        floAlertService.getAlarmById(
            alarmId,
            Locale.getDefault().language
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same request type as createFeedback; the two differ only in which service method
     * receives it.
     */
    fun updateFeedback(alertId: String, request: UpdateFeedbackRequest): Flow<NetworkResult<Unit>> = getNetworkResult {
        floAlertService.updateFeedback(alertId, request)
    }.flowOn(Dispatchers.IO)

    fun createFeedback(alertId: String, request: UpdateFeedbackRequest): Flow<NetworkResult<Unit>> = getNetworkResult {
        floAlertService.createFeedback(alertId, request)
    }.flowOn(Dispatchers.IO)

    fun getUserDeviceLogs(filters: List<AlertFilterItem>): Flow<NetworkResult<AlertFilterEventDto>> = getNetworkResult {
        // Besides the filters, passes the receiver of the getNetworkResult block on to
        // fetchUserDeviceLogs.
        fetchUserDeviceLogs(filters, this)
    }.flowOn(Dispatchers.IO)

    fun getActiveAlerts(filters: List<AlertFilterItem>): Flow<NetworkResult<AlertFilterEventDto>> = getNetworkResult {
        // fetchActiveAlerts is the import alias of the package-level getActiveAlerts; an
        // unqualified getActiveAlerts here would resolve to this member and call itself.
        fetchActiveAlerts(filters)
    }.flowOn(Dispatchers.IO)

    /**
     * The remote response is turned into its events list by the mapper, and that list is then
     * handed to deviceAlertDao.reset, while deviceAlertDao.getAll supplies the local side.
     */
    fun getAllActiveAlerts(): Flow<NetworkResult<List<DeviceAlert>>> = getNetworkBoundResourceResult(
        loadFromLocalDb = { deviceAlertDao.getAll() },
        remoteFetcher = { alertApiService.getAllAlerts("${MOEN_IOT_BASE_URL}/v3/events/alerts") },
        dataToDomainMapper = { res: AlertFilterEventDto -> mapper.mapFrom(res).events },
        dataToLocalDbMapper = { res: List<DeviceAlert> -> deviceAlertDao.reset(res) },
    ).flowOn(Dispatchers.IO)

    fun silenceAlert(duid: String, alertEventId: String, accessToken: String): LiveData<Resource<String>> {
        return object :
            RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors = appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The nested "pathParameters" map carries duid and alertEventId. The endpoint
                // constant passed first is the only thing that sets this request apart from the
                // one built in acknowledgeAlert.
                val data = LambdaRequest(
                    SILENCE_ALERT_ENDPOINT_V2,
                    true,
                    true,
                    null,
                    hashMapOf<String, Any>(
                        "pathParameters" to hashMapOf(
                            "duid" to duid,
                            "alertEventId" to alertEventId
                        )
                    ),
                )
                // The token is sent with a "Bearer " prefix. Silencing goes through
                // lambdaAlertApiService.acknowledgeAlert too, so the service method alone does not
                // tell the two actions apart.
                return lambdaAlertApiService.acknowledgeAlert("Bearer $accessToken", data)
            }
        }.asLiveData()
    }

    /**
     * Same getNetworkResult and Dispatchers.IO pattern as the feedback calls, with Unit as the
     * result.
     */
    fun dismissFloAlert(
        request: FloAlertDismissRequest
    ): Flow<NetworkResult<Unit>> = getNetworkResult {
        floAlertService.dismissAlert(request)
    }.flowOn(Dispatchers.IO)

    /**
     * Matches silenceAlert field for field except for the endpoint constant,
     * ACKNOWLEDGE_ALERT_ENDPOINT_V1, so any change to the request layout has to be made in both
     * methods.
     */
    fun acknowledgeAlert(duid: String, alertEventId: String, accessToken: String): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val data = LambdaRequest(
                    ACKNOWLEDGE_ALERT_ENDPOINT_V1,
                    true,
                    true,
                    null,
                    hashMapOf<String, Any>(
                        "pathParameters" to hashMapOf(
                            "duid" to duid,
                            "alertEventId" to alertEventId
                        )
                    )
                )
                return lambdaAlertApiService.acknowledgeAlert("Bearer $accessToken", data)
            }
        }.asLiveData()
    }
}
