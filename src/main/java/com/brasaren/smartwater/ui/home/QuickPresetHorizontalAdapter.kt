/*
 * Feeds a horizontal list of quick presets for one device, closing with an add-preset card.
 * setData appends a closing item, and getItemViewType maps any item whose presetId is "END" to
 * view type end, which picks the end holder in onCreateViewHolder and onBindViewHolder. Preset
 * cards send run and stop commands through the view model and swap between run and stop icons,
 * falling back to idle after a timer. Both card kinds are dimmed and disabled while the device is
 * not connected or winterized is selected; these values are read only at bind time, so a card
 * changes only when it is rebound.
 */
package com.brasaren.smartwater.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.databinding.ListItemQuickPresetCardBinding
import com.brasaren.smartwater.databinding.ListItemQuickPresetEndCardBinding
import timber.log.Timber
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * View type of the closing add-preset card; every other item gets view type 1.
 */
const val end: Int = 0

class QuickPresetHorizontalAdapter(
    private var device: Device,
    private val viewModel: HomeViewModel,
    private var list: ArrayList<Preset> = ArrayList()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent's context each time a holder is created, so it must not be read before
     * the first onCreateViewHolder; holders use it for strings, colors and the error dialog.
     */
    lateinit var context: Context

    /**
     * Keeps the passed list itself rather than a copy and appends Preset.end() to it, so the
     * caller's list grows by one. Three presets give four items, and position 3 is the end card.
     * Until this is called, a default adapter has no items at all, not even the end card.
     */
    fun setData(presets: ArrayList<Preset>) {
        list = presets

        list.add(Preset.end())

        notifyDataSetChanged()
    }

    /**
     * Both branches store the parent's context in the adapter's context field before returning the
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == end) {
            PresetEndViewHolder(
                ListItemQuickPresetEndCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            ).apply {
                context = parent.context
            }
        } else {
            PresetViewHolder(
                ListItemQuickPresetCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            ).apply {
                context = parent.context
            }
        }

    /**
     * The cast is valid because the holder was created for the view type that getItemViewType gave
     * this position; the end holder ignores the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder.itemViewType == end) (holder as PresetEndViewHolder).bind()
        else (holder as PresetViewHolder).bind(item)
    }

    override fun getItemCount() = list.size

    /**
     * For example, presetIds ["a", "b", "END"] give view types [1, 1, 0].
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].presetId != "END") 1
        else end
    }

    inner class PresetViewHolder(val binding: ListItemQuickPresetCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One timer per holder; a run tap replaces it, and error or stop cancels the pending idle
         * reset.
         */
        var timer: Timer? = null
        var startTime: Long = 0

        /**
         * Resets the name and icons first, because a recycled holder may still show another
         * preset's running state.
         */
        fun bind(preset: Preset) {
            binding.tvPresetName.text = preset.nickname
            binding.ivPresetRun.visibility = View.VISIBLE
            binding.ivPresetStop.visibility = View.GONE

            // A connected value of null counts as offline. While offline or winterized, the card
            // is dimmed and the run listener of an earlier bind is removed.
            if (device.connected != true || viewModel.isWinterizedSelected.value == true) {
                binding.card.isEnabled = false
                binding.card.alpha = 0.5f
                binding.card.isClickable = false
                binding.ivPresetRun.setOnClickListener(null)
            } else {
                binding.card.isEnabled = true
                binding.card.alpha = 1f
                binding.card.isClickable = true

                // Only enabled cards get a run listener; the request's result drives the icon and
                // label changes below.
                binding.ivPresetRun.setOnClickListener {
                    val data = viewModel.run(
                        preset.presetId,
                        device.clientId
                    )
                    // Each tap registers a new observer on the LiveData returned for that run. It
                    // is bound to the screen's view, so it is removed when the screen is left.
                    data.observe(binding.root.findViewTreeLifecycleOwner()!!) {
                        // Statuses other than SUCCESS and ERROR, such as loading, leave the card
                        // unchanged.
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.tvPresetName.text =
                                    context.getString(R.string.faucet_running_now)
                                binding.tvPresetName.setTextColor(context.getColor(R.color.green))
                                binding.ivPresetRun.visibility = View.GONE
                                binding.ivPresetStop.visibility = View.VISIBLE
                                Timber.d("Preset ran successfully!")
                            }
                            Status.ERROR -> {
                                // Cancels the idle reset, because the card is restored to idle
                                // here at once.
                                timer?.cancel()
                                binding.tvPresetName.text = preset.nickname
                                binding.ivPresetRun.visibility = View.VISIBLE
                                binding.ivPresetStop.visibility = View.GONE

                                // The error message is parsed as a PresetResponse JSON body. The
                                // dialog shows only when that body has status false; an empty
                                // message shows none, and one that is not valid JSON is just logged.
                                try {
                                    val gson = Gson()
                                    val result = gson.fromJson(
                                        it.message,
                                        PresetResponse::class.java
                                    )

                                    // The safe call covers a null result, which Gson returns for a
                                    // null or empty message.
                                    if (result?.status == false) {
                                        AlertDialog.Builder(context)
                                            .setTitle(context.getString(R.string.error))
                                            .setMessage(context.getString(R.string.preset_run_error))
                                            .setCancelable(true)
                                            .setPositiveButton(
                                                context.getString(R.string.ok)
                                            ) { dialog, id -> dialog.dismiss() }
                                            .create().show()
                                    }
                                } catch (e: JsonSyntaxException) {
                                    // printStackTrace writes the trace to standard error; the
                                    // logged text holds only its Unit result.
                                    Timber.d(
                                        "JsonSyntaxException: ${e.printStackTrace()}"
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // Return the card to its idle state after 5 seconds
                    timer = Timer()
                    // The task runs on the Timer's own background thread, so the view changes are
                    // posted to the UI thread. The reset fires 5000 ms after the tap whatever the
                    // result, unless error or stop cancels it first.
                    timer?.schedule(5000) {
                        ThreadUtils.runOnUiThread {
                            binding.tvPresetName.text = preset.nickname
                            binding.tvPresetName.setTextColor(context.getColor(R.color.gray_7_or_white_75))
                            binding.ivPresetRun.visibility = View.VISIBLE
                            binding.ivPresetStop.visibility = View.GONE
                        }
                    }
                }
            }

            // Set in both branches, but the stop icon only becomes visible after a successful run.
            binding.ivPresetStop.setOnClickListener {
                timer?.cancel()
                binding.tvPresetName.text = preset.nickname
                binding.tvPresetName.setTextColor(context.getColor(R.color.gray_7_or_white_75))
                binding.ivPresetRun.visibility = View.VISIBLE
                binding.ivPresetStop.visibility = View.GONE

                // The stop command payload sent to the device's shadow for this clientId.
                val map = hashMapOf<String, Any>(
                    "locale" to "en_US",
                    "command" to "stop",
                    "commandSrc" to "app"
                )

                val data = viewModel.updateShadow(device.clientId, map)
                // This observer has no lifecycle, so each stop tap adds one that stays registered;
                // only SUCCESS is logged.
                data.observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Timber.d("Stop command sent successfully!")
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing card that opens the add-preset flow for the current device.
     */
    inner class PresetEndViewHolder(private val binding: ListItemQuickPresetEndCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A connected value of null counts as offline here too. In the disabled branch a
            // listener set by an earlier bind stays attached, but the card is disabled and not
            // clickable.
            if (device.connected == true && viewModel.isWinterizedSelected.value != true) {
                binding.card.setOnClickListener {
                    val action =
                        HomeFragmentDirections.actionNavigationDeviceListToVakFragment(
                            device.nickname,
                            device.clientId,
                            "add_preset"
                        )
                    // Passes the device nickname, its clientId and the "add_preset" mode to the
                    // destination.
                    binding.card.findNavController().navigate(action)
                }
                binding.card.isEnabled = true
                binding.card.alpha = 1f
                binding.card.isClickable = true
            } else {
                binding.card.isEnabled = false
                binding.card.alpha = 0.5f
                binding.card.isClickable = false
            }
        }
    }
}
