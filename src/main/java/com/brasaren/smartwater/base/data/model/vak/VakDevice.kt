/*
 * Groups a status code, a model and a serial number as immutable data.
 */
package com.brasaren.smartwater.base.data.model.vak

data class VakDevice(
    val status: Int,
    val model: String,
    val serialNumber: String
) {

}
