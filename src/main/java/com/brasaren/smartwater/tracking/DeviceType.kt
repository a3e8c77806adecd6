/*
 * Restricts String values marked with DeviceType to seven lowercase codes; lint checks them at
 * source level and the annotation is not kept after compilation.
 */
package com.brasaren.smartwater.tracking

import androidx.annotation.StringDef

@StringDef(
    DeviceType.HYD,
    DeviceType.NAB,
    DeviceType.SPM,
    DeviceType.VAK,
    DeviceType.SWD,
    DeviceType.SWR,
    DeviceType.SWS
)
@Retention(AnnotationRetention.SOURCE)
annotation class DeviceType {

    companion object {
        const val HYD = "hyd"
        const val NAB = "nab"
        const val SPM = "spm"
        const val SWD = "swd"
        const val SWR = "swr"
        const val SWS = "sws"
        const val VAK = "vak"
    }
}
