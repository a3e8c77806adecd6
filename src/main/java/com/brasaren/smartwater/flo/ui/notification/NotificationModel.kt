/*
 * One notification group with its name, child items and sort position, made Serializable so it can
 * be put in a Bundle.
 */
package com.brasaren.smartwater.flo.ui.notification

import com.brasaren.smartwater.base.data.model.Items
import java.io.Serializable

data class NotificationModel(
    var name: String? = null,
    var itemList: MutableList<Items> = mutableListOf(),
    var sortOrder: Int = 0,
) : Serializable
