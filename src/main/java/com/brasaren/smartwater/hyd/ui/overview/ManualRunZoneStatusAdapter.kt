/*
 * Shows each zone of a manual irrigation run as a list row with a name, a picture, a status icon
 * and a status line that counts down the remaining time while the zone is active. The adapter owns
 * one main-thread Handler that it passes into every bind. There, each row posts its own Runnable,
 * which ticks once a second and redraws the row through updateUI. Each holder remembers its last
 * Runnable, so rebinding a recycled row cancels the old countdown first. stopUpdatingTimer clears
 * every row's pending ticks at once. updateUI picks one display state from the item's status,
 * event, isActive and seqNum in a fixed priority order.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationEvent
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationZoneRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.getIrrigationState
import com.brasaren.smartwater.hyd.databinding.ManualRunZoneListItemBinding

import timber.log.Timber

class ManualRunZoneStatusAdapter : ListAdapter<IrrigationZoneRunStatus, ManualRunZoneStatusAdapter.ViewHolder>(TestDiffCallback()) {

    /**
     * One Handler on the main looper is shared by all rows, so their timers sit on a single queue
     * and can be cleared together; ticks run on the UI thread, where views may be changed.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Passing null as the token removes every pending callback and message on this handler, which
     * halts the countdown of all rows, not just one.
     */
    fun stopUpdatingTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The handler goes along with the item so the holder can post and cancel its own countdown on
     * the shared queue.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, handler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    /**
     * The countdown's counter and label live inside the posted Runnable; the holder only keeps a
     * reference to that Runnable so it can cancel it.
     */
    class ViewHolder private constructor(
        private val binding: ManualRunZoneListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the Runnable from the most recent bind so the next bind of this recycled holder
         * can remove it before starting a new one; it is null until the first bind.
         */
        private var pendingTimer: Runnable? = null

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the item view itself.
                val binding = ManualRunZoneListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(
            item: IrrigationZoneRunStatus,
            handler: Handler
        ) {
            val context = binding.root.context
            // Without this, a recycled holder would keep ticking the previous item's countdown and
            // overwrite the new row every second.
            pendingTimer?.let { handler.removeCallbacks(it) }
            // These locals are captured by the Runnable below, so each bind gets a fresh counter
            // and label that live as long as that Runnable stays queued.
            var updatingTime = "0:00"
            var timeRemaining = 0

            item.zone?.apply {
                binding.zoneItemName.text = this.name
                binding.zoneItemClientIdChip.text = "#${this.clientId}"
                // A null mediaUrl shows the default image directly; with a URL, Glide swaps in the
                // same default if the load fails.
                item.zone?.mediaUrl?.let { mediaUrl ->
                    Glide.with(context)
                        .load(mediaUrl)
                        .fallback(zoneDefaultMedia)
                        .error(zoneDefaultMedia)
                        .into(binding.zoneItemPic)
                } ?: binding.zoneItemPic.setImageResource(zoneDefaultMedia)
            }
            // A soak row replaces the zone name and picture set above and hides the chip and
            // divider; the else branch shows them again because a recycled view keeps the
            // visibility of its previous item.
            if (item.event == IrrigationEvent.SOAK) {
                binding.zoneItemName.text = context.getString(R.string.manual_run_soaking)
                binding.zoneItemClientIdChip.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.zoneItemPic.setImageResource(R.drawable.ic_soak)
            } else {
                binding.zoneItemClientIdChip.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
            // Most branches of updateUI set this visibility again, so this value only stands where
            // updateUI leaves it alone.
            binding.progressBar.visibility =
                if (item.isActive) View.VISIBLE else View.GONE
            Timber.d("Manual Run!! isActive: ${item.zone?.name} - ${item.isActive} - ${item.irrigationState}")

            val timerRunnable = object : Runnable {
                override fun run() {
                    // The count stops at zero instead of going negative, but the Runnable keeps
                    // reposting and redrawing "0:00" until it is removed.
                    if (timeRemaining > 0) {
                        timeRemaining--
                    }
                    Timber.d("Manual Run!! timeRemainingIn Handler: $timeRemaining - ${item.isActive} ${item.zone?.name} ${item.irrigationState}")
                    updatingTime = getDisplayTime(timeRemaining)
                    updateUI(binding, context, item, updatingTime)
                    // The runnable reposts itself every 1000 ms until it is removed. The
                    // countdown stops through stopUpdatingTimer or when this holder is bound
                    // again.
                    handler.postDelayed(this, 1000)
                }
            }

            pendingTimer = timerRunnable

            // An active row starts ticking at once; if remainingDuration is null the count starts
            // from 0 and the row keeps showing "0:00".
            if (item.isActive ) {
                handler.postDelayed(timerRunnable, 0)
            } else if (item.status == IrrigationRunStatus.COMPLETED) {
                    Timber.d("Manual Run!! Status IS COMPLETED - ${item.zone?.name}")
                    // A completed row clears its own pending ticks before drawing its final state.
                    handler.removeCallbacks(timerRunnable)
                    // updatingTime is still "0:00" here, but the completed branch of updateUI
                    // shows actualDuration instead of it.
                    timeRemaining = 0
                    updateUI(binding, context, item, updatingTime)
            } else {
                updateUI(binding, context, item, updatingTime)
            }

            item.remainingDuration?.let {
                updatingTime = getDisplayTime(it)
                if (item.isActive ) {
                    // Removing this row's runnable here also drops the tick posted a few lines
                    // above, so only one runnable for this row stays queued.
                    handler.removeCallbacks(timerRunnable)
                    // The countdown restarts from the item's value. For example, with
                    // remainingDuration 125, updateUI draws "2:05" at once, the tick queued with
                    // no delay lowers the count to 124 and shows "2:04", and each later tick
                    // lowers it by one second.
                    timeRemaining = it
                    Timber.d("Manual Run!! timeRemaining remainingDuration: $timeRemaining - ${item.isActive} ${item.zone?.name}")
                    handler.postDelayed(timerRunnable, 0)
                    updateUI(binding, context, item, updatingTime)
                }
            }
        }

        /**
         * Formats whole seconds as minutes and zero-padded seconds with no hour field, so 125
         * gives "2:05" and 3725 gives "62:05"; null gives "0:00".
         */
        private fun getDisplayTime(timeInSeconds: Int?): String {
            return timeInSeconds?.let {
                "${timeInSeconds / 60}:${(timeInSeconds % 60).toString().padStart(2,'0')}"
            } ?: "0:00"

        }

        /**
         * Chooses one display state, checked in this order: completed, skipped, paused, active,
         * seqNum 0 while not paused, terminated, then the planned-duration fallback. Earlier
         * checks win, so a completed item still flagged active shows as completed. Each branch
         * sets icon and progress visibility itself because recycled rows carry over their last
         * state.
         */
        private fun updateUI(binding: ManualRunZoneListItemBinding,
                             context: Context,
                             item: IrrigationZoneRunStatus,
                             updatingTime: String) {
            Timber.d("Manual Run!!! updateUI: " +
                    "${item.zone?.name} - ${item.status} - ${item.event} - ${item.isActive} - ${item.seqNum} - ${item.irrigationState}")
            Timber.d("Manual Run!!! updateUI: isCompleted: ${item.status == IrrigationRunStatus.COMPLETED}")
            Timber.d("Manual Run!!! updateUI: isSkipped: ${item.status == IrrigationRunStatus.SKIPPED || item.event == IrrigationEvent.SKIP}")
            Timber.d("Manual Run!!! updateUI: isPaused: ${item.status == IrrigationRunStatus.PAUSED}")
            Timber.d("Manual Run!!! updateUI: isActive: ${item.isActive }")
            // Logs the same condition that the seqNum branch below tests.
            Timber.d("Manual Run!!! updateUI: seqNum: ${item.seqNum == 0 && item.irrigationState != getIrrigationState(
                IrrigationRunStatus.PAUSED)}")
            Timber.d("Manual Run!!! updateUI: isTerminated: ${item.event == IrrigationEvent.TERMINATED}")

            /*
         *****************************
         * IRRIGATION STATUS UPDATE *
         *****************************/
            // When state completed status
            if (item.status == IrrigationRunStatus.COMPLETED) {
                // A completed row shows actualDuration rather than the countdown text.
                binding.ivStatus.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.checkbox_check_background_green_circle)
                )
                binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.green))
                binding.tvZoneItemRunStatusTime.text = context.getString(
                    R.string.manual_run_status_update_completed_message, getDisplayTime(item.actualDuration)
                )
            } else {
                // When state skipped status
                if (item.status == IrrigationRunStatus.SKIPPED || item.event == IrrigationEvent.SKIP) {
                    // A skip can come from either the run status or the event, so both are
                    // checked.
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.ivStatus.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_hyd_zone_skipped)
                    )
                    binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.gray_7_or_white))
                    binding.tvZoneItemRunStatusTime.text = context.getString(R.string.manual_run_status_update_skipped_message)
                } else {
                    // When state paused status
                    if (item.status == IrrigationRunStatus.PAUSED) {
                        binding.ivStatus.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        // A paused row keeps the progress bar and shows in orange whatever
                        // countdown text the caller last computed.
                        binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.orange))
                        binding.tvZoneItemRunStatusTime.text = context.getString(
                            R.string.manual_run_status_update_requested_message,
                            context.getString(R.string.manual_run_status_update_paused_message),
                            updatingTime
                        )
                    } else {
                        // When state active event is soak
                        if (item.isActive) {
                            // While active, a soak event is checked before a water event.
                            binding.ivStatus.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.gray_7_or_white))
                            if (item.event == IrrigationEvent.SOAK) {
                                binding.tvZoneItemRunStatusTime.text = context.getString(
                                    R.string.manual_run_status_update_requested_message,
                                    context.getString(R.string.manual_run_status_update_soaking_message),
                                    updatingTime
                                )
                            } else {
                                // When state active event is water
                                if (item.event == IrrigationEvent.WATER) {
                                    binding.tvZoneItemRunStatusTime.text = context.getString(
                                        R.string.manual_run_status_update_requested_message,
                                        context.getString(R.string.manual_run_status_update_irrigating_message),
                                        updatingTime
                                    )
                                }
                            }
                        } else {
                            // When seqNum is 0 and the irrigation state is not paused
                            if (item.seqNum == 0 && item.irrigationState != getIrrigationState(IrrigationRunStatus.PAUSED)) {
                                // A row with seqNum 0 whose run state is not paused is drawn like
                                // a paused one, with the progress bar and the paused wording.
                                binding.ivStatus.visibility = View.GONE
                                binding.progressBar.visibility = View.VISIBLE
                                binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.gray_7_or_white))
                                binding.tvZoneItemRunStatusTime.text = context.getString(
                                    R.string.manual_run_status_update_requested_message,
                                    context.getString(R.string.manual_run_status_update_paused_message),
                                    updatingTime
                                )
                            } else {
                                // When state terminated event is terminated
                                if (item.event == IrrigationEvent.TERMINATED) {
                                    // A manually stopped zone hides both the icon and the progress
                                    // bar and shows only the stopped message.
                                    binding.ivStatus.visibility = View.GONE
                                    binding.progressBar.visibility = View.GONE
                                    binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.gray_7_or_white))
                                    binding.tvZoneItemRunStatusTime.text =
                                        context.getString(R.string.manual_run_status_update_manually_stopped_message)
                                } else {
                                    // Other than active and completed state
                                    binding.ivStatus.visibility = View.GONE
                                    binding.progressBar.visibility = View.GONE
                                    binding.tvZoneItemRunStatusTime.setTextColor(ContextCompat.getColor(context, R.color.gray_6))
                                    // The planned duration is shown in whole minutes by integer
                                    // division, so 150 seconds shows 2 and anything under 60 shows
                                    // 0.
                                    binding.tvZoneItemRunStatusTime.text = context.getString(
                                        R.string.manual_run_zone_list_item_duration,
                                        (item.plannedDuration / 60))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
