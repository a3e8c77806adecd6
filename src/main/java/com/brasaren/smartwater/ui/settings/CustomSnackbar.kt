/*
 * Builds and shows Material snackbars. customSnackbar applies an optional icon, text color,
 * background tint and anchor before showing, and defaultSnackbar calls it from a fragment with a
 * fixed close icon and contrasting colors.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.brasaren.smartwater.R
import com.brasaren.smartwater.extensions.setIcon

fun customSnackbar(
    msg: String,
    snackbarLength: Int = Snackbar.LENGTH_LONG,
    view: View,
    anchorView: View? = null,
    @DrawableRes actionIcon: Int? = null,
    @ColorRes textColor: Int? = null,
    @ColorRes backgroundTint: Int? = null,
) {
    val snackbar = Snackbar.make(view, msg, snackbarLength)

    // If the drawable cannot be resolved, the snackbar is shown without an icon rather than
    // failing.
    actionIcon?.let { icon ->
        ContextCompat.getDrawable(view.context, icon)?.let { drawable ->
            snackbar.setIcon(drawable)
        }
    }

    textColor?.let { color ->
        snackbar.setTextColor(ContextCompat.getColor(view.context, color))
    }
    backgroundTint?.let { color ->
        snackbar.setBackgroundTint(ContextCompat.getColor(view.context, color))
    }

    // With an anchor, the snackbar appears above the given view instead of at the bottom of its
    // parent.
    anchorView?.let {
        snackbar.anchorView = anchorView
    }
    snackbar.show()
}

fun Fragment.defaultSnackbar(
    msg: String,
    view: View,
    anchorView: View? = null,
) {
    // Nothing is shown while the fragment is below STARTED, so a stopped or destroyed fragment
    // posts no snackbar.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        try {
            customSnackbar(
                msg = msg,
                view = view,
                anchorView = anchorView,
                actionIcon = R.drawable.ic_close_snackbar,
                textColor = R.color.white_or_black,
                backgroundTint = R.color.black_or_white,
            )
        } catch (e: IllegalArgumentException) {
            // Snackbar.make throws IllegalArgumentException when it finds no suitable parent from
            // the view; the error is logged and no snackbar is shown.
            e.printStackTrace()
        }
    }
}
