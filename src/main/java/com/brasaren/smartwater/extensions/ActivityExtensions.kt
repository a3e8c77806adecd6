package com.brasaren.smartwater.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Gets the root view of the current activity.
 *
 * @return returns the root view
 */
val Activity.rootView : View
    get() = findViewById<View>(android.R.id.content)!!

/**
 * Example: 16 dp at a display density of 2.0 returns 32 px.
 */
fun Context.convertDpToPx(dp: Float): Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Checks if the keyboard is visible or not.
 *
 * @return returns true if the keyboard is shown
 */
fun Activity.isKeyboardOpen(rootLayout: ViewGroup) : Boolean {
    val rect = Rect()

    // Fills rect with the visible window area, which shrinks when the soft keyboard takes screen
    // space.
    rootLayout.getWindowVisibleDisplayFrame(rect)

    val screenHeight = rootLayout.rootView.height

    // The part of the screen not covered by the visible window frame
    val keypadHeight = screenHeight - (rect.bottom - rect.top)

    // Both heights are raw pixels, so this fixed threshold is not scaled by density.
    return keypadHeight > 500
}

fun Activity.isKeyboardClosed(rootLayout: ViewGroup) : Boolean {
    return !isKeyboardOpen(rootLayout)
}
