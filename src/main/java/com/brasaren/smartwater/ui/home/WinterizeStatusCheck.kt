/*
 * Fetches the status of a winterize action on the IO dispatcher. It publishes the status to the
 * view model only when the status's routine differs from the routine the caller last knew. An
 * aborted or error status also removes the stored winterize location. On failure it logs the error
 * and clears the published status to null.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.edit

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class WinterizeStatusCheck(
    private val latestRoutine: String,
    private val model: HomeViewModel,
    private val actionId: String,
) {
    suspend fun run() {
        val request = withContext(Dispatchers.IO) {
            model.locationRepository.checkWinterizeStatus(
                actionId = actionId
            )
        }

        when (request) {
            is Result.Success -> {
                // When the routine matches latestRoutine, neither the published value nor the
                // stored preference is touched.
                if (request.data.routine != latestRoutine) {
                    Timber.d("Success - checkWinterizeStatus() : ${request.data}")
                    model._isWinterizeStatusUpdated.value = request.data

                    if (request.data.status == "aborted" || request.data.status == "error") {
                        model.dataStore.edit { preferences ->
                            preferences.remove(
                                WINTERIZE_SELECTED_LOCATION
                            )
                        }
                    }
                }
            }

            is Result.Error -> {
                // The exception message is parsed as an ErrorResponse JSON body. A message that
                // does not parse, or parses to null, ends in the catch, which logs the raw message
                // instead.
                try {
                    val gson = Gson()
                    val error = gson.fromJson(
                        request.exception.localizedMessage,
                        ErrorResponse::class.java
                    )
                    Timber.e("Error - checkWinterizeStatus() : ${error.error}")
                } catch (exception: Exception) {
                    Timber.e("Error - checkWinterizeStatus() : ${exception.message}")
                }
                model._isWinterizeStatusUpdated.value = null
            }
        }
    }
}
