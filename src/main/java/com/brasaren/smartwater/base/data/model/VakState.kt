/*
 * Holds the desired and reported device shadows and derives the faucet type from the reported one
 * only.
 */
package com.brasaren.smartwater.base.data.model

data class VakState(
    val desired: VakShadow?,
    val reported: VakShadow?
) {

    fun isGestureFaucet(): Boolean {
        reported?.gestureMode?.let {
            // Any gestureMode other than "na" (case ignored) means gesture; a null shadow or null
            // mode gives false.
            return !it.equals("na", true)
        }
        return false
    }

    val isHandlelessFaucet: Boolean
        get() {
            reported?.let {
                return when {
                    // An explicit sensorConfig decides alone, matching "gesture"; otherwise latch
                    // and handle firmware must each be null or start with NOT_AVAILABLE, and
                    // gestureMode must not be "na".
                    it.sensorConfig != null -> it.sensorConfig == SensorConfig.GESTURE.toString()
                    else -> (it.latchFW?.take(6) == NOT_AVAILABLE || it.latchFW == null) &&
                            !it.gestureMode.equals("na", true) &&
                            (it.handleFW?.take(6) == NOT_AVAILABLE || it.handleFW == null)
                }
            }

            return false
        }

    enum class SensorConfig {
        SENSOR_HANDLE,
        GESTURE_HANDLE,
        GESTURE;

        override fun toString(): String {
            return name.lowercase()
        }
    }

    companion object {
        private const val NOT_AVAILABLE = "v0.0.0"
    }

}
