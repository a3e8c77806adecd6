/*
 * Contract for a tracked event: implementers supply only the event name string.
 */
package com.brasaren.smartwater.tracking

interface TrackerEvent {
    val eventName: String
}
