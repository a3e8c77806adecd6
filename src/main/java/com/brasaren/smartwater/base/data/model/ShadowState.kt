/*
 * Desired and reported values share one type T; either may be null.
 */
package com.brasaren.smartwater.base.data.model

data class ShadowState<T>(
    val desired: T?,
    val reported: T?
)
