/*
 * Shows each named action rule as a row with a title and a switch that mirrors the rule's enabled
 * flag. Touches on the switch are intercepted when a row is bound. A press-down hands the whole
 * name-and-rule pair to the optional ItemClickListener and consumes the event. The switch's
 * checked state only comes from the rule data, each time a row is bound.
 */
package com.brasaren.smartwater.ui.provisioning.flo.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.databinding.ListItemAutoShutoffBinding
import timber.log.Timber

class FloAutoShutoffListAdapter(
    private var floActionRules: MutableList<Pair<String, FloActionRulesResponse.ActionRule>>,
    private var onClickCallback: ItemClickListener? = null
) :
    RecyclerView.Adapter<FloAutoShutoffListAdapter.ViewHolder>() {

    /**
     * Empties the list the adapter was built with and refills it from the new one. Every row is
     * then redrawn, so any switch changes coming from rule updates show up here.
     */
    fun updateData(list: MutableList<Pair<String, FloActionRulesResponse.ActionRule>>) {
        floActionRules.clear()
        floActionRules.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Wraps a lambda so callers can pass a plain function and the adapter can hold it as a
     * nullable object.
     */
    class ItemClickListener(val clickListener: (item: Pair<String, FloActionRulesResponse.ActionRule>) -> Unit) {
        fun onClick(item: Pair<String, FloActionRulesResponse.ActionRule>) =
            clickListener.invoke(item)
    }


    inner class ViewHolder(val binding: ListItemAutoShutoffBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val itemName: TextView
        private val itemSwitch: Switch

        init {
            itemName = binding.tvTitle
            itemSwitch = binding.swShutoff
        }

        /**
         * The pair's first value is the row's label, and the second value supplies the enabled
         * flag for the switch.
         */
        fun bind(rule: Pair<String, FloActionRulesResponse.ActionRule>) {
            itemName.text = rule.first
            itemSwitch.isChecked = rule.second.enabled
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemAutoShutoffBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = floActionRules.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = floActionRules[position]
        holder.bind(item)

        // The touch is consumed so the switch is not toggled directly; the callback decides.
        holder.binding.swShutoff.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Timber.d("Auto shutoff clicked.")
                // The item was captured when this row was bound, so it is the rule shown at the
                // time of that bind.
                onClickCallback?.onClick(item)
                return@setOnTouchListener true
            }
            // Other touch actions are not consumed and pass on to the switch's own handling.
            false
        }
    }
}
