/*
 * Wrapper whose single state field holds the desired and reported T values.
 */
package com.brasaren.smartwater.base.data.model

data class ShadowResponse<T>(
    val state: ShadowState<T>
)
