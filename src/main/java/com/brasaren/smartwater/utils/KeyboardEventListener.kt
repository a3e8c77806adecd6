package com.brasaren.smartwater.utils

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brasaren.smartwater.extensions.isKeyboardOpen

/**
 * Calls [callback] with true when the soft keyboard opens over [rootView] and with false when it
 * closes again; the keyboard counts as closed at first. Stops listening when [lifecycleOwner] is
 * destroyed.
 */
class KeyboardEventListener(
    lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val rootView: ViewGroup,
    private val callback: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var lastOpen = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val open = activity.isKeyboardOpen(rootView)
        if (open != lastOpen) {
            lastOpen = open
            callback(open)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        owner.lifecycle.removeObserver(this)
    }
}
