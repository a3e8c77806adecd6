/*
 * Shows usage sessions in a RecyclerView, grouped under date headers. The adapter keeps the raw
 * sessions in data. On every add or replace it rebuilds list, a flat sequence that mixes header
 * strings and session objects, newest first. Each row's view type comes from whether its entry is
 * a String. Data rows format times and volumes through string resources, while header rows only
 * show their text. Sessions passed to the constructor are not shown until addData or updateData
 * runs, because only those methods fill list.
 */
package com.brasaren.smartwater.nab.ui.session

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.databinding.ListItemSessionHeaderBinding
import com.brasaren.smartwater.base.extensions.msToDays
import com.brasaren.smartwater.base.extensions.msToHours
import com.brasaren.smartwater.base.extensions.msToMinutes
import com.brasaren.smartwater.base.extensions.msToSeconds
import com.brasaren.smartwater.nab.data.NabUsage
import com.brasaren.smartwater.nab.databinding.ListItemSessionNabBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong
import timber.log.Timber

/**
 * View type IDs returned by getItemViewType and checked in onCreateViewHolder; a String entry maps
 * to the header type.
 */
private const val VIEW_TYPE_DATA = 1
private const val VIEW_TYPE_HEADER = 0

class SessionAdapter(
    private val context: Context,
    private var data: MutableList<NabUsage> = ArrayList(),
    private val displayTodayHeader: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flattened rows: String entries are headers and NabUsage entries are sessions, so binding
     * casts each entry according to its holder type.
     */
    private val list: MutableList<Any> = ArrayList()

    /**
     * Unit values compared with the session's unit fields when formatting volume and abbreviating
     * units.
     */
    companion object {
        const val LITERS = "liters"
        const val GALLONS = "gallons"
        const val LPM = "lpm"
        const val GPM = "gpm"
    }


    /**
     * The whole flat list is rebuilt rather than appended, so a date already headed is not given a
     * second header in a later batch.
     */
    fun addData(new: List<NabUsage>) {
        data.addAll(new)
        buildList()
        notifyDataSetChanged()
    }

    /**
     * Replaces every session and then redraws all rows.
     */
    fun updateData(new: List<NabUsage>) {
        data.clear()
        data.addAll(new)
        buildList()
        notifyDataSetChanged()
    }


    @SuppressLint("SimpleDateFormat")
    private fun buildList() {
        list.clear()
        if (data.size > 1) {
            // Sorts the backing data in place by date string; the fixed-width UTC format parsed
            // below makes text order match time order.
            data.sortByDescending { it.date }
        }
        // Insertion-ordered set of labels already emitted; because sessions are sorted, each day's
        // sessions all follow its single header.
        val headers: MutableSet<String> = LinkedHashSet()
        val sdf = SimpleDateFormat(context.getString(R.string.month_date_year_format), Locale.getDefault())
        // Session dates are parsed as UTC, while header labels are formatted in the device's
        // default time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        for (session in data) {
            Timber.d("Usage date is ${session.date}")
            // A date that does not match the pattern makes parse throw, which stops the rebuild.
            val date = inputFormat.parse(session.date)!!
            val cal = Calendar.getInstance()
            cal.time = date

            val header: String = when {
                DateUtils.isToday(cal.timeInMillis) -> {
                    context.getString(R.string.today)
                }

                // A timestamp is yesterday when adding one day lands it in today, e.g. 23:00
                // yesterday plus 24h gives 23:00 today.
                DateUtils.isToday(cal.timeInMillis + DateUtils.DAY_IN_MILLIS) -> {
                    context.getString(R.string.yesterday)
                }

                else -> {
                    sdf.format(date)
                }
            }
            // With displayTodayHeader false, today's sessions get no header row but are still
            // listed.
            if (!displayTodayHeader && header == context.getString(R.string.today)) {
                //if we aren't displaying today, do not add a header
            } else {
                if (!headers.contains(header)) {
                    headers.add(header)
                    list.add(header)
                }
            }

            // Every session is added, with or without a header before it.
            list.add(session)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is String) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_DATA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ListItemSessionHeaderBinding.inflate(inflater, parent, false)
            SessionHeaderViewHolder(binding)
        } else {
            val binding = ListItemSessionNabBinding.inflate(inflater, parent, false)
            SessionDataViewHolder(binding, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionDataViewHolder) {
            // Only session rows get a SessionDataViewHolder, so this cast matches the entry stored
            // at that position.
            val session = list[position] as NabUsage
            holder.bind(session)
        } else if (holder is SessionHeaderViewHolder) {
            val header = list[position] as String
            holder.bind(header)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Binds one session row, showing fill time and volume, start time, and empty time and volume.
     */
    inner class SessionDataViewHolder(
        private val binding: ListItemSessionNabBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(session: NabUsage) {
            //an entry without fill time and with zero volume only shows the pending message
            if (session.fillTimeMS == -1000L && session.fillVolume == 0.0) {
                binding.tvFillTime.visibility = View.GONE
                binding.tvFillVolume.text = context.getString(R.string.session_pending_nab_history)
            } else {
                binding.tvFillTime.visibility = View.VISIBLE
                binding.tvFillTime.text = formatTime(context, session.fillTimeMS)
                binding.tvFillVolume.text =
                    "${
                        formatVolume(
                            session.fillVolume,
                            session.fillVolumeUnits
                        )
                    } ${session.fillVolumeUnits}"
            }
            //convert date into something readable
            @SuppressLint("SimpleDateFormat") val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            // Parsed as UTC here too, then shown as a short local time of day only.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(session.date)!!
            binding.tvTimestamp.text = (DateFormat.getTimeInstance(DateFormat.SHORT).format(date))
            binding.tvEmptyTime.text = formatTime(context, session.emptyTimeMS)
            // Only the empty volume is abbreviated; fill volume shows its unit value unchanged,
            // and unknown units pass through as they are.
            val units = when (session.emptyVolumeUnits) {
                LITERS -> "ltr"
                GALLONS -> "gal"
                else -> session.emptyVolumeUnits
            }
            binding.tvEmptyVolume.text = "${formatVolume(session.emptyVolume, session.emptyVolumeUnits)} $units"

        }

        //format volume based on units, you can get seconds with less than a liter or gallon
        private fun formatVolume(volume: Double, units: String): String {
            // Gallon values under 0.1 show "<0.1" and liter values under 1 show "<1"; e.g. 0.5
            // liters gives "<1", and 2.0 liters gives "2.0".
            return if ((units == GPM || units == GALLONS) && volume < .1) {
                "<0.1"
            } else if ((units == LPM || units == LITERS) && volume < 1) {
                "<1"
            } else {
                volume.toString()
            }

        }

        /**
         * Picks the largest fitting unit: seconds under 60, otherwise minutes under 60, otherwise
         * hours under 24, otherwise days. Each unit is rounded on its own before it is compared.
         */
        private fun formatTime(context: Context, timeMS: Long): String {
            val seconds = timeMS.msToSeconds().roundToLong()
            val minutes = timeMS.msToMinutes().roundToLong()
            val hours = timeMS.msToHours().roundToLong()
            val days = timeMS.msToDays().roundToLong()
            return when {
                seconds < 60 -> {
                    context.getString(
                        R.string.fill_time_seconds,
                        seconds
                    )
                }

                (seconds >= 60) && minutes < 60 -> {
                    context.getString(
                        R.string.fill_time_minutes,
                        minutes
                    )
                }

                (minutes >= 60) && hours < 24 -> {
                    context.getString(
                        R.string.fill_time_hours,
                        hours
                    )
                }

                else -> {
                    if (hours >= 24) {
                        context.getString(
                            R.string.fill_time_days,
                            days
                        )
                    } else {
                        context.getString(
                            R.string.fill_time_seconds,
                            seconds
                        )
                    }
                }
            }
        }

    }


    /**
     * Header row that shows one date label from list.
     */
    inner class SessionHeaderViewHolder(
        private val binding: ListItemSessionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.tvHeader.text = header
        }


    }


}
