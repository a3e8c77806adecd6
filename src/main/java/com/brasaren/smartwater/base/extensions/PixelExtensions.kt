package com.brasaren.smartwater.base.extensions

import android.content.res.Resources

/**
 * Extension to easily convert a density-independent value to its
 * pixel counterpart in respect to device display density.
 *
 * @return The result of the conversion for the specified [Int].
 */
val Int.px: Int
    get() = (Resources.getSystem().displayMetrics.density * this).toInt()

/**
 * Extension to easily convert a density-independent value to its
 * pixel counterpart in respect to device display density.
 *
 * @return The result of the conversion for the specified [Float].
 */
val Float.px: Float
    get() = (Resources.getSystem().displayMetrics.density * this)
