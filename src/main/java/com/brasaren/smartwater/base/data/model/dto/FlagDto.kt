/*
 * Plain holder of four independent boolean alert flag states.
 */
package com.brasaren.smartwater.base.data.model.dto

data class FlagDto(val active: Boolean, val localAck: Boolean, val remoteAck: Boolean, val suppressed: Boolean) {

}
