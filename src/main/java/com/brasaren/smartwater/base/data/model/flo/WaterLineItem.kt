/*
 * Holds a water line's display state. Each valve check compares valveStatus with a fixed string,
 * so any other value makes all four return false. A new item reports loading.
 */
package com.brasaren.smartwater.base.data.model.flo

data class WaterLineItem (
        var nickname: String = "",
        var valveStatus: String = "inTransition",
        var isConnected: Boolean = false
) {
    fun isValveOpen () : Boolean {
        return valveStatus == "open"
    }

    fun isValveClose () : Boolean {
        return valveStatus == "closed"
    }

    fun isValveLoading () : Boolean {
        return valveStatus == "inTransition"
    }

    fun isValveError () : Boolean {
        return valveStatus == "inTransitionError"
    }

}
