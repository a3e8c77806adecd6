/*
 * Wraps two authenticated calls to the installation service: fetching instructions for a product
 * and posting feedback about them. Each method builds an anonymous RestNetworkOnlyBoundResource.
 * Its createCall packs the parameters into a LambdaRequest aimed at an endpoint constant and sends
 * it with a bearer token. asLiveData then exposes the outcome as LiveData of Resource.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaInstallationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.model.Feedback
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.CREATE_FEEDBACK_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_INSTRUCTION_ENDPOINT_V1

import java.util.Locale

import javax.inject.Inject

class InstallationRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    internal val lambdaInstallationApiService: LambdaInstallationApiService
) {
    /**
     * The network type here is JsonArray and the result type is String. Turning one into the other
     * is left to RestNetworkOnlyBoundResource.
     */
    fun getInstructions(sku: String, deviceType: String, accessToken: String): LiveData<Resource<String>> =
        object : RestNetworkOnlyBoundResource<String, JsonArray>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonArray>> {
                // The model type is lowercased, so "Faucet" and "faucet" send the same value. The
                // locale is the default locale's string form, such as en_US.
                val params = hashMapOf<String, Any>(
                    "sku" to sku,
                    "modelType" to deviceType.lowercase(),
                    "locale" to Locale.getDefault().toString()
                )
                val lambdaRequest = LambdaRequest(GET_INSTRUCTION_ENDPOINT_V1, true, true, null, params)
                // The "Bearer " prefix is added here, so callers must pass the raw token without
                // it.
                return lambdaInstallationApiService.getInstructionsBySku(
                    "Bearer $accessToken",
                    lambdaRequest
                )
            }
        }.asLiveData()

    fun createFeedback(
        feedback: Feedback, accessToken: String
    ): LiveData<Resource<JsonObject>> =
        object : RestNetworkOnlyBoundResource<JsonObject, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The value type is Any?, so any of these four entries may hold null. All four
                // keys are always present in the request.
                val params = hashMapOf<String, Any?>(
                    "sku" to feedback.sku,
                    "instructionTitle" to feedback.instructionTitle,
                    "isHelpful" to feedback.isHelpful,
                    "duration" to feedback.duration
                )
                // The message key is added only when the text is neither null nor empty, so a
                // blank-less empty message is left out entirely rather than sent as "".
                if(feedback.feedbackMessage.isNullOrEmpty().not()) {
                    params["feedbackMessage"] = feedback.feedbackMessage
                }
                val lambdaRequest = LambdaRequest(CREATE_FEEDBACK_ENDPOINT_V1, true, true, null, params)
                return lambdaInstallationApiService.createFeedback(
                    "Bearer $accessToken",
                    lambdaRequest
                )
            }
        }.asLiveData()
}
