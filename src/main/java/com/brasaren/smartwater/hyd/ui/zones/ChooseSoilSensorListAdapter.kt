/*
 * Lists soil sensors for single selection, showing each row's name, battery and LoRa signal, with
 * a check mark on the chosen row. Selection is held in two positions: selectedItemPos is the row
 * last touched, and lastItemSelectedPos is the checked row, or -1 when none is checked. A click
 * updates both positions and rebinds the old and new rows. A sensor placed in selectedSensor
 * before binding becomes the checked row when its row binds.
 */
package com.brasaren.smartwater.hyd.ui.zones

import com.brasaren.smartwater.hyd.ui.sensors.SensorItemDiffCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.extensions.setBatteryIcon
import com.brasaren.smartwater.extensions.setLoraIcon
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.databinding.ChooseSoilSensorListItemBinding

class ChooseSoilSensorListAdapter :
    ListAdapter<SoilSensor, ChooseSoilSensorListAdapter.ViewHolder>(SensorItemDiffCallback()) {
    var disableAll = false
    var selectedSensor: SoilSensor? = null
    private var selectedItemPos = -1
    private var lastItemSelectedPos = -1
    var isSelectionChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A preset selectedSensor is matched by clientId. If nothing is checked yet, both
        // positions are equal (for example -1 and -1), so this row becomes the checked one.
        // selectedSensor is cleared so later binds stop matching, and the isSelected check below
        // sets it back.
        if (selectedSensor?.clientId == item.clientId) {
            if (lastItemSelectedPos == selectedItemPos)
                lastItemSelectedPos = holder.absoluteAdapterPosition
            selectedItemPos = holder.absoluteAdapterPosition
            selectedSensor = null
        }

        holder.itemView.shouldEnableView(disableAll.not())

        holder.itemView.setOnClickListener {
            isSelectionChanged.value = true
            selectedItemPos = holder.absoluteAdapterPosition

            // Example: with row 2 checked, a click on row 5 sets selectedItemPos to 5, rebinds row
            // 2 so its check clears, and checks row 5. Clicking row 5 again sets this to -1, which
            // unchecks it.
            lastItemSelectedPos =
                if (lastItemSelectedPos == selectedItemPos) {
                    -1
                } else {
                    notifyItemChanged(lastItemSelectedPos)
                    selectedItemPos
                }
            selectedSensor = item
            notifyItemChanged(selectedItemPos)
        }

        val isSelected = position == selectedItemPos && lastItemSelectedPos != -1
        if (isSelected)
            selectedSensor = item
        holder.bind(item, isSelected)
    }

    /**
     * Only stores the flag; rows show the change when they are next bound.
     */
    fun shouldDisableAllViews(shouldDisable: Boolean) {
        disableAll = shouldDisable
    }

    class ViewHolder private constructor(private val binding: ChooseSoilSensorListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SoilSensor, isSelected: Boolean) {
            binding.apply {
                tvSensorName.text = item.nickname
                setBatteryIcon(item.battery?.percentage, item.connected, ivBattery, true)
                setLoraIcon(item.connectivity?.rssi?.toInt(), item.connected, ivLora)
                ivCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ChooseSoilSensorListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                return ViewHolder(binding)
            }
        }
    }
}
