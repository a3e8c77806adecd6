/*
 * Turns an item index into a key by applying function to the alert at that index; an index outside
 * the list throws.
 */
package com.brasaren.smartwater.ui.alerts

import com.brasaren.smartwater.base.data.model.DeviceAlert

class ItemKeyFunction(private val function: Function1<Any?, Any?>, private val list: List<DeviceAlert>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = function.invoke(list[index])
}
