/*
 * Connects ItemTouchHelper gestures to a DraggableAdapter: vertical drags call onItemMove with the
 * source and target positions, and horizontal swipes call onItemDismiss. In each case the optional
 * callback runs before the adapter call. Both callbacks default to doing nothing.
 */
package com.brasaren.smartwater.base.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DraggableAdapterCallback(
    val adapter: DraggableAdapter,
    val onMove: (RecyclerView.ViewHolder, RecyclerView.ViewHolder)-> Unit = { _: RecyclerView.ViewHolder, _: RecyclerView.ViewHolder -> },
    val onSwipe: (RecyclerView.ViewHolder, Int)-> Unit = { _: RecyclerView.ViewHolder, _: Int -> }
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        onMove.invoke(source, target)
        // The adapter's Boolean goes back to ItemTouchHelper, and true means the item now sits at
        // the target position.
        return adapter.onItemMove(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // START and END follow the layout direction, so the same check works in right-to-left
        // layouts.
        if(direction == ItemTouchHelper.START || direction == ItemTouchHelper.END) {
            onSwipe.invoke(viewHolder, direction)
            adapter.onItemDismiss(viewHolder.absoluteAdapterPosition)
        }
    }
}
