/*
 * Shows watering history as a list of date headers and session rows. addData and updateData change
 * the backing WaterHistory list, then buildList sorts it newest first and flattens it into list,
 * inserting a header string before the first session of each date. View types, holders and binding
 * all read from that flattened list. Each session row shows its schedule name and icon, a status
 * colour, zone counts and times chosen by status, and taps go to the optional click listener.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.ScheduleType
import com.brasaren.smartwater.base.data.model.hyd.Summary
import com.brasaren.smartwater.base.data.model.hyd.WaterHistory
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.base.databinding.ListItemSessionHeaderBinding
import com.brasaren.smartwater.hyd.databinding.ListItemSessionHydBinding
import com.brasaren.smartwater.hyd.utils.skipReason

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

private const val VIEW_TYPE_HEADER = 0

private const val VIEW_TYPE_DATA = 1

class UsageSessionAdapter(
    private val context: Context,
    private val data: MutableList<WaterHistory> = mutableListOf(),
    private val displayTodayHeader: Boolean = false,
    private val wateringHistoryItemClickListener: WateringHistoryItemClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flattened rows: String entries are headers and WaterHistory entries are sessions;
     * RecyclerView positions index this list, not data.
     */
    private val list = mutableListOf<Any>()

    /**
     * Appends to the sessions already held, so the whole list is re-sorted and re-grouped rather
     * than extended at the end.
     */
    fun addData(new: List<WaterHistory>) {
        data.addAll(new)
        buildList()
        notifyDataSetChanged()
    }

    fun updateData(new: List<WaterHistory>) {
        data.clear()
        data.addAll(new)
        buildList()
        notifyDataSetChanged()
    }

    private fun buildList() {
        list.clear()

        // Sorts by the startDate strings; with the fixed-width UTC pattern parsed below, text
        // order matches time order, so a later timestamp comes first.
        if (data.size > 1) {
            data.sortByDescending { it.summary.startDate }
        }

        // Labels already emitted; since rows are date-sorted, each label is added once, before its
        // first session.
        val headers = mutableSetOf<String>()
        val dateFormat = SimpleDateFormat(context.getString(R.string.month_date_year_format), Locale.getDefault())
        // The pattern treats the trailing Z as literal text, so the time zone is set to UTC
        // explicitly; a startDate in any other shape makes parse throw.
        val zonedDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        zonedDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

        data.forEach {
            Timber.d("Usage date is ${it.summary.startDate}")
            val date = zonedDateTimeFormat.parse(it.summary.startDate)!!

            val calendar = Calendar.getInstance()
            calendar.time = date

            val dateString: String
            // Labels use the device's time zone, so a session parsed as 23:30 UTC may fall on
            // another local day. Adding one day and testing isToday detects yesterday: a session
            // from yesterday at 18:00 plus 24 hours lands in today.
            if (DateUtils.isToday(calendar.time.time)) {
                dateString = context.getString(R.string.today)
            } else if (DateUtils.isToday(calendar.time.time + DateUtils.DAY_IN_MILLIS)) {
                dateString = context.getString(R.string.yesterday)
            } else {
                dateString = dateFormat.format(date)
            }

            // The today label is skipped unless displayTodayHeader is set, so today's sessions
            // then appear with no header above them; yesterday and older dates get one at their
            // first session.
            if ((displayTodayHeader || dateString != context.getString(R.string.today)) && !headers.contains(dateString)) {
                list.add(dateString)
                headers.add(dateString)
            }

            list.add(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only header labels are stored as String in list, so this type check separates the two
        // row kinds.
        return when (list[position]) {
            is String -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_DATA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            SessionHeaderViewHolder(ListItemSessionHeaderBinding.inflate(inflater, parent, false))
        } else {
            SessionDataViewHolder(
                ListItemSessionHydBinding.inflate(inflater, parent, false),
                context
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SessionDataViewHolder -> {
                // The listener is set on every bind because holders are recycled; it captures this
                // row's WaterHistory and does nothing when no listener was given.
                val data = list[position] as WaterHistory
                holder.itemView.setOnClickListener {
                    wateringHistoryItemClickListener?.onClick(data)
                }
                holder.bind(data)
            }
            is SessionHeaderViewHolder -> {
                val data = list[position] as String
                holder.bind(data)
            }
        }
    }

    override fun getItemCount(): Int = list.size


    inner class SessionHeaderViewHolder(private val binding: ListItemSessionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.tvHeader.text = header
        }
    }

    inner class SessionDataViewHolder(
        private val binding: ListItemSessionHydBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(waterHistory: WaterHistory) {
            val summary = waterHistory.summary
            // Manual sessions use a fixed label; all other schedule types show their own
            // scheduleName.
            if (summary.scheduleType == ScheduleType.MANUAL) {
                binding.ivEventIcon.setImageResource(R.drawable.ic_schedule_manual)
                binding.tvScheduleName.text =
                    context.getString(R.string.hyd_watering_history_manual_schedule_name)
            } else {
                binding.ivEventIcon.setImageResource(R.drawable.ic_watering_history_schedule)
                binding.tvScheduleName.text = summary.scheduleName
            }

            when (summary.status) {
                Summary.ScheduleStatus.NORMAL -> {
                    binding.tvStatus.text =
                        context.getString(R.string.hyd_watering_history_summary_status_normal)
                    binding.tvStatus.setTextColor(
                        context.getColor(R.color.green)
                    )
                    binding.tvReason.visibility = View.GONE
                    binding.tvZones.text = context.getString(
                        R.string.hyd_watering_history_summary_status_normal_zones_watered,
                        summary.wateredZones
                    )
                    binding.tvTime.text = context.getString(
                        R.string.watering_history_usage_day_start_end_time_value,
                        getTime(summary.startDate), getTime(summary.endDate)
                    )
                }
                Summary.ScheduleStatus.SKIPPED -> {
                    binding.tvStatus.text =
                        context.getString(R.string.hyd_watering_history_summary_status_skipped)
                    binding.tvStatus.setTextColor(
                        context.getColor(R.color.orange)
                    )

                    // The reason comes from the first sprinkler session of the first zone; missing
                    // zones or sessions give null.
                    val sessionSkipReason = waterHistory.zones.firstOrNull()
                        ?.sprinklerSession?.firstOrNull()?.skipReason
                    // The reason row is visible only with a non-null reason, though its text is
                    // still set through skipReason either way.
                    binding.tvReason.visibility = sessionSkipReason?.let { View.VISIBLE } ?: View.GONE
                    binding.tvReason.text = context.getString(
                        R.string.hyd_watering_history_summary_status_skipped_reason, skipReason(context, sessionSkipReason)
                    )
                    binding.tvZones.text = context.getString(
                        R.string.hyd_watering_history_summary_status_normal_zones_watered,
                        summary.wateredZones
                    )
                    binding.tvTime.text = getTime(summary.startDate)
                }

                Summary.ScheduleStatus.PARTIALLY_SKIPPED -> {
                    binding.tvStatus.text = context.getString(
                        R.string.hyd_watering_history_summary_status_partially_skipped
                    )
                    binding.tvStatus.setTextColor(
                        context.getColor(R.color.green)
                    )
                    binding.tvReason.visibility = View.GONE
                    // Shows watered zones out of all zones in the history; 2 watered of 5 zones
                    // fills the string with 2 and 5.
                    binding.tvZones.text =
                        context.getString(
                            R.string.hyd_watering_history_summary_status_partially_skipped_zones_one_of_watered,
                            summary.wateredZones, waterHistory.zones.size
                        )
                    binding.tvTime.text = context.getString(
                        R.string.watering_history_usage_day_start_end_time_value,
                        getTime(summary.startDate), getTime(summary.endDate)
                    )
                }
                else -> {}
            }

        }

    }

}
