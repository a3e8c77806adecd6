/*
 * Adapts a Kotlin lambda into a Play services OnSuccessListener, passing each result straight
 * through.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.android.gms.tasks.OnSuccessListener

private class OnSuccessListenerAdapter(private val function: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }
}
