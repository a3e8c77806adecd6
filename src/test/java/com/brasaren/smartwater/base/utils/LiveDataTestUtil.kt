package com.brasaren.smartwater.base.utils

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Observes on the main looper until [done] holds for the values seen (at most 5 s); returns them all. */
fun <T> LiveData<T>.observeUntil(done: (List<T>) -> Boolean): List<T> {
    val values = mutableListOf<T>()
    val observer = Observer<T> { values.add(it) }
    observeForever(observer)
    val end = System.currentTimeMillis() + 5000
    while (!done(values) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    removeObserver(observer)
    return values
}

fun <T> LiveData<T>.awaitValue(): T = observeUntil { it.isNotEmpty() }.first()
