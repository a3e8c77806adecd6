/*
 * Shows weather stations as RecyclerView cards, each with the station id and a subtitle of city,
 * region and optional distance. The selected station gets a check mark. The adapter keeps the
 * selected id and passes it, the two listeners and the unit preference to each ViewHolder on bind.
 * Submitted lists are diffed with WeatherStationItemDiffCallback. The trailing icon and the card
 * body report clicks through separate listeners.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.hyd.StationItem
import com.brasaren.smartwater.base.data.model.hyd.StationLocation
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.databinding.WeatherStationCardItemBinding
import java.util.Locale

/**
 * Any unitPreference other than exactly "imperial" makes distances use the km string.
 */
class WeatherStationAdapter constructor(
    private var itemClickListener: ItemClickListener? = null,
    private var stationCardClickListener: StationCardClickListener? = null,
    private val unitPreference: String = "imperial"
) : ListAdapter<StationItem, WeatherStationAdapter.ViewHolder>(WeatherStationItemDiffCallback()) {

    private var weatherStationList = ArrayList<String>()
    private var selectedPosition = -1
    private var selectedId: String? = null

    /**
     * Selection matches by id, not position, so the mark follows the station if the list is
     * reordered. notifyDataSetChanged rebinds every row, which clears the old mark as well as
     * drawing the new one.
     */
    fun updateSelectionItem(id: String?) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), selectedId, itemClickListener, stationCardClickListener, unitPreference)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val binding: WeatherStationCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view state is set on each call, because a recycled holder still shows whatever the
         * previous item left on it.
         */
        fun bind(
            item: StationItem,
            selectedId: String?,
            itemClickListener: ItemClickListener?,
            cardClickListener: StationCardClickListener?,
            unitPreference: String
        ) {
            binding.tvStationTitle.text = item.id
            val context = binding.root.context
            configureStationSubTitle(context, item.location, unitPreference)
            setCurrentStationSelection(item, TextUtils.equals(item.id, selectedId))
            // Listeners are reassigned on every bind so a recycled row reports its current item. A
            // null listener makes that click do nothing.
            binding.icTrailingIcon.setOnClickListener {
                itemClickListener?.onClick(item)
            }

            binding.stationCardContainer.setOnClickListener {
                cardClickListener?.onClick(item)
            }
        }

        /**
         * Official stations show the national channel layout and mark selection with
         * nationalChecked while cardChecked stays hidden. All other stations hide that layout and
         * mark selection with cardChecked.
         */
        private fun setCurrentStationSelection(item: StationItem, isSelected: Boolean) {
            if (item.stationType.equals("official")) {
                binding.nationalChannelLayout.visibility = View.VISIBLE
                binding.cardChecked.visibility = View.GONE
                binding.nationalChecked.visibility = if (isSelected) View.VISIBLE else View.GONE
            } else {
                binding.cardChecked.visibility = if (isSelected) View.VISIBLE else View.GONE
                binding.nationalChannelLayout.visibility = View.GONE
            }
        }

        private fun configureStationSubTitle(
            context: Context,
            location: StationLocation?,
            unitPreference: String
        ) {


            // Clearing first stops a recycled row whose location is null from keeping the previous
            // station's subtitle.
            binding.tvStationLocation.text = ""
            location?.apply {
                // Capitalise the first letter of the city name
                var name = cityName
                // Only the first character changes, so "austin" becomes "Austin". An empty name is
                // left empty, which gives a subtitle like ", TX".
                if (name.isNotEmpty()) {
                    name = name[0].let {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }.plus(name.substring(1))
                }

                val region = regionCode.uppercase()

                // Locale.ROOT keeps a dot as the decimal separator, so toFloat can parse the
                // result. The value is rounded to one decimal: 3.456 gives "3.5" and 2 gives
                // "2.0".
                val distanceStr = distance?.let {
                    String.format(Locale.ROOT, "%.1f", it).toFloat().toString()
                }
                val distanceSuffix = distanceStr?.let {
                    if (unitPreference.equals("imperial")) {
                        "(${context.getString(R.string.weather_station_miles, distanceStr)})"
                    } else {
                        "(${context.getString(R.string.weather_station_km, distanceStr)})"
                    }
                }
                // With a distance the subtitle is "name, REGION (unit text)", for example "Austin,
                // TX (…)". Without a distance it is just "Austin, TX".
                binding.tvStationLocation.text = distanceSuffix?.let {
                    "$name, $region $it"
                } ?: "$name, $region"
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                return ViewHolder(
                    WeatherStationCardItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
