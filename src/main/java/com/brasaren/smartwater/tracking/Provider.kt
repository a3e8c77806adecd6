/*
 * Restricts String values marked with Provider to two lowercase codes, checked only at source
 * level.
 */
package com.brasaren.smartwater.tracking

import androidx.annotation.StringDef

@StringDef(Provider.FLO, Provider.RING)
@Retention(AnnotationRetention.SOURCE)
annotation class Provider {

    companion object {
        const val FLO = "flo"
        const val RING = "ring"
    }
}
