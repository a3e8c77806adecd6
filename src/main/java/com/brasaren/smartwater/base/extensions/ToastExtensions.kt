package com.brasaren.smartwater.base.extensions

import android.content.Context
import android.widget.Toast

/** Displays a app toast notification from everywhere
 * @return : It will show a toast notification to the user
 */
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Must be called on a thread with a Looper, normally the main thread.
    Toast.makeText(this, message, duration).show()
}

/** Displays a toast notification using a text resource id.
 *
 * @return Shows a toast notification to the user
 */
fun Context.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // resId must be a string resource. getText keeps any styling it carries.
    Toast.makeText(this, resources.getText(resId), duration).show()
}
