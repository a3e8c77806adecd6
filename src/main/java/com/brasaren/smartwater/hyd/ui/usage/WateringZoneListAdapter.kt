/*
 * Shows one row per zone of a watering-history session in a RecyclerView, and each row holds a
 * nested list of that zone's session events. Items arrive through submitList and are diffed with
 * WaterHistoryZoneItemDiffCallback. On bind, the adapter looks up the matching Zone and passes it,
 * together with a new events adapter, to the ViewHolder. The ViewHolder fills in the name, chip,
 * picture and a duration or skip status line, and tapping that line expands or collapses the event
 * list. The isCompletelySkipped flag is fixed at construction and sets the starting expanded state
 * for every row.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.SessionEvent
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.data.model.WaterHistoryZonesData
import com.brasaren.smartwater.hyd.databinding.ListItemWateringZoneBinding
import com.brasaren.smartwater.hyd.utils.skipReason

/**
 * zoneList is only used to look up zone media, and unitPreference is only passed on to the nested
 * events adapters.
 */
class WateringZoneListAdapter(
    private val zoneList: List<Zone>,
    private val isCompletelySkipped: Boolean = false,
    private val unitPreference: String
): ListAdapter<WaterHistoryZonesData, WateringZoneListAdapter.ViewHolder>(WaterHistoryZoneItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind gets its own events adapter, so a recycled row never reuses the event list of
        // the item it showed before.
        val wateringZoneEventsListAdapter = WateringZoneEventsListAdapter(unitPreference = unitPreference)
        val item = getItem(position)
        holder.bind(item, getMatchZone(item), isCompletelySkipped, wateringZoneEventsListAdapter)
    }

    /**
     * Searches linearly and returns the first Zone whose clientId equals the item's zoneId, or
     * null when none matches. For example, zoneId "3" matches a Zone with clientId "3".
     */
    private fun getMatchZone(item: WaterHistoryZonesData): Zone? {
        var matchedZone: Zone? = null
        zoneList.find { z -> z.clientId == item.zoneId }?.let {
            matchedZone = it
        }
        return matchedZone
    }

    class ViewHolder private constructor(
        val binding: ListItemWateringZoneBinding
    ): RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates with attachToRoot set to false because RecyclerView attaches the item view
             * itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ListItemWateringZoneBinding = ListItemWateringZoneBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(
            item: WaterHistoryZonesData,
            zone: Zone?,
            isCompletelySkipped: Boolean,
            wateringZoneEventsListAdapter: WateringZoneEventsListAdapter
        ) {
            // This context supplies the strings, the colours and the Glide request scope used
            // below.
            val context = binding.root.context
            // Default state: the event list is expanded when the whole session was skipped
            updateEventListVisibility(isCompletelySkipped)

            // The next two views are hidden when the whole session was skipped
            binding.divider.visibility = if (isCompletelySkipped) GONE else VISIBLE
            binding.tvWateringTimeStatus.visibility = if (isCompletelySkipped) GONE else VISIBLE

            binding.wateringZoneEventsList.adapter = wateringZoneEventsListAdapter
            // Item Name
            val sessionEventList = item.sprinklerSession.filter { it.event == SessionEvent.SOAK }
            // Any SOAK event in the session marks the row as a soak cycle. The generic soak title
            // then replaces the zone name, and the chip and divider are hidden.
            binding.zoneItemName.text = if (sessionEventList.isNotEmpty()) {
                context.getString(R.string.watering_zone_item_soak_cycle_title)
            } else {
                item.zoneName
            }
            //Item Chip
            binding.zoneItemClientIdChip.text = "#" + item.clientId
            binding.zoneItemClientIdChip.visibility = if (sessionEventList.isNotEmpty()) GONE else VISIBLE
            // This runs after the assignment at 67, so the soak rule wins. For example, a soak row
            // in a session that was not skipped still has its divider GONE.
            binding.divider.visibility = if (sessionEventList.isNotEmpty()) GONE else VISIBLE

            // Pic
            if (item.clientId == "-1") {
                // Is SOAK
                binding.zoneItemPic.setImageResource(R.drawable.ic_soak)
            } else {
                // Glide loads mediaUrl and falls back to zoneDefaultMedia on a null URL or a
                // failed load. With no zone or no URL, the default media is set directly, or
                // ic_lawn when there is also no zone.
                zone?.mediaUrl?.let { mediaUrl ->
                    Glide.with(context)
                        .load(mediaUrl)
                        .fallback(zone.zoneDefaultMedia)
                        .error(zone.zoneDefaultMedia)
                        .into(binding.zoneItemPic)
                } ?: binding.zoneItemPic.setImageResource(zone?.zoneDefaultMedia ?: R.drawable.ic_lawn)
            }
            // This check finds soak rows by their SOAK events rather than by the "-1" client id
            // used above.
            if (sessionEventList.isNotEmpty()) {
                binding.zoneItemPic.setImageResource(R.drawable.ic_soak)
            } else {
                zone?.mediaUrl?.let { mediaUrl ->
                    Glide.with(context)
                        .load(mediaUrl)
                        .fallback(zone.zoneDefaultMedia)
                        .error(zone.zoneDefaultMedia)
                        .into(binding.zoneItemPic)
                } ?: binding.zoneItemPic.setImageResource(zone?.zoneDefaultMedia ?: R.drawable.ic_lawn)
            }

            // Duration and Status
            val monitoringRawEventList = item.sprinklerSession.filter { it.event == SessionEvent.SKIP }
            // With no SKIP event, the zone is treated as run. For example, planned 300 and user
            // 300 gives the complete text, while planned 300 and user 240 gives the summary text
            // with the user duration first and the planned duration second.
            if (monitoringRawEventList.isEmpty()) {
                val plannedDuration = item.durationSeconds
                val userDuration = item.durationUserSeconds
                binding.tvWateringTimeStatus.text = if (plannedDuration == userDuration) {
                    context.getString(R.string.watering_zone_duration_complete, item.durationInMinAndSeconds(plannedDuration))
                } else {
                    context.getString(
                        R.string.watering_zone_duration_summary,
                        item.durationInMinAndSeconds(userDuration),
                        item.durationInMinAndSeconds(plannedDuration)
                    )
                }
                binding.ivWateringStatus.setImageResource(R.drawable.checkbox_check_background_green_circle)
                // Rows are recycled, so the gray tint from a row that was shown as skipped must be
                // removed here.
                binding.ivWateringStatus.clearColorFilter()
            } else {
                // Only the first SKIP event's reason is shown, even if there are several.
                binding.tvWateringTimeStatus.text = context.getString(
                    R.string.watering_zone_duration_incomplete,
                    skipReason(context, monitoringRawEventList[0].skipReason)
                )
                binding.ivWateringStatus.setImageResource(R.drawable.ic_stop)
                binding.ivWateringStatus.setColorFilter(ContextCompat.getColor(context, R.color.gray_7))
            }

            // Reads the current visibility on each tap, so every tap flips the state. Each bind
            // replaces the listener.
            binding.tvWateringTimeStatus.setOnClickListener { updateEventListVisibility(!(binding.wateringZoneEventsList.visibility == VISIBLE)) }

            // The nested list gets the whole session, including SOAK and SKIP events.
            wateringZoneEventsListAdapter.submitList(item.sprinklerSession)
        }

        /**
         * Called at bind to reset state left over from recycling, and from the tap listener, so
         * the chevron always matches the list's visibility.
         */
        private fun updateEventListVisibility(showList: Boolean) {
            // icon: {true: chevron_arrow_up; false: chevron_arrow_down}
            // visibility: {true: VISIBLE; false: GONE}
            if (showList) {
                binding.tvWateringTimeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up, 0)
                binding.wateringZoneEventsList.visibility = VISIBLE
            } else {
                binding.tvWateringTimeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
                binding.wateringZoneEventsList.visibility = GONE
            }
        }
    }
}
