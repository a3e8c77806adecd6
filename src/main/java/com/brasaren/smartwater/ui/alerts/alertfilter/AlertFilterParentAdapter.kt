/*
 * Lists filter categories, each with a title and a horizontal child list that
 * AlertFilterChildAdapter fills with that category's items. A check change in any child list
 * reports the whole current model to the optional listener. setItems clears the given model's
 * selection and swaps it in; the caller must then notify the adapter, as the bottom sheet does.
 */
package com.brasaren.smartwater.ui.alerts.alertfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertFilterModel

class AlertFilterParentAdapter(
    private var model: AlertFilterModel,
    private val listener: ((AlertFilterModel) -> Unit)? = null,
) :
    RecyclerView.Adapter<AlertFilterParentAdapter.AlertFilterParentViewHolder>() {

    inner class AlertFilterParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.alert_child_filter_tv_header)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.alert_child_filter_rv_items)
    }

    /**
     * Shared by all child lists so their item views can be reused across categories.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertFilterParentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.alert_parent_filter, parent, false)
        return AlertFilterParentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlertFilterParentViewHolder, position: Int) {
        val current = model.filters[position]

        holder.title.text = current.title

        val layoutManager = LinearLayoutManager(
            holder.childRecyclerView.context, LinearLayoutManager.HORIZONTAL,
            false
        )

        // Lets the nested list prefetch all of its items when it scrolls into view; for a category
        // of four filters this is 4.
        layoutManager.initialPrefetchItemCount = current.items.size

        val childItemAdapter = AlertFilterChildAdapter(
            current.items
        ) {
            listener?.let {
                it(model)
            }
        }

        holder.childRecyclerView.layoutManager = layoutManager
        holder.childRecyclerView.adapter = childItemAdapter
        holder.childRecyclerView.setRecycledViewPool(recycledViewPool)
    }

    override fun getItemCount(): Int {
        return model.filters.size
    }

    fun setItems(alertFilterModel: AlertFilterModel) {
        alertFilterModel.clearSelection()
        this.model = alertFilterModel
    }
}
