/*
 * Names the two system modes; str holds each mode's lowercase text.
 */
package com.brasaren.smartwater.base.data.model.flo

enum class SystemMode(val str: String) {
    HOME("home"),
    AWAY("away")
}
