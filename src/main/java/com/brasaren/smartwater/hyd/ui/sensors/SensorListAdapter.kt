/*
 * Renders the soil sensor list. ListAdapter diffs submitted lists with SensorItemDiffCallback,
 * onBindViewHolder wires each row's tap to the optional SensorItemClickListener, and
 * ViewHolder.bind fills in the name, the battery and LoRa icons, depth labels, moisture
 * percentages, temperature and last report status. The unit preference is fixed at construction
 * and applied to every row.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.extensions.setBatteryIcon
import com.brasaren.smartwater.extensions.setLoraIcon
import com.brasaren.smartwater.hyd.databinding.SensorListItemBinding
import kotlin.math.roundToInt

class SensorListAdapter(
    private var sensorItemClickListener: SensorItemClickListener? = null,
    private var unitPreference:String,
) : ListAdapter<SoilSensor, SensorListAdapter.ViewHolder>(SensorItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The listener is reset on every bind so the lambda captures this row's current sensor; with a
     * null listener, taps do nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sensor = getItem(position)
        holder.itemView.setOnClickListener {
            sensorItemClickListener?.onClick(sensor)
        }
        holder.bind(sensor, unitPreference)
    }

     /**
      * Private constructor: instances come only from from(), which inflates the row binding.
      */
     class ViewHolder private constructor(private val binding: SensorListItemBinding) :
         RecyclerView.ViewHolder(binding.root) {

         /**
          * bind compares unitPreference to "imperial" exactly, and any other string, including a
          * different letter case, takes the metric branches.
          */
         @SuppressLint("StringFormatMatches", "StringFormatInvalid")
         fun bind(item: SoilSensor, unitPreference: String) {

             val context = binding.root.context

             binding.tvSensorName.text = item.nickname

             // Set Battery Icon
             setBatteryIcon(battery = item.battery?.percentage,
                 connected = item.connected, view = binding.ivBattery, isFromSensor = true)

             // Set Lora Icon
             setLoraIcon(rssi = item.connectivity?.rssi?.toInt(),
                 connected = item.connected, view = binding.ivLora)

             // Set Sensor depths first
             if (unitPreference == "imperial") {
                 binding.layoutOneInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_value, 1)
                 binding.layoutThreeInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_value, 3)
                 binding.layoutFiveInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_value, 5)
             } else {
                 // Metric labels show 3, 8 and 13, which equal the imperial depths 1, 3 and 5
                 // multiplied by 2.54 and rounded (2.54, 7.62, 12.7).
                 binding.layoutOneInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_to_centimeter_value, 3)
                 binding.layoutThreeInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_to_centimeter_value, 8)
                 binding.layoutFiveInchMoisture.tvSensorDepth.text =
                     context.getString(R.string.inches_to_centimeter_value, 13)
             }

             binding.layoutTemp.tvSensorDepth.text = context.getString(R.string.temp)

             // Set Sensor values now
             item.sensorReadings?.let { sensorReadings ->
                 binding.layoutOneInchMoisture.tvValue.text =
                     "${sensorReadings.depth1.roundToInt()}%"

                 // Each depth reading is rounded half up, so 42.5 becomes 43 and 42.4 becomes 42,
                 // then it is suffixed with %.
                 binding.layoutThreeInchMoisture.tvValue.text =
                     "${sensorReadings.depth3.roundToInt()}%"

                 binding.layoutFiveInchMoisture.tvValue.text =
                     "${sensorReadings.depth5.roundToInt()}%"

                 // Only the degree label changes with the unit; the reading itself is rounded and
                 // shown as received, with no conversion here.
                 binding.layoutTemp.tvValue.text = if (unitPreference == "imperial") {
                     context.getString(
                         R.string.fahrenheit_with_degree_symbol,
                         sensorReadings.temp.roundToInt().toString()
                     )
                 } else {
                     context.getString(
                         R.string.celsius_with_degree_symbol,
                         sensorReadings.temp.roundToInt().toString()
                     )
                 }

                 // The status combines a relative day (today, yesterday or MM/dd/yy) from
                 // getSensorLastReportDate with getTime of the same timestamp.
                 binding.tvSensorStatus.text = context.getString(R.string.sensor_last_report_string, getSensorLastReportDate(context, sensorReadings.lastReport), getTime(sensorReadings.lastReport))
                 binding.tvSensorStatus.setTextColor(
                     ContextCompat.getColor(
                         context,
                         R.color.gray_7_or_white
                     )
                 )
             } ?: run {

                 // Without readings, the status switches to an orange warning instead of the gray
                 // report line.
                 binding.tvSensorStatus.text = context.getString(R.string.no_reading_available)

                 binding.tvSensorStatus.setTextColor(
                     ContextCompat.getColor(
                         context,
                         R.color.orange
                     )
                 )
             }
         }

    companion object{
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the item view itself;
                // inflating against the parent still applies its layout params.
                val binding = SensorListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)

            }
         }
    }
}
