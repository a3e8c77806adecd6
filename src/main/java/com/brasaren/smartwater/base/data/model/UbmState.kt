/*
 * Pairs the desired and reported device states, each one a full UbmShadow snapshot.
 */
package com.brasaren.smartwater.base.data.model

data class UbmState(
    val desired: UbmShadow,
    val reported: UbmShadow
)
