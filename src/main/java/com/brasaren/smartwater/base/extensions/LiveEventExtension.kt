package com.brasaren.smartwater.base.extensions

import androidx.lifecycle.LiveData

import com.brasaren.smartwater.base.data.LiveEvent

//Returns a LiveEvent object fed by this LiveData, so its values are delivered as single events
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> {
    val result = LiveEvent<T>()
    // Every value this LiveData emits, including null, is forwarded unchanged.
    result.addSource(this) {
        result.value = it
    }
    return result
}
