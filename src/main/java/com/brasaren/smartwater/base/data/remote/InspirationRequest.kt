/*
 * Request payload carrying a single locale string, its only field.
 */
package com.brasaren.smartwater.base.data.remote

data class InspirationRequest (
    val locale: String
)
