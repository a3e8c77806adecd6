/*
 * Looks up a theme attribute and returns its raw data as a color int.
 */
package com.brasaren.smartwater.base.extensions

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

/**
 * Extension function that returns the attribute's color
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // With resolveRefs true, an attribute that points to a resource is followed to its final
    // value.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}
