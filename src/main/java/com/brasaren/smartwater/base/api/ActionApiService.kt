/*
 * Declares Retrofit suspend endpoints to create, delete, fetch and list actions, each returning
 * the raw Response for callers to check.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.Action
import com.brasaren.smartwater.base.data.remote.CreateActionRequest
import com.brasaren.smartwater.base.data.remote.CreateActionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ActionApiService {
    /**
     * The leading "/" makes Retrofit resolve these paths from the base URL's host root, dropping
     * any path in the base URL.
     */
    @POST("/v1/action")
    suspend fun createAction(@Body body: CreateActionRequest): Response<CreateActionResponse>

    @DELETE("/v1/action/{id}")
    suspend fun deleteAction(@Path("id") id: String): Response<Void>

    @GET("/v1/action/{id}")
    suspend fun fetchAction(@Path("id") id: String): Response<Action>

    @GET("/v1/actions")
    suspend fun fetchActionList(): Response<List<Action>>
}
