/*
 * Binds usage history child entries to rows of a RecyclerView. setData swaps the list and the unit
 * settings, then redraws every row. onBindViewHolder hands the item and settings to
 * ViewHolder.bind, which formats the water amount, the start time and the duration. bind writes
 * the shown strings back onto the item, sets the feedback label and dot colour, and wires the row
 * tap to the listener. The date formatters are passed in once and shared by all rows.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.flo.databinding.ListItemUsageHistoryChildViewBinding
import com.brasaren.smartwater.flo.extensions.roundedWaterUsage
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryChildListener
import com.brasaren.smartwater.flo.ui.usagehistory.models.DateFormatters
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChild
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class UserHistoryChildAdapter(
    private var list: List<UsageHistoryChild> = listOf(),
    private var isMetric: Boolean = false,
    private var unitPrefix: String = "",
    private var dateFormatters: DateFormatters,
    private val usageHistoryChildListener: UsageHistoryChildListener
) :
    RecyclerView.Adapter<UserHistoryChildAdapter.ViewHolder>() {

    /**
     * dateFormatters is left as given at construction. notifyDataSetChanged rebinds every visible
     * row, so the new units and prefix show at once.
     */
    fun setData(result: List<UsageHistoryChild>, isMetric: Boolean, unitPrefix: String) {
        this.list = result
        this.isMetric = isMetric
        this.unitPrefix = unitPrefix
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemUsageHistoryChildViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), usageHistoryChildListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // list is replaced only in setData, which notifies right after, so position stays within
        // the current list.
        val item = list[position]
        val viewTop = list.size <= 1
        holder.bind(item, isMetric, unitPrefix, viewTop, position, dateFormatters)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(
        private val binding: ListItemUsageHistoryChildViewBinding,
        private val usageHistoryChildListener: UsageHistoryChildListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(
            result: UsageHistoryChild,
            isMetric: Boolean,
            unitPrefix: String,
            viewTop: Boolean,
            position: Int,
            dateFormatters: DateFormatters
        ) {
            val water =
                "${result.gal.roundedWaterUsage(isMetric)} $unitPrefix"
            // The 24-hour setting is read on each bind, so a change to the system setting appears
            // when rows are bound again.
            val is24Hr = DateFormat.is24HourFormat(binding.root.context)
            var dateTime: String? =
                getDateTime(result.startDate, result.timeZone, if (is24Hr) dateFormatters.sdf24Hr else dateFormatters.sdf12Hr)
            // A null result becomes an empty string, so visibleTimeStamp and the time text never
            // hold null.
            dateTime = dateTime ?: ""
            // These strings are stored on the model, so the item passed to onEventSelected carries
            // exactly what the row showed.
            result.visibleTimeStamp = dateTime
            result.visibleConsume = water

            val timeAndDuration = "$dateTime \u2022 ${getDuration(result.duration, dateFormatters)}"
            binding.tvValue.text = water
            binding.tvTime.text = timeAndDuration

            // The label is cleared, then set only when feedback has an id. The ids are compared as
            // Ints, so the feedback either matches the prediction or shows the predicted display text.
            binding.tvClassified.text = ""
            result.feedback?.id?.let {
                binding.tvClassified.text = "(${
                    if (it.toInt() == result.predicted.id?.toInt()) {
                        binding.root.context.resources.getString(R.string.matches)
                    } else {
                        binding.root.context.resources.getString(
                            R.string.alt_classified_as,
                            result.predicted.displayText
                        )
                    }
                })"
            }

            // This uses the same test as the label above: green when feedback has an id, the
            // default dot colour otherwise.
            var fixturesColor = if (result.feedback?.id != null) {
                ContextCompat.getColor(binding.root.context, R.color.green)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.usage_history_fixture_dot_default)
            }
            binding.ivDot.setColorFilter(fixturesColor)
            // The click listener is set again on every bind, so a recycled row reports its current
            // item and not an earlier one.
            binding.root.setOnClickListener {
                usageHistoryChildListener.onEventSelected(result)
            }
            // Both branches set the visibility, so a recycled row never keeps the state of its
            // last position. INVISIBLE hides the track on the first row but keeps its space.
            if (position == 0) {
                binding.vTopTrack.visibility = View.INVISIBLE
            } else {
                binding.vTopTrack.visibility = View.VISIBLE
            }
        }


        /**
         * The shared formatter's zone is set before formatting, so it keeps the last row's zone
         * until the next call.
         */
        private fun getDateTime(d: Date, tz: TimeZone, sdf: SimpleDateFormat): String {
            try {
                sdf.timeZone = tz
                return sdf.format(d)
            } catch (e: Exception) {
            }
            return "dd"
        }

        /**
         * The duration is turned into text and parsed by dateFormatters.sdf; for example, 42.0
         * becomes "42.0". hourFormat, minuteFormat and secondFormat then give hours, minutes and
         * seconds, and any part equal to "0" is left out. Any exception yields an empty string.
         */
        private fun getDuration(d: Double, dateFormatters: DateFormatters): String {

            return try {
                val s = dateFormatters.sdf.parse("$d")
                val hours = if (s != null) {
                    dateFormatters.hourFormat.format(s)
                } else null

                val minutes = if (s != null) {
                    dateFormatters.minuteFormat.format(s)
                } else null

                val seconds = if (s != null) {
                    dateFormatters.secondFormat.format(s)
                } else null

                val sb = StringBuilder()
                // Only the hours part has no leading space, so when hours are "0" the text begins
                // with a space, for example " 5 min".
                if (hours != "0") {
                    sb.append("$hours ${context.getString(R.string.hours_short)}")
                }
                if (minutes != "0") {
                    sb.append(" $minutes ${context.getString(R.string.minutes_short)}")
                }
                if (seconds != "0") {
                    sb.append(" $seconds ${context.getString(R.string.seconds_short)}")
                }

                sb.toString()

            } catch (e: Exception) {
                ""
            }

        }
    }
}
