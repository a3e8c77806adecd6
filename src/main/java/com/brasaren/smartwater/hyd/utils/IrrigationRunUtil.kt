/*
 * Maps a zone run's state string to a localized status label; "stopped" shows as done, and any
 * other state, including an empty one, shows the loading label.
 */
package com.brasaren.smartwater.hyd.utils

import android.content.Context
import com.brasaren.smartwater.R

fun getZoneRunStatus(context: Context, state: String) = when (state) {
    "stopped" -> {
        context.getString(R.string.done)
    }
    "paused" -> {
        context.getString(R.string.paused)
    }
    "running" -> {
        context.getString(R.string.running)
    }
    "soaking" -> {
        context.getString(R.string.soaking)
    }
    else -> {
        context.getString(R.string.loading)
    }
}
