/*
 * Carries one sprinkler session's record as a Parcelable and formats parts of it for display.
 * usedDuration builds a short duration label, and cycleFlowRateLPM converts the stored millilitre
 * rate to litres.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.hyd.SessionEvent
import com.brasaren.smartwater.base.data.model.hyd.SprinklerSession
import com.brasaren.smartwater.base.extensions.inMinutes
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class SprinklerSessionData (
    val durationUserSeconds: Int,
    val event: SessionEvent?,
    val skipReason: String,
    val status: List<SprinklerSession.Status?>,
    val cycleFlowRateGPM: Double,
    val cycleFlowRateMLPM: Double,
    val startDate: String,
    val eventType: SprinklerSession.EventType,
    val eventTypeStep: Int
) :Parcelable{
    // Seconds when under a minute, whole minutes otherwise
    fun usedDuration() :String {
            // The inMinutes extension computes the minutes, with durationUserSeconds treated as a
            // count of seconds.
            val minutes = durationUserSeconds.inMinutes(TimeUnit.SECONDS)
          // For example, 45 seconds gives "45s" whenever minutes is below 1. The suffix is a bare
          // "s" or "m" with no space.
          return   if(minutes<1){
                 "${durationUserSeconds}s"
            }
            else{
                 "${minutes}m"
            }
        }

    /**
     * 3785.0 mL per minute becomes 3.785 L per minute. cycleFlowRateGPM is stored separately and
     * is not derived here.
     */
    fun cycleFlowRateLPM(): Double = cycleFlowRateMLPM/1000.0
}
