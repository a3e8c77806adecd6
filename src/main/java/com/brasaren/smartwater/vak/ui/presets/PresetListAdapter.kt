/*
 * Shows presets in a RecyclerView, each row with a name, run and stop controls, a settings icon
 * and a reorder handle. setData sorts the presets and redraws the list. Each bound row resets to
 * its default look, and tapping run shows a running state that a Timer clears after five seconds.
 * When the device is online and winterize is off, each row also watches the view model's selected
 * preset and switches to the running view when the ids match. Drags swap items and report both of
 * them, while dismissals are only passed on to the caller.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.base.ui.DraggableAdapter
import com.brasaren.smartwater.vak.databinding.ListItemPresetVakBinding
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

@SuppressLint("NotifyDataSetChanged")
class PresetListAdapter(private val lifecycleOwner: LifecycleOwner,
                        private val viewModel: PresetListViewModel,
                        private var reorderEnabled: LiveData<Boolean>,
                        private var list: MutableList<Preset> = mutableListOf(),
                        private val onClick: (Preset) -> Unit = {},
                        private val onDelete: (Preset, Int) -> Unit = { _, _ -> },
                        private val onRun: (Preset) -> Unit = {},
                        private val onStop: (Preset) -> Unit = {},
                        val onRunError: (PresetResponse) -> Unit = {},
                        private val onItemMoved: (Preset, Preset) -> Unit = { _, _ -> },
                        private val onItemMovedIndexed: (Int, Preset, Int, Preset) -> Unit = { _, _, _, _ -> },
                        private val onItemDismissed: (Int, Preset) -> Unit = { _, _ -> },
                        private val onSettingsClick: (Preset) -> Unit = {},
                        private val isDeviceOnline: Boolean,
                        private val isWinterizeEnabled: Boolean,
                        private val isCardClickEnabled: Boolean = true):
    RecyclerView.Adapter<PresetListAdapter.PresetViewHolder>(), DraggableAdapter {

    // Set from the parent in onCreateViewHolder, so holder methods that read strings or colours
    // depend on a holder having been created first.
    lateinit var context : Context

    fun setData(data: List<Preset>) {
        // Sorts a copy by order, so input orders 3, 1, 2 are shown as 1, 2, 3, and presets with
        // equal order keep their input order.
        list = data.sortedBy { it.order }.toMutableList()
        notifyDataSetChanged()
    }

    // Rebinding the row runs bind again, which restores the default run status and the card state
    // for that position.
    fun resetPositionAt(position: Int) {
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        context = parent.context
        val binding = ListItemPresetVakBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The online and winterize flags are fixed for the adapter, so every holder gets the same
        // values.
        return PresetViewHolder(binding, lifecycleOwner, reorderEnabled, isDeviceOnline, isWinterizeEnabled)
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val preset = list[position]

        holder.bind(preset)

        // Both flags are constructor values, so either every row gets the settings listener and
        // the selection observer, or none does.
        if (isDeviceOnline && !isWinterizeEnabled) {
            holder.ivSettings.setOnClickListener {
                onSettingsClick.invoke(preset)
            }

            // The holder's observer from its last bind is removed first, so a recycled holder
            // answers only for the preset it shows now.
            holder.selectedObserver?.let { viewModel.selectedPresetClicked.removeObserver(it) }
            // LiveData sends its latest value when an observer becomes active, so a row bound
            // while its preset is already the selected one goes straight to the running view.
            holder.selectedObserver = Observer<Preset> { selectedPresetClicked ->
                if (selectedPresetClicked.presetId == preset.presetId) {
                    holder.showRunningView()
                }
            }.also { viewModel.selectedPresetClicked.observe(lifecycleOwner, it) }
        }
    }

    override fun getItemCount(): Int = list.size

    // The list is swapped before the callbacks read it, so moving from 0 to 1 in [A, B, C] gives
    // [B, A, C] and reports (B, A) and (0, B, 1, A).
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        onItemMoved(list[fromPosition], list[toPosition])
        onItemMovedIndexed(fromPosition, list[fromPosition], toPosition, list[toPosition])
        return true
    }

    // The list is not changed here, so the row stays in place until the caller changes the data or
    // calls resetPositionAt.
    override fun onItemDismiss(position: Int) {
        onItemDismissed(position, list[position])
    }

    inner class PresetViewHolder(val binding: ListItemPresetVakBinding,
                                 private val lifecycleOwner: LifecycleOwner,
                                 private val reorderEnabled: LiveData<Boolean>,
                                 private val isDeviceOnline: Boolean,
                                 private val isWinterizeEnabled: Boolean)
        : RecyclerView.ViewHolder(binding.root) {

        val ivSettings = binding.overflowIcon
        /**
         * Kept so that the stop button and a run error can cancel the pending return to the
         * default view.
         */
        var timer : Timer? = null
        /**
         * Held by the holder so the adapter can detach it before the holder is bound to another
         * preset.
         */
        var selectedObserver: Observer<Preset>? = null
        private var reorderObserver: Observer<Boolean>? = null

        /**
         * Each call replaces the timer field with a new Timer.
         */
        fun showRunningView() {
            binding.tvPresetRunStatus.text = context.getString(R.string.faucet_running_now)
            binding.tvPresetRunStatus.setTextColor(context.getColor(R.color.green))
            binding.ivPresetRun.visibility = View.GONE
            binding.ivPresetStop.visibility = View.VISIBLE
            timer = Timer()
            // Return to the default view after five seconds
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the view change is posted to
                    // the UI thread.
                    ThreadUtils.runOnUiThread {
                        showDefaultView()
                    }
                }
          }, 5000)
        }

        fun showDefaultView() {
            binding.tvPresetRunStatus.text = context.getString(R.string.ready_to_use)
            binding.tvPresetRunStatus.setTextColor(context.getColor(R.color.gray_8_or_white_65))
            binding.ivPresetRun.visibility = View.VISIBLE
            binding.ivPresetStop.visibility = View.GONE
        }

        fun bind(preset: Preset) {
            binding.tvPresetName.text = preset.nickname
            showDefaultView()

            // When offline or winterized, the card is dimmed to half alpha, disabled, and the run
            // icon is disabled too.
            if (isDeviceOnline && !isWinterizeEnabled) {
                if (!isCardClickEnabled) {
                    binding.card.isClickable = false
                } else {
                    binding.card.isEnabled = true
                    binding.card.alpha = 1F
                    binding.card.isClickable = true
                }
            } else {
                binding.card.isEnabled = false
                binding.card.alpha = 0.5F
                binding.card.isClickable = false
                binding.ivPresetRun.isEnabled = false
            }


            // The running view appears before the request result arrives. On success the view
            // model result is only logged, and the timer returns the row to the default view after
            // five seconds.
            binding.ivPresetRun.setOnClickListener {
                showRunningView()
                onRun(preset)
                viewModel.run(preset.presetId).observe(lifecycleOwner, { resource ->
                    if (resource.status == Status.SUCCESS) {
                        Timber.d("Preset ran successfully!")
                    } else if (resource.status == Status.ERROR) {
                        timer?.cancel()
                        showDefaultView()
                        try {
                            // The error message is parsed as a PresetResponse JSON body. Text that
                            // Gson cannot parse is logged, and onRunError is not called.
                            val errorMessage = Gson().fromJson(resource.message, PresetResponse::class.java)
                            onRunError(errorMessage)
                        } catch (e: JsonSyntaxException) {
                            Timber.d(e, "JsonSyntaxException: ${e.message}")
                        }
                    }
                })
            }

            // Cancelling the timer first stops its scheduled task from resetting the row again
            // later.
            binding.ivPresetStop.setOnClickListener {
                timer?.cancel()
                showDefaultView()
                onStop(preset)
            }

            // Each bind replaces this holder's observer rather than adding another.
            reorderObserver?.let { reorderEnabled.removeObserver(it) }
            // Shows the reorder handle only while reorderEnabled is true. The current value
            // arrives as soon as the observer is registered.
            reorderObserver = Observer<Boolean> {
                binding.icReorder.visibility = if (it) View.VISIBLE else View.GONE
            }.also { reorderEnabled.observe(lifecycleOwner, it) }
        }
    }
}
