/*
 * Hides the fragment's progress view; GONE also frees its layout space, unlike INVISIBLE.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View

/**
 * hide progress bar
 *
 * @see [View]
 * */
private class HideProgressAction(
    private val fragment: MyHomeFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.binding.progress.visibility = View.GONE
    }
}
