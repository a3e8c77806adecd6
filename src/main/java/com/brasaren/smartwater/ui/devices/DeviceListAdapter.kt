/*
 * Binds a list of Device records to RecyclerView rows, either as simple rows with an icon,
 * nickname and divider, or as cards with connectivity, battery, reconnect and mode tags. The
 * layout is fixed for the whole adapter by itemViewType, so every row uses the same holder kind.
 * setData either replaces the whole list or patches it in place through updateOrIncludeDevice, and
 * mergeFloInfo uses the same path to fold FloDevice data into Flo and Puk entries. The stored
 * floList is read again at bind time to pick each FLO card's mode tag, and every click goes to
 * onClickCallback.
 */
package com.brasaren.smartwater.ui.devices

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.extensions.getDatePattern
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.databinding.ListItemDeviceBinding
import com.brasaren.smartwater.databinding.ListItemDeviceSimpleBinding
import com.brasaren.smartwater.extensions.formatTimeAccordingToDevice
import com.brasaren.smartwater.extensions.setBatteryIcon
import com.brasaren.smartwater.extensions.setSkuIcon
import com.brasaren.smartwater.extensions.setWifiIcon
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Ids of the layout types used for the device list.
 */
const val cardList = 0
const val simple = 1
const val cardListHorizontal = 2

/**
 * The adapter owns and mutates list; setData copies the caller's ArrayList, so later changes to
 * that ArrayList do not reach the rows.
 */
class DeviceListAdapter(
    private val itemViewType: Int = VIEW_TYPE_BASIC,
    private var list: ArrayList<Device> = ArrayList(),
    private var floList: List<FloDevice> = emptyList(),
    private val onClickCallback: DeviceListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The whole list is replaced when the current list is empty, the new list is empty, the first
     * locationId differs, or the new list is shorter; otherwise entries are patched by index.
     * Example: with three rows at location L and four incoming at L, rows 0 to 2 are updated only
     * where they differ and the fourth is appended. Two incoming devices would trigger a full
     * reset instead.
     */
    fun setData(devices: ArrayList<Device>) {
        if (
            list.isNullOrEmpty()
            || devices.isEmpty()
            || list.first().locationId != devices.first().locationId
            || devices.size < list.size
        ) {
            Timber.d("Create DeviceList info: $devices")
            list = ArrayList(devices)
            notifyDataSetChanged()
        } else {
            devices.forEachIndexed { index, device ->
                updateOrIncludeDevice(device, index)
            }
        }
    }

    /**
     * Counts VAK devices across the whole adapter list rather than only the bound row, so the
     * default label needs more than one VAK and this device marked default; a null defaultDevice
     * counts as false.
     */
    private fun shouldShowDefaultTv(
        deviceList: List<Device>,
        defaultDevice: Boolean?
    ): Boolean {
        var vakCount = 0
        deviceList.forEach {
            if (it.isVak) {
                vakCount++
            }
        }

        return vakCount > 1 && defaultDevice == true
    }

    /**
     * Matches each Flo or Puk entry to the FloDevice whose id equals its duid and rebuilds it,
     * leaving unmatched entries as they are. Replacements are collected first and applied after
     * the loop, so the list is not changed while it is being iterated.
     */
    @Suppress("unused")
    fun mergeFloInfo(floDevices: List<FloDevice>) {
        val indexList: MutableList<Pair<Int, Device>> = mutableListOf()
        floList = floDevices

        list.forEachIndexed { index, device ->
            if (device.isFlo || device.isPuk) {
                val floDevice = floDevices.find { it.id == device.duid }
                floDevice?.let {
                    val newItem = createDeviceObj(device, it)
                    Timber.d("Update FloDevice info: $newItem")
                    indexList.add(Pair(index, newItem))
                }
            }
        }

        indexList.forEach {
            updateOrIncludeDevice(it.second, it.first)
        }
    }

    /**
     * Keeps identity and settings from the stored device and takes rssi, connection state,
     * firmware and battery from the FloDevice. For a Puk, a missing battery or a level of -1
     * becomes 0, while other types pass the level through, null included. availableOnHomeScreen is
     * set to true, which makes Flo and Puk cards visible in DeviceCardViewHolder.bind.
     */
    private fun createDeviceObj(device: Device, floDevice: FloDevice): Device {
        val batteryLevel = if (device.isPuk) {
            floDevice.battery?.level?.let {
                if (floDevice.battery?.level != -1) {
                    floDevice.battery?.level
                } else {
                    0
                }
            } ?: 0
        } else {
            floDevice.battery?.level
        }

        return Device(
            clientId = device.clientId,
            federatedIdentity = device.federatedIdentity,
            locationId = device.locationId,
            roomId = device.roomId,
            nickname = device.nickname,
            deviceType = device.deviceType,
            sku = device.sku,
            wifiRssi = floDevice.connectivity?.rssi?.toInt(),
            connected = floDevice.isConnected,
            firmwareVersion = floDevice.fwVersion,
            defaultFaucet = device.defaultFaucet,
            defaultShower = device.defaultShower,
            batteryPercentage = batteryLevel,
            powerSource = device.powerSource,
            createdAt = device.createdAt,
            updatedAt = device.updatedAt,
            status = device.status,
            color = device.color,
            duid = device.duid,
            availableOnHomeScreen = true
        ).apply {
            needFinishLYH = floDevice.getNeedFinishLYH()
        }
    }

    /**
     * An index inside the list replaces the entry and refreshes that row only when the device
     * differs by equals; any index past the end appends the device at the end, whatever the index
     * value.
     */
    private fun updateOrIncludeDevice(device: Device, index: Int) {
        if (index in 0 until list.size) {
            if (list[index] != device) {
                Timber.d("Update Device info: $device")
                list[index] = device
                notifyItemChanged(index)
            }
        } else {
            Timber.d("Insert Device info: $device")
            list.add(device)
            notifyItemInserted(list.lastIndex)
        }
    }

    @Suppress("unused")
    fun removeAt(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Rebinds the row at position from the stored device without changing the data.
     */
    fun resetPositionAt(position: Int) {
        notifyItemChanged(position)
    }

    companion object {
        const val VIEW_TYPE_BASIC = 1
        const val VIEW_TYPE_SMALL = 2
        /**
         * Screen widths in dp that bound the narrower small-card width chosen in
         * DeviceCardViewHolder.bind.
         */
        const val ADAPTIVE_SCREEN_SIZE = 365
        const val SAMSUNG_FOLD_SCREEN_SIZE = 393
    }

    /**
     * Every position reports the type given to the constructor.
     */
    override fun getItemViewType(position: Int) = itemViewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // VIEW_TYPE_BASIC gets the simple layout; any other value gets a card holder that keeps
        // the type to decide its width.
        if (viewType == VIEW_TYPE_BASIC) {
            val binding = ListItemDeviceSimpleBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleDeviceViewHolder(binding)
        }
        val binding = ListItemDeviceBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceCardViewHolder(binding, viewType)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val device = list[position]
        if (holder.itemViewType == VIEW_TYPE_BASIC) {
            (holder as SimpleDeviceViewHolder).bind(device, position)
        } else {
            (holder as DeviceCardViewHolder).bind(device, position)
        }

        // The listener is set again on each bind so it refers to the device now at this position.
        holder.itemView.setOnClickListener { onClickCallback.onClick(device) }
    }

    inner class DeviceCardViewHolder(
        private val binding: ListItemDeviceBinding,
        private val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(device: Device, position: Int) {
            Timber.d("Set Device CardView: $device")
            val context = binding.root.context

            // The reconnect button and the inner parent view also report the device captured at
            // bind time.
            binding.btnReconnect.setOnClickListener { onClickCallback.onReconnect(device) }
            binding.parent.setOnClickListener { onClickCallback.onClick(device) }

            with(device) {
                // This isPuk compares the type string, while the availability check below reads
                // device.isPuk.
                val isPuk = deviceType == "PUK"
                val isFlo = isFlo

                // Flo and Puk cards stay hidden until availableOnHomeScreen is true, with null
                // counting as false; cards of all other types are shown.
                val isAvailable = if (isFlo || device.isPuk) {
                    availableOnHomeScreen ?: false
                } else {
                    true
                }

                binding.card.visibility = when (isAvailable) {
                    true -> VISIBLE
                    false -> GONE
                }

                binding.tvNickname.text = nickname

                setSkuIcon(deviceType, sku?.lowercase(), binding.ivImage)
                setWifiIcon(wifiRssi, connected, binding.ivConnected)
                // For a PUK, a null or -1 percentage becomes 0 before the ac check, so an
                // ac-powered PUK reporting -1 still passes 0; in the other cases ac power replaces
                // the percentage with a fixed constant.
                val batteryLevel = if (isPuk) {
                    if (batteryPercentage != null) {
                        if (batteryPercentage != -1) {
                            if (powerSource == "ac") 0xFFFFFFFF.toInt() else batteryPercentage
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } else {
                    if (powerSource == "ac") 0xFFFFFFFF.toInt() else batteryPercentage
                }
                setBatteryIcon(batteryLevel, connected, binding.ivBattery, isPuk)

                binding.ivBattery.visibility = when (deviceType) {
                    "VAK", "HYD", "NAB", "PUK" -> VISIBLE
                    else -> GONE
                }

                // For these types, the reconnect button shows when connected is false or null.
                binding.btnReconnect.visibility = when (deviceType) {
                    "VAK", "FLO", "NAB", "PUK", "HYD" -> {
                        if (connected == true) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    }

                    else -> GONE
                }

                when (deviceType) {
                    "VAK" -> {
                        // Clears any dot and tag color left from an earlier FLO binding, because
                        // holders are reused.
                        setDefaultTextFormat()
                        binding.tvDefaultLabel.text =
                            binding.root.context.resources.getText(R.string.device_list_default)
                        binding.tvDefaultLabel.visibility =
                            if (shouldShowDefaultTv(list, defaultFaucet))
                                VISIBLE
                            else
                                INVISIBLE
                    }

                    "FLO" -> {
                        binding.tvDefaultLabel.visibility = INVISIBLE
                        // The tag stays hidden when floList has no entry for this duid, for
                        // example before mergeFloInfo has run.
                        val floDevice = floList.find { it.id == duid }
                        floDevice?.let {
                            // Precedence: an uninstalled valve beats learning mode, which beats
                            // the target mode. An unknown target leaves the label hidden.
                            val mode = when {
                                !it.isValveInstalled() -> Mode.NEED_INSTALL
                                it.systemMode?.isLocked == true -> Mode.LEARN
                                else -> when (it.systemMode?.target) {
                                    "sleep" -> Mode.SLEEP
                                    "away" -> Mode.AWAY
                                    "home" -> Mode.HOME
                                    else -> null
                                }
                            }
                            mode?.let {
                                updateTag(
                                    binding.root.context,
                                    binding.tvDefaultLabel,
                                    it,
                                    floDevice.systemMode?.revertScheduledAt
                                )
                                binding.tvDefaultLabel.visibility = VISIBLE
                            }
                        }
                    }

                    else -> {
                        binding.tvDefaultLabel.visibility = INVISIBLE
                    }
                }

                // Small cards get a narrower width on screens between 365 and 392 dp wide
                if (this@DeviceCardViewHolder.viewType == VIEW_TYPE_SMALL) {
                    (binding.card.layoutParams as RecyclerView.LayoutParams?)?.let { params ->
                        val displayMetrics = context.resources.displayMetrics
                        // Width in dp: for example, 1080 px at density 2.8 gives 385.7, which
                        // rounds to 386 and selects 165.px. 1080 px at density 2.75 gives 392.7,
                        // which rounds to 393, falls outside the until range and selects 174.px.
                        val screenWidth = displayMetrics.widthPixels / displayMetrics.density
                        params.width =
                            if ((ADAPTIVE_SCREEN_SIZE until SAMSUNG_FOLD_SCREEN_SIZE).contains(screenWidth.roundToInt())) {
                                165.px
                            } else {
                                174.px
                            }
                    }
                }
            }
        }

        /**
         * Picks a color and text for the mode, then styles the label: NEED_INSTALL and LEARN show
         * text in the mode color with no icon, and the other modes show a dot tinted with the mode
         * color beside fixed gray text.
         */
        private fun updateTag(
            context: Context,
            textView: TextView,
            mode: Mode,
            msg: String?
        ) {
            Timber.d("updateTag():: $mode")
            val (color, text) = when (mode) {
                Mode.NEED_INSTALL -> Pair(
                    context.resources.getColor(R.color.orange_modes_device_tags, null),
                    context.resources.getString(R.string.need_install)
                )

                Mode.LEARN -> Pair(
                    context.resources.getColor(R.color.blue_modes_device_tags, null),
                    context.resources.getString(R.string.learning_mode)
                )

                Mode.SLEEP -> Pair(
                    context.resources.getColor(R.color.gray_7_or_white_50, null),
                    msg?.let {
                        Timber.d("Timestamp:: $it")
                        // The revert timestamp is parsed in UTC with a pattern chosen from the
                        // string itself, then shown as the device-formatted time.
                        val sdf = SimpleDateFormat(it.getDatePattern(), Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")

                        val date = sdf.parse(it)
                        val day = date?.let {
                            SimpleDateFormat("E", Locale.getDefault()).format(date)
                        }
                        val time = date?.run {
                            context.formatTimeAccordingToDevice(this)
                        }?.run {
                            // A revert later today shows only the time; any other day adds the
                            // weekday abbreviation in front, giving a form such as Tue, 07:00.
                            if (!DateUtils.isToday(date.time)) {
                                "$day, $this"
                            } else {
                                this
                            }
                        }

                        // Without a revert timestamp, the elvis fallback shows the plain sleep
                        // text.
                        context.resources.getString(R.string.sleep_until, time)
                    } ?: context.resources.getString(R.string.sleep)
                )

                Mode.AWAY -> Pair(
                    context.resources.getColor(R.color.orange, null),
                    context.resources.getString(R.string.away)
                )

                Mode.HOME -> Pair(
                    context.resources.getColor(R.color.green, null),
                    context.resources.getString(R.string.title_home)
                )

                else -> Pair(0xFFFFFFFF.toInt(), "")
            }

            when (mode) {
                Mode.NEED_INSTALL, Mode.LEARN -> {
                    with(textView) {
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        compoundDrawablePadding = 0
                        setTextColor(color)
                    }
                }

                else -> {
                    val indicator = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_notification_dot_green,
                        null
                    )
                    indicator?.setTint(color)
                    val textColor = context.resources.getColor(R.color.gray_7_or_white_50, null)

                    with(textView) {
                        setCompoundDrawablesWithIntrinsicBounds(indicator, null, null, null)
                        compoundDrawablePadding = 5.px
                        setTextColor(textColor)
                    }
                }
            }
            textView.text = text
        }

        private fun setDefaultTextFormat() {
            val textColor = binding.root.context.resources.getColor(R.color.gray_7_or_white_75, null)
            binding.tvDefaultLabel.setTextColor(textColor)
            binding.tvDefaultLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.tvDefaultLabel.compoundDrawablePadding = 0
        }
    }

    inner class SimpleDeviceViewHolder(
        private val binding: ListItemDeviceSimpleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(device: Device, index: Int) {
            Timber.d("Set Simple Device view: $device")

            setSkuIcon(device.deviceType, device.sku?.lowercase(), binding.ivDevice)
            binding.tvNickname.text = device.nickname

            // Hides the divider only under the last row of the current list.
            if (index == list.size - 1) {
                binding.divider.divider.visibility = GONE
            } else {
                binding.divider.divider.visibility = VISIBLE
            }
        }
    }

    /**
     * Modes a FLO card tag can show; bind chooses one and updateTag styles it.
     */
    private enum class Mode {
        NEED_INSTALL,
        LEARN,
        SLEEP,
        AWAY,
        HOME
    }
}
