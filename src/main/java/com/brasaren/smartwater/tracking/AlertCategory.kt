/*
 * Restricts String values marked with AlertCategory to three severity names, checked by lint at
 * source level only.
 */
package com.brasaren.smartwater.tracking

import androidx.annotation.StringDef

@StringDef(
    AlertCategory.INFORMATIVE,
    AlertCategory.WARNING,
    AlertCategory.CRITICAL
)
@Retention(AnnotationRetention.SOURCE)
annotation class AlertCategory {

    companion object {
        const val INFORMATIVE = "informative"
        const val WARNING = "warning"
        const val CRITICAL = "critical"
    }
}
