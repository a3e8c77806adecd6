/*
 * Shows provisioning steps as numbered cards and switches each card between pending, in-progress,
 * completed and failed looks. Callers move progress with setInProgress, setCompleted, setFailed
 * and clearProgress. These methods change flags on the Task objects in the shared list and then
 * notify the RecyclerView. The RecyclerView then calls onBindViewHolder, which passes each Task to
 * TaskViewHolder.bind to turn its flags into visibility and colours.
 */
package com.brasaren.smartwater.ui.provisioning.data

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.LayoutStepCardBinding
import com.brasaren.smartwater.extensions.invisible
import timber.log.Timber

/**
 * Task Adapter for RecyclerView
 */
class TaskAdapter(private val list: ArrayList<Task> = ArrayList()) :
    RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    /**
     * Marks every step before id as completed and step id as in progress. For example, id 2
     * completes steps 0 and 1, starts step 2, then refreshes positions 0 to 1 and position 2. A
     * negative id does nothing, and failed flags are not touched.
     */
    fun setInProgress(id: Int) {
        Timber.e("setInProgress: $id")
        if (id < 0) return
        for (i in 0 until id) {
            list[i].inProgress = false
            list[i].completed = true
        }
        list[id].inProgress = true
        notifyItemRangeChanged(0, id)
        notifyItemChanged(id)
    }

    /**
     * Resets only completed and inProgress on every step and then redraws the whole list; failed
     * stays as it was.
     */
    fun clearProgress() {
        for (i in 0 until list.size) {
            list[i].completed = false
            list[i].inProgress = false
        }
        notifyItemRangeChanged(0, list.size)
    }

    /**
     * Gives the position of the last step flagged in progress, or -1 when none is.
     */
    fun getInProgress(): Int {
        return list.indexOfLast { it.inProgress }
    }

    /**
     * Completes earlier steps as setInProgress does and also step id itself. inProgress on step id
     * keeps its value, so bind shows it as completed because that block runs later.
     */
    fun setCompleted(id: Int) {
        Timber.e("setCompleted: $id")
        for (i in 0 until id) {
            list[i].inProgress = false
            list[i].completed = true
        }
        list[id].completed = true
        notifyItemRangeChanged(0, id)
        notifyItemChanged(id)
    }

    /**
     * Only step id changes: it becomes failed and loses its other two flags. A negative id does
     * nothing.
     */
    fun setFailed(id: Int) {
        Timber.e("setFailed: $id")
        if (id < 0) return
        list[id].failed = true
        list[id].inProgress = false
        list[id].completed = false
        notifyItemChanged(id)
    }

    inner class TaskViewHolder(private val binding: LayoutStepCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are taken from the freshly inflated layout and restored at the start of each bind,
         * so backgrounds or spans set for one task don't carry over when this holder is reused.
         */
        private val defaultTopBar = binding.viewTopBar.background
        private val defaultBottomBar = binding.viewBottomBar.background
        private val defaultInProgressText = binding.tvInProgress.text

        fun bind(task: Task) {
            binding.apply {
                // task.id is treated as the list position: the first step hides the connector
                // above it and the last step hides the one below it.
                viewTopBar.visibility = if (task.id > 0) View.VISIBLE else View.GONE
                viewBottomBar.visibility =
                    if (task.id < (this@TaskAdapter.itemCount - 1)) View.VISIBLE else View.GONE
                tvTitle.text = task.title
                viewTopBar.background = defaultTopBar
                viewBottomBar.background = defaultBottomBar
                tvInProgress.text = defaultInProgressText
                // Numbers are shown one-based, so id 0 reads 1.
                layoutCircleStep.tvNumberLabel.text = "${task.id + 1}"
                layoutCircleStep.clPendingContainer.visibility = View.VISIBLE
                layoutCircleStep.tvPendingNumberLabel.text = "${task.id + 1}"

                // The three flag blocks run in this order and each one overrides visibilities set
                // before it, so failed beats completed and completed beats in progress.
                if (task.inProgress) {
                    viewTopBar.setBackgroundResource(R.color.black_or_white)
                    tvInProgress.visibility = View.VISIBLE
                    tvPending.visibility = View.GONE
                    layoutCircleStep.clCompleteContainer.visibility = View.GONE
                    layoutCircleStep.clPendingContainer.invisible()
                    layoutCircleStep.clInProgressContainer.visibility = View.VISIBLE
                    // The step with id 3 shows two strings joined by a bullet instead of the
                    // layout's default in-progress text.
                    if (task.id == 3) {
                        val color = ContextCompat.getColor(root.context, R.color.red)
                        val line1 = root.context.getString(R.string.process_running)
                        val line2 = root.context.getString(R.string.caution_hot_water)
                        val string = SpannableStringBuilder()
                            .append(line1)
                            .append(" • ")
                        // Only the caution text is coloured
                        val start = string.length
                        string.append(line2)
                        string.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            string.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvInProgress.text = string
                    }
                } else {
                    tvInProgress.visibility = View.GONE
                    tvPending.visibility = View.VISIBLE
                    layoutCircleStep.clCompleteContainer.visibility = View.VISIBLE
                    layoutCircleStep.clInProgressContainer.visibility = View.GONE
                }

                // A completed step switches its lower connector to the same colour the in-progress
                // block gives the upper one.
                if (task.completed) {
                    viewBottomBar.setBackgroundResource(R.color.black_or_white)
                    // Only a title exactly equal to Firmware gets its own completion text; both
                    // branches then call taskStatus.
                    if (task.title == "Firmware") {
                        tvComplete.setText(R.string.firmware_updated)
                        taskStatus(this)
                    } else
                        taskStatus(this)
                    tvComplete.visibility = View.VISIBLE
                    tvPending.visibility = View.GONE
                    tvInProgress.visibility = View.GONE
                    layoutCircleStep.clCompleteContainer.visibility = View.VISIBLE
                    layoutCircleStep.clPendingContainer.invisible()
                    layoutCircleStep.clInProgressContainer.visibility = View.GONE
                } else {
                    tvComplete.visibility = View.GONE
                    layoutCircleStep.clCompleteContainer.visibility = View.GONE
                }

                // A failed step hides every other status label and badge, whatever its other flags
                // say.
                if (task.failed) {
                    viewBottomBar.setBackgroundResource(R.color.black_or_white)
                    tvFailed.visibility = View.VISIBLE
                    tvComplete.visibility = View.GONE
                    tvPending.visibility = View.GONE
                    tvInProgress.visibility = View.GONE
                    layoutCircleStep.clFailedContainer.visibility = View.VISIBLE
                    layoutCircleStep.clCompleteContainer.visibility = View.GONE
                    layoutCircleStep.clPendingContainer.invisible()
                    layoutCircleStep.clInProgressContainer.visibility = View.GONE
                } else {
                    tvFailed.visibility = View.GONE
                    layoutCircleStep.clFailedContainer.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Applies the completed look: the completed label and badge are shown, the pending badge goes
     * through the invisible extension, and the in-progress views are hidden.
     */
    fun taskStatus(binding: LayoutStepCardBinding) {
        binding.apply {
            tvComplete.visibility = View.VISIBLE
            tvPending.visibility = View.GONE
            tvInProgress.visibility = View.GONE
            layoutCircleStep.clCompleteContainer.visibility = View.VISIBLE
            layoutCircleStep.clPendingContainer.invisible()
            layoutCircleStep.clInProgressContainer.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = LayoutStepCardBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return TaskViewHolder(binding)
    }

    /**
     * Binds straight from the shared list, so flag changes made by the setters appear once their
     * notify calls cause a rebind.
     */
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = list[position]
        holder.bind(task)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
