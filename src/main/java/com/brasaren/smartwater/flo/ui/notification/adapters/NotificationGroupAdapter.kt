/*
 * Shows notification groups, each row holding the group name and a nested list of that group's
 * items. Each item list is sorted by display name and handed to NotificationChildAdapter. setData
 * replaces the groups and mode and redraws the list. The group's edit button and the child rows
 * all report to the same NotificationListener.
 */
package com.brasaren.smartwater.flo.ui.notification.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.flo.databinding.NotificationGroupBinding
import com.brasaren.smartwater.flo.ui.notification.NotificationListener
import com.brasaren.smartwater.flo.ui.notification.NotificationModel

/**
 * Adapter for notification groups, each showing its items in a nested list
 */
class NotificationGroupAdapter(
    private var list: List<NotificationModel> = mutableListOf(),
    private var systemMode: String = "",
    private var listener: NotificationListener
) : RecyclerView.Adapter<NotificationGroupAdapter.ViewHolder>() {
    
    /**
     * ViewHolder for notification group items
     */
    class ViewHolder(val binding: NotificationGroupBinding) : 
        RecyclerView.ViewHolder(binding.root) {
            
        /**
         * A new child adapter is built on every bind, so a recycled group row always shows the
         * current group's items. sortedBy returns a new sorted list, so the model's own itemList
         * keeps its order.
         */
        fun bind(result: NotificationModel, systemMode: String, listener: NotificationListener) {
            val healthAdapter = NotificationChildAdapter(
                result.itemList.sortedBy { it.displayName },
                systemMode,
                listener
            )
            binding.rvChild.adapter = healthAdapter
            binding.titleGroup.text = result.name
            
            binding.editAll.setOnClickListener { listener.onNotificationGroupClick(result) }
        }
    }
    
    /**
     * Update adapter with new data
     * 
     * @param result New list of notification models
     * @param mode System mode
     */
    fun setData(result: MutableList<NotificationModel>, mode: String) {
        list = result
        systemMode = mode
        // Every row is redrawn because no diff between the old and new lists is computed. The new
        // mode also applies to all rows, including unchanged groups.
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            NotificationGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], systemMode, listener)
    }
    
    override fun getItemCount(): Int = list.size
}
