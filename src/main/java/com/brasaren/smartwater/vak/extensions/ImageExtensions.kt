/*
 * Picks a session-source icon by exact, case-sensitive match on the source string and loads it
 * into the view through Glide, using the view's context.
 */
package com.brasaren.smartwater.vak.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.vak.R

fun setSessionIcon(source: String, view: ImageView) {
    // "gesture" reuses the sensor drawable, and any other value, such as "App" or an empty string,
    // gets the default icon.
    when (source) {
        "app" -> Glide.with(view.context).load(R.drawable.sessions_icon_app).into(view)
        "sensor" -> Glide.with(view.context).load(R.drawable.sessions_icon_sensor)
            .into(view)
        "gesture" -> Glide.with(view.context).load(R.drawable.sessions_icon_sensor)
            .into(view)
        "freeze" -> Glide.with(view.context).load(R.drawable.sessions_icon_freeze)
            .into(view)
        "google" -> Glide.with(view.context).load(R.drawable.sessions_icon_google)
            .into(view)
        "alexa" -> Glide.with(view.context).load(R.drawable.sessions_icon_alexa).into(
            view
        )
        else -> {
            Glide.with(view.context).load(R.drawable.sessions_icon_default).into(view)
        }

    }
}
