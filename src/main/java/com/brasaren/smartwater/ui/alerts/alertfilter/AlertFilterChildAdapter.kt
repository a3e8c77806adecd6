/*
 * Binds one category's filter items as checkboxes. Each check change is written straight into the
 * shared item objects, and then the whole list is reported to the listener. Checked items are
 * drawn bold, both at bind time and on each toggle.
 */
package com.brasaren.smartwater.ui.alerts.alertfilter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertFilterItem

class AlertFilterChildAdapter(
    private val items: List<AlertFilterItem>,
    private val listener: (List<AlertFilterItem>) -> Unit,
) : RecyclerView.Adapter<AlertFilterChildAdapter.AlertFilterChildViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertFilterChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alert_child_filter_item, parent, false)
        return AlertFilterChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlertFilterChildViewHolder, position: Int) {
        val current = items[position]
        holder.filterName.text = current.description
        // Detaches the previous listener first, so setting isChecked on a recycled holder does not
        // fire it and change another item's state.
        holder.filterName.setOnCheckedChangeListener(null)
        holder.filterName.isChecked = current.isChecked
        setViewToBoldWhenChecked(items[position].isChecked, holder.filterName)

        holder.filterName.setOnCheckedChangeListener { button, _ ->
            items.filter { it.id.equals(current.id, ignoreCase = true) }.forEach {
                it.isChecked = button.isChecked
            }
            setViewToBoldWhenChecked(button.isChecked, button)
            // Passes the full list, not only the item that changed.
            listener(items)
        }
    }

    private fun setViewToBoldWhenChecked(isChecked: Boolean, textView: TextView) {
        textView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class AlertFilterChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var filterName: MaterialCheckBox = itemView.findViewById(R.id.alert_child_filter_item_btn_filter_name)
    }
}
