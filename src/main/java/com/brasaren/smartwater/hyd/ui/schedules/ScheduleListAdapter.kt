/*
 * Lists irrigation schedules in a RecyclerView through a ListAdapter, in one of two modes chosen
 * at construction. In normal mode a row shows the name plus an inactive or running subtitle. In
 * manual-run mode a row shows only the name, only ACTIVE rows are enabled, and a disable title
 * appears on the first INACTIVE row that gets bound. Taps go to the optional listener along with
 * the bound schedule.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.ScheduleStatus
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.databinding.ManualRunScheduleListItemBinding

class ScheduleListAdapter(
    private var scheduleItemClickListener: ScheduleItemClickListener? = null,
    private var isFromManualRun: Boolean = false
) : ListAdapter<IrrigationSchedule, ScheduleListAdapter.ViewHolder>(ScheduleItemDiffCallback()) {

    /**
     * Set through shouldDisableAllViews and read only in onBindViewHolder, so a change shows up
     * only as rows are next bound.
     */
    private var disableAll = false
    // Adapter position of the first inactive schedule
    private var disableStartPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schedule = getItem(position)

        // This is recorded once, from whichever INACTIVE item is bound first, and nothing in this
        // class clears it afterwards.
        if (disableStartPos == RecyclerView.NO_POSITION && schedule.status == ScheduleStatus.INACTIVE) {
            disableStartPos = holder.absoluteAdapterPosition
        }

        holder.itemView.shouldEnableView(!disableAll)

        // The listener is set again on every bind, so a recycled holder does not keep the listener
        // for the schedule it showed before.
        holder.itemView.setOnClickListener {
            scheduleItemClickListener?.onClick(schedule)
        }
        if (isFromManualRun) {
            // This replaces the disableAll state set above. In manual-run mode only ACTIVE
            // schedules are enabled, so an INACTIVE schedule stays disabled even when disableAll
            // is false.
            holder.itemView.shouldEnableView(schedule.status == ScheduleStatus.ACTIVE)
            holder.bindManualRun(
                schedule, disableStartPos == holder.absoluteAdapterPosition
            )
        } else {
            holder.bind(schedule)
        }
    }

    fun shouldDisableAllViews(shouldDisable: Boolean) {
        disableAll = shouldDisable
    }

    class ViewHolder private constructor(private val binding: ManualRunScheduleListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IrrigationSchedule) {
            val context = binding.root.context


            binding.scheduleListItem.tvTitle.text = item.name

            binding.scheduleListItem.tvSubTitle.isVisible =
                item.status == ScheduleStatus.INACTIVE || item.isRunning

            // When a schedule is both INACTIVE and running, the running block below runs last, so
            // its text and gray color win.
            if (item.status == ScheduleStatus.INACTIVE) {
                binding.scheduleListItem.tvSubTitle.text =
                    context.getString(R.string.not_scheduled_to_run_prefix_label)
                binding.scheduleListItem.tvSubTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.orange)
                )
            }

            if (item.isRunning) {
                binding.scheduleListItem.tvSubTitle.text =
                    context.getString(R.string.cuurently_running_label)
                binding.scheduleListItem.tvSubTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.gray_7)
                )
            }


        }

        fun bindManualRun(item: IrrigationSchedule, disableViewVisible: Boolean) {

            binding.scheduleListItem.tvTitle.text = item.name
            binding.scheduleListItem.tvSubTitle.isVisible = false
            // Only the one row whose adapter position equals disableStartPos shows the disable
            // title.
            binding.disableTitle.isVisible = disableViewVisible
        }

        companion object {
            /**
             * Inflates the row without attaching it to parent, because RecyclerView attaches item
             * views itself. The private constructor makes this the only way to create a holder.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ManualRunScheduleListItemBinding.inflate(
                    layoutInflater, parent, false
                )
                return ViewHolder(binding)
            }
        }
    }
}
