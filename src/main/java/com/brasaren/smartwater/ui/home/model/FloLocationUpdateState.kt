/*
 * Holds a Flo location's update target, status, optional response and an override flag.
 */
package com.brasaren.smartwater.ui.home.model

import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse

data class FloLocationUpdateState(
    val floLocationId: String,
    val updateTarget: String,
    val updateStatus: String,
    val updateResponse: FloLocationResponse?,
    val isOverrideEnabled: Boolean = false
)
