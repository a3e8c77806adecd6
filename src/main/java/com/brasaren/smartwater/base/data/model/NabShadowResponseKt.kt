@file:JvmName("NabShadowResponseKt")

package com.brasaren.smartwater.base.data.model

/**
 * A placeholder droplet: -1, a STABLE trend and UNKNOWN for the other three. Each read returns a
 * new instance.
 */
val defaultDroplet: Droplet
    get() = Droplet(-1,Trend.STABLE,FloodRisk.UNKNOWN,PrimaryState.UNKNOWN,BackupState.UNKNOWN)
