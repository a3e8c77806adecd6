/*
 * Drives a counter that advances every eight seconds on a java.util.Timer, and observers of
 * alternatingTextIndex receive each new value. startAlternatingTextTimer creates at most one timer
 * until cancelAlternatingTextTimer cancels it and clears the field, after which start may create a
 * fresh one.
 */
package com.brasaren.smartwater.vak.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class TextTimerViewModel : ViewModel() {
    private val _alternatingTextIndex = MutableLiveData(0)
    val alternatingTextIndex: MutableLiveData<Int>
        get() = _alternatingTextIndex

    var alternatingTextTimer: Timer? = null

    fun startAlternatingTextTimer() {
        // Start the timer that will change the text of the textview
        if (alternatingTextTimer == null) {
            Timber.d("** TIMER CREATED **")
            // With zero delay the first tick fires at once, so the index goes from 0 to 1
            // immediately; after 16 s it reads 3.
            Timer().also { alternatingTextTimer = it }.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Increment the alternating text index
                    incrementAlternatingTextIndex()
                }
            }, ALTERNATING_TEXT_TIMER_DELAY, ALTERNATING_TEXT_INTERVAL)
        }
    }

    fun cancelAlternatingTextTimer() {
        if (alternatingTextTimer != null) {
            Timber.d("** TIMER DESTROYED **")
            alternatingTextTimer!!.cancel()
            alternatingTextTimer = null
        }
    }

    private fun incrementAlternatingTextIndex() {
        // Timer ticks run on the timer's own thread, so launching on viewModelScope moves the
        // write to the main dispatcher, where setting a LiveData value is allowed.
        viewModelScope.launch {
            _alternatingTextIndex.value = _alternatingTextIndex.value?.plus(1)
        }
    }

    companion object {
        // Delay and interval for the alternating text timer
        private const val ALTERNATING_TEXT_TIMER_DELAY: Long = 0L
        private const val ALTERNATING_TEXT_INTERVAL: Long = 8000L
    }
}
