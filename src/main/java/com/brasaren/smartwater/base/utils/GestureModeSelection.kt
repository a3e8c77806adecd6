/*
 * Lists the three gesture modes, whose string form is the lowercase constant name, such as
 * "mode_one".
 */
package com.brasaren.smartwater.base.utils

enum class GestureModeSelection {
    SIMPLE,
    MODE_ONE,
    MODE_TWO;
    override fun toString(): String {
        return this.name.lowercase()
    }
}
