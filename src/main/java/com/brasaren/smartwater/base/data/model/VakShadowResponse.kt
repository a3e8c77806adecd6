/*
 * Wraps a single VakState in its state field, with nothing else.
 */
package com.brasaren.smartwater.base.data.model

data class VakShadowResponse(
    val state: VakState)
