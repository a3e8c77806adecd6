/*
 * Builds the provisioning payload serialized by Gson, where location, room, user_token,
 * shower_name and api_server have explicit keys and the other fields keep their Kotlin names.
 * Three companion factories fill different subsets of the same class. vak and nab put the Wi-Fi
 * password into key and point httpProvEndpoint at an AWS API Gateway URL built from
 * PROV_BASE_ENDPOINT, Region and STAGE. ubm instead sends the password as password and supplies a
 * user token, shower name and API server. Each factory sets every field it does not use to null
 * explicitly.
 */
package com.brasaren.smartwater.base.data.remote

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.utils.PROV_BASE_ENDPOINT
import com.brasaren.smartwater.base.utils.STAGE
import com.brasaren.smartwater.base.utils.Region

/**
 * Each nullable field is left null by at least one factory, while ssid, federatedIdentity,
 * location and room are required by every factory.
 */
data class ProvisionRequest(
    val ssid: String,
    val secType: Int?,
    val key: String?,
    val httpProvEndpoint: String?,
    val nickname: String?,
    val username: String?,
    val password: String?,
    val federatedIdentity: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("room")
    val room: String,
    @SerializedName("user_token")
    val userToken: String?,
    @SerializedName("shower_name")
    val showerName: String?,
    @SerializedName("api_server")
    val apiServer: String?,
    val crockDiameterMM: Int?,
) {
    companion object {
        fun vak(
            username: String,
            federatedIdentity: String,
            location: String,
            room: String,
            ssid: String,
            secType: Int?,
            password: String,
            nickname: String,
        ): ProvisionRequest {
            // The endpoint ends in /device/provision/vak, and the password travels in key while
            // password stays null.
            return ProvisionRequest(
                ssid = ssid,
                secType = secType,
                key = password,
                httpProvEndpoint = "https://${PROV_BASE_ENDPOINT}.execute-api.$Region.amazonaws.com/$STAGE/device/provision/vak",
                nickname = nickname,
                username = username,
                password = null,
                federatedIdentity = federatedIdentity,
                location = location,
                room = room,
                userToken = null,
                showerName = null,
                apiServer = null,
                crockDiameterMM = null,
            )
        }

        fun ubm(
            federatedIdentity: String,
            location: String,
            room: String,
            ssid: String,
            password: String,
            userToken: String,
            showerName: String,
            apiServer: String,
        ): ProvisionRequest {
            // This is the only factory that sets password, userToken, showerName and apiServer,
            // and it leaves secType, key, httpProvEndpoint, nickname and username null.
            return ProvisionRequest(
                ssid = ssid,
                secType = null,
                key = null,
                httpProvEndpoint = null,
                nickname = null,
                username = null,
                password = password,
                federatedIdentity = federatedIdentity,
                location = location,
                room = room,
                userToken = userToken,
                showerName = showerName,
                apiServer = apiServer,
                crockDiameterMM = null,
            )
        }

        fun nab(
            username: String,
            federatedIdentity: String,
            location: String,
            room: String,
            ssid: String,
            secType: Int?,
            password: String,
            nickname: String,
            crockDiameterMM: Int,
        ): ProvisionRequest {
            // Same shape as vak except the endpoint ends in /nab and crockDiameterMM is passed
            // through, so that field is non-null only here.
            return ProvisionRequest(
                ssid = ssid,
                secType = secType,
                key = password,
                httpProvEndpoint = "https://${PROV_BASE_ENDPOINT}.execute-api.$Region.amazonaws.com/$STAGE/device/provision/nab",
                nickname = nickname,
                username = username,
                password = null,
                federatedIdentity = federatedIdentity,
                location = location,
                room = room,
                userToken = null,
                showerName = null,
                apiServer = null,
                crockDiameterMM = crockDiameterMM,
            )
        }
    }
}
