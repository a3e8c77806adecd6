/*
 * Shows up to five locations as checkable chips. The chip whose locationId equals
 * selectedLocationId is checked, and locations with active alerts show a close icon. Assigning
 * either the id or the list redraws every row. A click on an unselected chip and any long press go
 * to listeners registered by the host, and the adapter never changes selectedLocationId itself.
 */
package com.brasaren.smartwater.ui.locations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.databinding.ListItemLocationSelectionBinding

class LocationSelectionAdapter : RecyclerView.Adapter<LocationSelectionAdapter.DeviceSettingViewHolder>() {

    private var onLocationLongPressListener: ((location: Location) -> Unit)? = null
    private var onLocationSelectedListener: ((location: Location) -> Unit)? = null

    /**
     * A null or unmatched id leaves every chip unchecked.
     */
    var selectedLocationId: String? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var locations: List<Location> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This gives an index into the full list, so it can exceed the shown rows. For example, with
     * six locations and the sixth selected, it returns 5.
     */
    val selectedIndex: Int?
        get() {
            val selectedLocation = locations.find { location ->
                location.locationId == this.selectedLocationId
            }
            return if (selectedLocation != null) {
                locations.indexOf(selectedLocation)
            } else {
                null
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingViewHolder {
        val binding = ListItemLocationSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceSettingViewHolder, position: Int) {
        // It is assigned both ways on each bind, so a recycled holder never keeps a previous row's
        // icon.
        holder.chip.isCloseIconVisible = locations[position].hasActiveAlerts
        holder.bind(locations[position])
    }

    override fun getItemCount(): Int {
        // Rows are capped at five. A list of 8 shows its first 5, and a list of 3 shows all 3.
        return if (locations.size <= 5) {
            locations.size
        } else {
            5
        }
    }

    fun setOnLocationSelectedListener(listener: (location: Location) -> Unit) {
        this.onLocationSelectedListener = listener
    }

    fun setOnLocationLongPressListener(listener: (location: Location) -> Unit) {
        this.onLocationLongPressListener = listener
    }

    inner class DeviceSettingViewHolder(private val binding: ListItemLocationSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
            val chip: Chip = binding.chip

        fun bind(location: Location) {
            with(binding) {
                chip.text = location.nickname
                // It is recomputed on each bind, so a redraw after selectedLocationId changes
                // updates every visible chip.
                chip.isChecked = isLocationSelected(location)
                // Listeners are reassigned on each bind, so they capture this row's location
                // rather than a previously bound one.
                chip.setOnClickListener {
                    if (isLocationSelected(location)) {
                        // Clicking the selected chip keeps it checked.
                        chip.isChecked = true
                    } else {
                        // The selection changes only if this listener assigns selectedLocationId,
                        // whose setter redraws every row. With no listener, nothing is notified.
                        this@LocationSelectionAdapter.onLocationSelectedListener?.invoke(location)
                    }
                }
                chip.setOnLongClickListener {
                    this@LocationSelectionAdapter.onLocationLongPressListener?.invoke(location)
                    // Returning true consumes the long press.
                    true
                }
            }
        }

        private fun isLocationSelected(location: Location): Boolean {
            // It reads the adapter's current value at call time, so click handlers see later
            // selection changes.
            return location.locationId == selectedLocationId
        }
    }
}
