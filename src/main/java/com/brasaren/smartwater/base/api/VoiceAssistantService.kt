/*
 * Declares calls whose full address the caller supplies through @Url, so a status query or an
 * unlinking can target any endpoint.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.dto.VoiceAssistantDto
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Url

interface VoiceAssistantService {

    @GET
    suspend fun assistantStatus(@Url url: String): Response<VoiceAssistantDto>

    @DELETE
    suspend fun deleteAccountLinking(@Url url: String): Response<Void>
}
