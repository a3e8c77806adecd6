package com.brasaren.smartwater.base.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxUtils(
    private var intMin: Int = 0,
    private var intMax: Int = 0
) : InputFilter {

    /**
     * Returning null accepts the edit and "" rejects it. The typed text replaces the selected range
     * of the current text, e.g. "1" + "5" = 15, accepted for 0..20. Non-numeric or overflowing input is rejected.
     */
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dStart: Int, dEnd: Int
    ): CharSequence? {

        try {
            // Add the new values and check
            val input = Integer.parseInt(
                dest.subSequence(0, dStart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dEnd, dest.length).toString()
            )
            if (isInRange(intMin, intMax, input)) return null
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        return ""
    }

    // Check if input c is in between a and b
    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Bounds may be given in either order.
        return if (b > a) c in a..b else c in b..a
    }
}
