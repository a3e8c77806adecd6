/*
 * Shows water sessions in a RecyclerView, optionally grouped under date headers. Callers pass
 * sessions to setDataForRecentHistory, which replaces them, or setDataForViewMore, which appends
 * them. Both rebuild one flat list of String headers and VakSession rows and then redraw the whole
 * view. getItemViewType picks the holder from the runtime type of each entry. A session row shows
 * either its preset nickname or a volume and temperature summary in the adapter's units, and
 * tapping its overflow icon passes that session to the callback.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.vak.VakSession
import com.brasaren.smartwater.base.databinding.ListItemSessionHeaderBinding
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.extensions.setDebounceClickListener
import com.brasaren.smartwater.vak.databinding.ListItemSessionDataBinding
import com.brasaren.smartwater.vak.extensions.setSessionIcon
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

private const val VIEW_TYPE_HEADER = 0

private const val VIEW_TYPE_DATA = 1

/**
 * units is only compared to "imperial"; any other value gives metric volumes and Celsius.
 * displayHeader is fixed for the adapter's life and decides whether buildList adds headers and
 * sorts.
 */
class SessionAdapter(
    private val context: Context,
    private var sessionData: MutableList<VakSession> = mutableListOf(),
    private val units: String = "imperial",
    private val displayHeader: Boolean = false,
    private val onClickCallback: ((VakSession) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder. It mixes String
     * headers with VakSession entries and is refreshed only through buildList.
     */
    private var list = mutableListOf<Any>()

    fun setDataForRecentHistory(data: List<VakSession>) {
        // Copies data, so later changes to the caller's list don't reach the adapter.
        sessionData = data.toMutableList()
        buildList()
        notifyDataSetChanged()
    }

    fun setDataForViewMore(data: List<VakSession>) {
        // Appends to the sessions already held. With headers on, buildList sorts the merged list
        // again, so a new page's sessions fall under the right date groups.
        sessionData.addAll(data)
        buildList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is String -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_DATA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ListItemSessionHeaderBinding.inflate(inflater, parent, false)
                SessionHeaderViewHolder(binding)
            }
            else -> {
                val binding = ListItemSessionDataBinding.inflate(inflater, parent, false)
                SessionDataViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionDataViewHolder) {
            val session = list[position] as VakSession
            holder.bind(session)
            // The listener is set again on every bind because holders are recycled. It captures
            // the session for this position.
            holder.overflowIcon.setDebounceClickListener {
                onClickCallback?.invoke(session)
            }
        } else if (holder is SessionHeaderViewHolder) {
            holder.bind(list[position] as String)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun buildList() {
        if (!displayHeader) {
            // Without headers the list is a plain copy in the given order, and nothing is sorted.
            list = sessionData.toMutableList()
            return
        }

        list.clear()
        // Sorts sessionData in place, newest first. The header loop below depends on this order so
        // that each date appears as one contiguous group.
        if (sessionData.size > 1) sessionData.sortByDescending { it.timestamp }
        val dateFormat =
            SimpleDateFormat(context.getString(R.string.month_date_year_format), Locale.getDefault())
        val headerDates = mutableSetOf<String>()

        for (session in sessionData) {
            // The session timestamp is in seconds, and Date takes milliseconds.
            val timestamp = Date(session.timestamp * 1000)

            val dateString = when {
                DateUtils.isToday(timestamp.time) -> {
                    context.getString(R.string.today)
                }

                // Adding one day moves a time from the previous calendar day into today, so this
                // branch matches yesterday's sessions.
                DateUtils.isToday(timestamp.time + DateUtils.DAY_IN_MILLIS) -> {
                    context.getString(R.string.yesterday)
                }

                else -> {
                    dateFormat.format(timestamp)
                }
            }

            // Each label is added once, before the first session that has it. For example, two
            // sessions today and one yesterday give [Today, s1, s2, Yesterday, s3].
            if (!headerDates.contains(dateString)) {
                list.add(dateString)
                headerDates.add(dateString)
            }

            list.add(session)
        }
    }

    inner class SessionDataViewHolder(private val binding: ListItemSessionDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val overflowIcon = binding.overflowIcon

        fun bind(vakSession: VakSession) {
            // Formats the time in the default locale's short style. The date is already shown by
            // the header.
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            binding.tvTimestamp.text = timeFormat.format(Date(vakSession.timestamp * 1000))

            // A session with a preset shows only its nickname. The volume, temperature and icon
            // are set only in the else branch.
            if (vakSession.preset != null) {
                binding.tvUsage.text = vakSession.preset!!.nickname
            } else {
                val volume = vakSession.totalVolUl
                var avgTempC = vakSession.avgTempC
                val degreeUnit = if (units == "imperial") "F" else "C"
                // The temperature is converted with toFahrenheit only for imperial and then
                // rounded to a whole number. For example, 38.6 in metric shows as 39 C.
                val temp = if (units == "imperial") avgTempC.toFahrenheit() else avgTempC
                binding.tvUsage.text = this.itemView.context.getString(
                    R.string.session_data_history,
                    convertToGreatestUnit(this.itemView.context, volume.toLong(), units == "imperial"),
                    this.itemView.context.getString(
                        R.string.temperature_with_dynamic_degree_symbol,
                        temp.roundToInt().toString(), degreeUnit
                    )
                )
                setSessionIcon(vakSession.source, binding.ivUsageIcon)
            }
        }

        /**
         * Picks the largest unit whose amount reaches 1 and formats it with at most two decimals.
         * For example, 2,500,000 µL gives 2.5 liters, and 500,000 µL gives 500 milliliters.
         */
        private fun convertToGreatestUnit(
            context: Context, microliters: Long, isImperial: Boolean
        ): String {
            val df = DecimalFormat("##.##")
            return if (!isImperial) {
                val toLiters = microliters / 1_000_000.0
                if (toLiters >= 1) {
                    val liters = df.format(toLiters)
                    "$liters ${context.getString(R.string.liter_abbr)}"
                } else {
                    val milliliters = df.format(microliters / 1_000.0)
                    "$milliliters ${context.getString(R.string.milliliter_abbr)}"
                }
            } else {
                val toGallons = microliters / 3_785_411.784
                val toQuarts = microliters / 946_352.946
                val toCups = microliters / 236_588.236
                val toOunces = microliters / 29_573.53

                // The units are checked from largest to smallest. For example, 2,000,000 µL is
                // about 0.53 gal, so it falls through to quarts and shows 2.11. Anything under one
                // cup shows as ounces.
                if (toGallons >= 1) {
                    val gallons = convertMicrolitersToFormattedGallons(microliters.toDouble())
                    "$gallons ${context.getString(R.string.gallon_abbr)}"
                } else if (toQuarts >= 1) {
                    val quarts = df.format(toQuarts)
                    "$quarts ${context.getString(R.string.quart_abbr)}"
                } else if (toCups >= 1) {
                    val cups = df.format(toCups)
                    "$cups ${context.getString(R.string.cup_abbr)}"
                } else {
                    val ounces = df.format(toOunces)
                    "$ounces ${context.getString(R.string.ounce_abbr)}"
                }
            }
        }

        /**
         * Below 10 gallons the value keeps up to two decimals; from 10 up it is rounded to a whole
         * number. For example, 30,000,000 µL gives 7.93, and 50,000,000 µL (13.21 gal) gives 13.
         */
        private fun convertMicrolitersToFormattedGallons(microliters: Double): String {
            val gallons = microliters / 3_785_411.784
            return when {
                gallons < 1 -> {
                    val df = DecimalFormat("#.##")
                    df.format(gallons)
                }

                gallons < 10 -> {
                    val df = DecimalFormat("#.##")
                    df.format(gallons)
                }

                else -> {
                    val df = DecimalFormat("0")
                    df.format(gallons.roundToInt())
                }
            }
        }
    }

    inner class SessionHeaderViewHolder(private val binding: ListItemSessionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.tvHeader.text = header
            Timber.d("Header => $header")
        }
    }
}
