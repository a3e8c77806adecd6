/*
 * A stateless zero-argument function whose every call returns false.
 */
package com.brasaren.smartwater

object AppBarDefaultFallback : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
