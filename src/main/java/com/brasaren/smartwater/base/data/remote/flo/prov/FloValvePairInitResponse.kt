/*
 * Response model that Gson fills from JSON and that can be sent through an Android Parcel. Nine
 * string fields and a nested FloPairingFirestoreResponse carrying one token make up the data.
 * writeToParcel writes the strings in declaration order and then the nested object. The private
 * constructor reads them back in the same order, the nested one through its own CREATOR, so any
 * reordering on one side must be mirrored on the other.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field from its value name or from any alternate, so macAddress is also filled
 * from deviceId or device_id; serializing uses the value name.
 */
data class FloValvePairInitResponse(
  @SerializedName(value = "apName", alternate = ["ap_name"]) val apName: String,
  @SerializedName(value = "macAddress", alternate = ["deviceId", "device_id"]) val macAddress: String,
  @SerializedName(value = "loginToken", alternate = ["login_token", "accessToken"]) val loginToken: String,
  @SerializedName(value = "clientCert", alternate = ["client_cert"]) val clientCert: String,
  @SerializedName(value = "clientKey", alternate = ["client_key"]) val clientKey: String,
  @SerializedName(value = "serverCert", alternate = ["server_cert"]) val serverCert: String,
  @SerializedName(value = "websocketCert", alternate = ["websocket_cert"]) val websocketCert: String,
  @SerializedName(value = "websocketCertDer", alternate = ["websocket_cert_der"]) val websocketCertDer: String,
  @SerializedName(value = "websocketKey", alternate = ["websocket_key"]) val websocketKey: String,
  @SerializedName("firestore") val firestore: FloPairingFirestoreResponse
) : Parcelable {
  /**
   * Each !! throws a NullPointerException if the parcel holds a null string where a field is
   * expected.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    FloPairingFirestoreResponse.CREATOR.createFromParcel(parcel)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(apName)
    parcel.writeString(macAddress)
    parcel.writeString(loginToken)
    parcel.writeString(clientCert)
    parcel.writeString(clientKey)
    parcel.writeString(serverCert)
    parcel.writeString(websocketCert)
    parcel.writeString(websocketCertDer)
    parcel.writeString(websocketKey)
    // Written last because the constructor reads the nested object after the nine strings.
    firestore.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int = 0

  data class FloPairingFirestoreResponse(
    val token: String
  ) : Parcelable{
    /**
     * Reads the single token string, failing on null like the outer reader.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FloPairingFirestoreResponse> {
      override fun createFromParcel(parcel: Parcel): FloPairingFirestoreResponse =
          FloPairingFirestoreResponse(parcel)

      override fun newArray(size: Int): Array<FloPairingFirestoreResponse?> = arrayOfNulls(size)
    }
  }

  companion object CREATOR : Parcelable.Creator<FloValvePairInitResponse> {
    override fun createFromParcel(parcel: Parcel): FloValvePairInitResponse =
        FloValvePairInitResponse(parcel)

    override fun newArray(size: Int): Array<FloValvePairInitResponse?> = arrayOfNulls(size)
  }
}
