/*
 * Declares one suspend GET of v2/flodetect/fixtures whose queries the caller supplies pre-encoded,
 * decoding the reply into FixtureWrapperDto.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.flo.FixtureWrapperDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FloFixtureService {
    @GET("v2/flodetect/fixtures")
    suspend fun getFixtures(
        @QueryMap(encoded = true) queries: Map<String, String>
    ): Response<FixtureWrapperDto>

}
