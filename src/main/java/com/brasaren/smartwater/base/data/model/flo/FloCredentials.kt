/*
 * Holds a device's credentials and network settings as strings, either left blank through defaults
 * or filled from a Gson JsonObject whose keys may be snake_case or camelCase.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.JsonObject

/**
 * Every field defaults to an empty string, so the JSON constructor starts from a blank object.
 */
data class FloCredentials(
    var locationId: String = "",
    var apName: String = "",
    var macAddress: String = "",
    var loginToken: String = "",
    var clientCert: String = "",
    var clientKey: String = "",
    var serverCert: String = "",
    var websocketCert: String = "",
    var websocketCertDer: String = "",
    var websocketKey: String = "",
    var firestoreToken: String = "",
    var ssid: String = "",
    var networkEncryptionType: String = "",
    var networkPassword: String = ""
) {
    // Reads each field from its snake_case key if present, otherwise from its camelCase key.
    constructor(json: JsonObject) : this() {
        // If neither key exists, get returns null and asString throws, so each parsed field needs
        // one of its keys; locationId, ssid, networkEncryptionType and networkPassword are never
        // read and stay empty.
        apName = if (json.has("ap_name")) json.get("ap_name").asString else json.get("apName").asString
        // The MAC address comes from device_id or deviceId, so {"device_id":"A1"} gives macAddress
        // "A1".
        macAddress =
            if (json.has("device_id")) json.get("device_id").asString else json.get("deviceId").asString
        loginToken = if (json.has("login_token")) json.get("login_token").asString else json.get(
            "loginToken"
        ).asString
        clientCert = if (json.has("client_cert")) json.get("client_cert").asString else json.get(
            "clientCert"
        ).asString
        clientKey =
            if (json.has("client_key")) json.get("client_key").asString else json.get("clientKey").asString
        serverCert = if (json.has("server_cert")) json.get("server_cert").asString else json.get(
            "serverCert"
        ).asString
        websocketCert =
            if (json.has("websocket_cert")) json.get("websocket_cert").asString else json.get("websocketCert").asString
        websocketCertDer = if (json.has("websocket_cert_der")) json.get("websocket_cert_der").asString else json.get(
            "websocketCertDer"
        ).asString
        websocketKey =
            if (json.has("websocket_key")) json.get("websocket_key").asString else json.get("websocketKey").asString
        // The token has no fallback key and must sit in a nested object, as in
        // {"firestore":{"token":"t"}}.
        firestoreToken = json.getAsJsonObject("firestore").get("token").asString
    }
}
