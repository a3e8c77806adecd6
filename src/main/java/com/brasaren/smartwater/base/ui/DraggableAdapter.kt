/*
 * Contract for adapters that reorder or remove items in response to drag and swipe gestures.
 */
package com.brasaren.smartwater.base.ui

interface DraggableAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
