/*
 * Reacts to a room-list resource. On success with at least one room, it launches a coroutine in
 * the activity's lifecycle scope that sets the first room's id as the default. Null data, an empty
 * list and any other status do nothing.
 */
package com.brasaren.smartwater

import androidx.lifecycle.lifecycleScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Room
import kotlinx.coroutines.launch

class RoomResourceObserver(
    private val activity: MainActivity

    ): (Resource<out List<Room>>)->Unit {

    override operator fun invoke(resource: Resource<out List<Room>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { rooms ->
                    if(rooms.isNotEmpty()) {
                        activity.lifecycleScope.launch {
                            activity.setDefaultRoom(rooms[0].roomId)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
