/*
 * Pairs the desired and reported NabShadow snapshots of one device.
 */
package com.brasaren.smartwater.base.data.model

data class NabState(
    val desired: NabShadow,
    val reported: NabShadow
)
