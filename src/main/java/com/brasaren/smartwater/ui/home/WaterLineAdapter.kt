/*
 * Shows one row per valve device, each with a Lottie switch whose animation reflects the valve
 * state. setData turns a device list into pairs of display item and device through matchData and
 * toListItem, keeps only valve devices, and redraws only the rows that need it. setStatus,
 * setTransitionState and setWinterize change that state afterwards and notify the RecyclerView. On
 * each bind, the ViewHolder works out a SwitchStatus from the item and the shared winterize flag.
 * The adapter then sends taps to WaterLineClickListener and, for loading rows, asks it to refresh
 * the device's system state.
 */
package com.brasaren.smartwater.ui.home

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.WaterLineItem
import com.brasaren.smartwater.databinding.ListItemWaterLineBinding
import timber.log.Timber

/**
 * Each pair holds the display item first and the device second. setStatus and setTransitionState
 * change the item's valveStatus in place, and the device is what is passed to listener callbacks.
 */
class WaterLineAdapter(
    private var list: ArrayList<Pair<WaterLineItem, FloDevice>> = arrayListOf(),
    private var waterLineClickListener: WaterLineClickListener? = null,
    private var isWinterize: Boolean = false
) : RecyclerView.Adapter<WaterLineAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount() = list.size

    /**
     * bind must run before switchStatus and switchLAV are read, since bind sets both. Every bind
     * of a row that is still loading calls onSystemAction again, including rebinds caused by
     * notifyItemChanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = list[position]
        holder.bind(currentItem.first, isWinterize)
        // If animation state is in loading state, we call to update flo device's system state.
        if (holder.switchStatus == SwitchStatus.LOADING) {
            waterLineClickListener?.onSystemAction(currentItem.second)
        }
        // The lambda reads waterLineClickListener when it runs, so a listener set later also
        // applies to rows already bound. ERROR sends hasError true, LOADING ignores the tap, and
        // ON and OFF send false.
        holder.switchLAV.setOnClickListener {
            when (holder.switchStatus) {
                SwitchStatus.ERROR -> waterLineClickListener?.onClick(currentItem.second, true)
                SwitchStatus.LOADING -> { }
                else -> waterLineClickListener?.onClick(currentItem.second, false)
            }
        }
    }

    fun setWaterLineSwitchClickListener(clickListener: WaterLineClickListener) {
        waterLineClickListener = clickListener
    }

    class ViewHolder private constructor(val binding: ListItemWaterLineBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is assigned only inside bind, so reading it before the first bind throws.
         */
        lateinit var switchLAV: LottieAnimationView
        private var context: Context? = null
        private var waterLine: WaterLineItem? = null
        /**
         * These 2 objects allow to check that the animation is in the right state.
         */
        private var lastStatus: SwitchStatus? = null
        /**
         * This is null until setSwitchStatus first runs.
         */
        val switchStatus get() = lastStatus

        /**
         * The enable flag and alpha lines at the end run after setSwitchStatus, so they override
         * the root.isEnabled value set there. Winterize mode shows every row as OFF, dimmed to 0.5
         * and disabled, unless the valve is in error.
         */
        fun bind(item: WaterLineItem, isWinterize: Boolean) {
            val context = this.binding.root.context
            this.context = context
            this.waterLine = item
            with(binding) {
                this.tvTitle.text = item.nickname

                ivLottie.let { ivLottie ->

                    drawView.viewTreeObserver.addOnPreDrawListener(
                            object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    // The listener removes itself, so init runs once with the
                                    // measured size. Each bind registers a new listener.
                                    drawView.viewTreeObserver.removeOnPreDrawListener(this)
                                    drawView.init(drawView.measuredHeight, drawView.measuredWidth)

                                    return true
                                }
                            })

                    // The order gives precedence: an error wins over loading, loading over open,
                    // and anything else is OFF. For example, with isWinterize true and the valve
                    // open, the row shows OFF.
                    val switchStatus = when {
                        item.isValveError() -> SwitchStatus.ERROR
                        !isWinterize && item.isValveLoading() -> SwitchStatus.LOADING
                        !isWinterize && item.isValveOpen() -> SwitchStatus.ON
                        else -> SwitchStatus.OFF
                    }

                    // Starts the animation based on the status to display.
                    if (lastStatus == null || lastStatus != switchStatus) {
                        // A recycled holder whose last status equals the new one keeps its current
                        // animation instead of replaying it.
                        setSwitchStatus(switchStatus)
                    }
                    this@ViewHolder.switchLAV = ivLottie
                }
                // Enable or disable touch on and off items.
                root.isEnabled = item.isConnected && !isWinterize
                // Enable or disable on and off items.
                clWaterLine.alpha = if (item.isConnected && !isWinterize) 1.0F else 0.5F
            }
        }

        /**
         * lastStatus is recorded first so the adapter sees the new state. OFF plays its animation
         * at speed -1, that is, in reverse. LOADING loops, disables taps on the switch and the
         * row, and shows the animated drawView.
         */
        fun setSwitchStatus(status: SwitchStatus) {
            Timber.d("setSwitchStatus():: ${status.name}")
            lastStatus = status
            when (status) {
                SwitchStatus.ON -> {
                    updateAnim(R.raw.switch_on_water, loop = false, speed = 1f, status)
                    binding.ivLottie.isEnabled = true
                    binding.root.isEnabled = true
                    binding.ivLottie.contentDescription = binding.ivLottie.context.getString(R.string.on)
                    binding.drawView.visibility = View.INVISIBLE
                }
                SwitchStatus.OFF -> {
                    updateAnim(R.raw.switch_off_water, loop = false, speed = -1f, status)
                    binding.ivLottie.isEnabled = true
                    binding.root.isEnabled = true
                    binding.ivLottie.contentDescription = binding.ivLottie.context.getString(R.string.off)
                    binding.drawView.visibility = View.INVISIBLE
                }
                SwitchStatus.LOADING -> {
                    updateAnim(R.raw.switch_loading, loop = true, speed = 1f, status)
                    binding.ivLottie.isEnabled = false
                    binding.root.isEnabled = false
                    binding.ivLottie.contentDescription = binding.ivLottie.context.getString(R.string.loading)

                    // ObjectAnimator looks up a setPhase(Float) setter on drawView and animates it
                    // from 1 to 0 over 5000 ms. A repeatCount of 200 means 201 runs, about 1005
                    // seconds in all.
                    ObjectAnimator.ofFloat(binding.drawView, "phase", 1f, 0f).apply {
                        duration = 5000
                        repeatCount = 200
                    }.start()
                    binding.drawView.visibility = View.VISIBLE
                }
                SwitchStatus.ERROR -> {
                    updateAnim(R.raw.switch_error, loop = false, speed = 1f, status)
                    binding.ivLottie.isEnabled = true
                    binding.root.isEnabled = true
                    binding.ivLottie.contentDescription = binding.ivLottie.context.getString(R.string.error)
                    binding.drawView.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * This loads the raw Lottie resource, applies loop and speed, and starts playback.
         * drawView stays visible only for LOADING.
         */
        private fun updateAnim(
                imageId: Int, loop: Boolean, speed: Float, status: SwitchStatus
        ) {
            binding.ivLottie.setAnimation(imageId)
            binding.ivLottie.loop(loop)
            binding.ivLottie.speed = speed
            binding.ivLottie.playAnimation()
            if (status != SwitchStatus.LOADING) {
                binding.drawView.visibility = View.INVISIBLE
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemWaterLineBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    /**
     * indexOfFirst returns -1, which equals NO_POSITION, when no device has the id. The row is
     * changed only if the status differs or isForce is set. For example, the same status with
     * isForce false does nothing.
     */
    fun setStatus(floDeviceId: String, status: String, isForce: Boolean = false) {
        val itemIndex = list.indexOfFirst { it.second.id == floDeviceId }
        if (itemIndex != RecyclerView.NO_POSITION && (list[itemIndex].first.valveStatus != status || isForce)) {
            list[itemIndex].first.valveStatus = status
            Timber.d("Updating water line status: " + list[itemIndex].first.nickname + " --> " + status)
            notifyItemChanged(itemIndex)
        }
    }

    /**
     * Only valve devices are kept. An empty current list or a size change replaces everything.
     * With equal sizes, pairs are compared index by index, display item and device, and only
     * differing rows are redrawn.
     */
    fun setData(floDeviceList: ArrayList<FloDevice>) {
        // Every device is converted first, then non-valve devices are dropped, keeping the input
        // order.
        val newList = matchData(floDeviceList).filter { it.second.isValve() }
        if (list.isEmpty() || list.size != newList.size) {
            Timber.d("New Water Line list found: $newList")
            list = ArrayList(newList)
            notifyDataSetChanged()
            // If the last list is the same size as the new list, we determine if the items are
            // different.
        } else {
            // Pair equality compares both the display item and the device, so a change in either
            // redraws that index.
            newList.forEachIndexed { index, item ->
                if (item != list[index]) {
                    Timber.d("New Water Line item found: $item")
                    list[index] = item
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The row is found by FloDevice equality, not by id. The whole list is redrawn even when no
     * row matches.
     */
    fun setTransitionState(floDevice: FloDevice) {
        with(list) {
            val itemIndex = indexOfFirst {
                floDevice == it.second
            }
            if (itemIndex != RecyclerView.NO_POSITION) {
                get(itemIndex).first.valveStatus = "inTransition"
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Redraws only when the flag actually changes. The ViewHolder reads the flag on every bind.
     */
    fun setWinterize(isWinterize: Boolean) {
        if (this.isWinterize != isWinterize) {
            this.isWinterize = isWinterize
            notifyDataSetChanged()
        }
    }

    private fun matchData(floDeviceData: ArrayList<FloDevice>): ArrayList<Pair<WaterLineItem, FloDevice>> {
        val transformList = arrayListOf<Pair<WaterLineItem, FloDevice>>()
        floDeviceData.forEach {
            val waterItemDetails = toListItem(it)
            transformList.add(waterItemDetails)
        }
        return transformList
    }

    private fun toListItem(floDevices: FloDevice): Pair<WaterLineItem, FloDevice> {
        // A missing lastKnown gives "inTransitionError". A connected device whose non-null target
        // differs from lastKnown gives "inTransition". Otherwise lastKnown is used. For example, a
        // target of A with lastKnown B gives "inTransition" when connected but B when
        // disconnected.
        val targetStatus = when {
            floDevices.valve?.lastKnown == null -> "inTransitionError"
            floDevices.isConnected
                    && floDevices.valve?.target != null
                    && floDevices.valve?.target != floDevices.valve?.lastKnown -> "inTransition"
            else -> floDevices.valve?.lastKnown!!
        }
        return Pair(
            first = WaterLineItem(
                nickname = floDevices.nickname,
                valveStatus = targetStatus,
                isConnected = floDevices.isConnected
            ),
            second = floDevices
        )
    }

    enum class SwitchStatus {
        ON, OFF, LOADING, ERROR // ERROR represents valve error.
    }
}
