/*
 * Holds a single timestamp as immutable data with value equality.
 */
package com.brasaren.smartwater.base.data.model.nab

data class NabSession(
    val timestamp: Long
) {

}
