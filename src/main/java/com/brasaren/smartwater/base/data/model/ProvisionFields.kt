package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The provisioning progress row: what the user entered so far and where the flow stopped (task,
 * step). deviceType and username stay empty until the flow learns them; check with
 * isDeviceTypeInitialized() and isUserNameInitialized() before reading them.
 */
@Entity(tableName = "provisioning")
class ProvisionFields {
    @PrimaryKey
    var id: Int = 0
    var federatedIdentity: String? = null
    var deviceType: String = ""
    var username: String = ""
    var serialNumber: String? = null
    var sku: String? = null
    var skuDescription: String? = null
    var fullName: String? = null
    @ColumnInfo(name = "emailAddress")
    var email: String? = null
    var zipCode: String? = null
    var purchaseDate: String? = null
    var birthYear: String? = null
    var nickname: String? = null
    var location: String = ""
    var locationId: String? = null
    var room: String = ""
    var ssid: String? = null
    var secType: Int? = null
    var password: String? = null
    var task: Int = 0
    var step: Int = 0

    fun isDeviceTypeInitialized(): Boolean = deviceType.isNotEmpty()

    fun isUserNameInitialized(): Boolean = username.isNotEmpty()

}
