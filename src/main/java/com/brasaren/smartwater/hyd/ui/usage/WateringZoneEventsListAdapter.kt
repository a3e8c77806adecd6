/*
 * Lists a zone's sprinkler session events in a RecyclerView, one row per SprinklerSessionData, and
 * ListAdapter diffs updates through WaterHistoryZoneEventItemDiffCallback. The unit preference is
 * fixed when the adapter is built and passed into every bind, so showing other units needs a new
 * adapter. Each row shows an event label. Below it comes either a skip reason or a line with the
 * start time and used duration, plus the rounded flow rate and a gallon or liter label when flow
 * applies.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.hyd.SessionEvent
import com.brasaren.smartwater.base.data.model.hyd.SprinklerSession
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.data.model.SprinklerSessionData
import com.brasaren.smartwater.hyd.databinding.ListItemWateringZoneEventBinding
import com.brasaren.smartwater.hyd.utils.skipReason

class WateringZoneEventsListAdapter(private val unitPreference: String) :
        ListAdapter<SprinklerSessionData, WateringZoneEventsListAdapter.ViewHolder>(WaterHistoryZoneEventItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, unitPreference)
    }

    /**
     * The private constructor makes from the only way to build a holder.
     */
    class ViewHolder private constructor(val binding: ListItemWateringZoneEventBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: SprinklerSessionData,
            unitPreference: String
        ) {
            val context = binding.root.context
            // CYCLE events get their step number appended, so a type string T with eventTypeStep 2
            // shows as "T 2". Every other type shows its type string alone.
            binding.tvEventName.text = when (item.eventType) {
                SprinklerSession.EventType.CYCLE -> "${item.eventType.type} ${item.eventTypeStep}"
                else -> item.eventType.type
            }
            // Rows are recycled, so each branch sets the visibility of both text views. Otherwise
            // a skip reason or time left over from an earlier row could stay visible.
            if (item.event == SessionEvent.SKIP) {
                binding.tvEventSkippedReason.visibility = View.VISIBLE
                binding.tvEventSkippedReason.text =
                    context.getString(
                        R.string.watering_history_zone_session_skipped,
                        skipReason(context, item.skipReason)
                    )
                binding.tvEventTime.visibility = View.GONE
            } else {
                binding.tvEventSkippedReason.visibility = View.GONE
                binding.tvEventTime.visibility = View.VISIBLE
                // The format without flow is used only when both the gallon and the liter rates
                // equal -1.0. Any other pair takes the flow branch.
                if (item.cycleFlowRateGPM == -1.0 && item.cycleFlowRateLPM() == -1.0) {
                    binding.tvEventTime.text =
                        context.getString(
                            R.string.watering_history_zone_events,
                            getTime(item.startDate),
                            item.usedDuration()
                        )
                } else {
                    val value =
                        if (unitPreference == "imperial")
                            item.cycleFlowRateGPM
                        else
                            item.cycleFlowRateLPM()
                    binding.tvEventTime.text =
                        context.getString(
                            R.string.watering_history_zone_events_with_flow,
                            getTime(item.startDate),
                            item.usedDuration(),
                            value.round(2).toString(),
                            context.getString(
                                if (unitPreference == "imperial") R.string.gallon_full else R.string.liter_full
                            )
                        )
                }
            }
        }

        companion object {
            /**
             * The row is inflated with attachToParent false because RecyclerView attaches it to
             * the parent itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding =
                    ListItemWateringZoneEventBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return ViewHolder(binding)
            }
        }
    }

}
