/*
 * Sends a firmware file through pukApiService as a raw octet-stream request body.
 */
package com.brasaren.smartwater.base.data.repositories

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * asRequestBody reads the file only when the request is written, so it must still exist then.
 */
suspend fun FloProvRepository.firmwareUpdatePukCall(file: File) = pukApiService.puckFirmwareUpdate(file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
