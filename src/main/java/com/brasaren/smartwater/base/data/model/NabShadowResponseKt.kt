@file:JvmName("NabShadowResponseKt")

package com.brasaren.smartwater.base.data.model

/**
 * A placeholder droplet: -1, a STABLE trend and UNKNOWN for the other three. Each call returns a
 * new instance.
 */
fun getDefaultDroplet(): Droplet {
    return Droplet(-1,Trend.STABLE,FloodRisk.UNKNOWN,PrimaryState.UNKNOWN,BackupState.UNKNOWN)
}
