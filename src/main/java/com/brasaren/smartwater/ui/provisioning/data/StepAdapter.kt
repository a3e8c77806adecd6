/*
 * Shows a list of Step cards in a RecyclerView and reports clicks through one callback, whose
 * Boolean is true for the skip chip and false for the whole card. bind styles each card from the
 * step's selected and completed flags. setSelected changes those flags on the shared Step objects
 * and then asks for a redraw.
 */
package com.brasaren.smartwater.ui.provisioning.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.dpToPx
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.databinding.ListItemStepBinding

class StepAdapter(
    private var list: List<Step> = mutableListOf(),
    private val onClickCallback: ((isSkipClicked: Boolean, step: Step) -> Unit)?
) : RecyclerView.Adapter<StepAdapter.DeviceViewHolder>() {

    inner class DeviceViewHolder(private val binding: ListItemStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(step: Step) {
            binding.tvTitle.text = step.title
            binding.tvText.text = step.text
            // A card is enabled only for the current step or one already finished.
            binding.card.isEnabled = step.selected || step.completed

            when {
                // The skip chip shows only on the selected step that can be skipped, and tvSkip
                // also needs canSkipAlreadyInstalled.
                step.canSkipStep && step.selected -> {
                    binding.chipSkip.visibility = View.VISIBLE
                    if (!step.canSkipAlreadyInstalled)
                        binding.tvSkip.visibility = View.GONE
                    else
                        binding.tvSkip.visibility = View.VISIBLE
                }
                else -> {
                    binding.chipSkip.visibility = View.GONE
                    binding.tvSkip.visibility = View.GONE
                }
            }

            when {
                step.selected -> {
                    binding.card.alpha = 1.0f
                    binding.card.strokeColor = itemView.context.getColorFromAttr(R.attr.colorPrimary)
                }
                else -> {
                    binding.card.alpha = 0.5f
                    binding.card.strokeColor = itemView.context.getColorFromAttr(R.attr.colorOnBackground)
                }
            }

            when {
                // This runs after the selection block, so a completed step stays fully opaque even
                // when it is not selected.
                step.completed -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_check)
                    binding.card.strokeWidth = 0
                    binding.card.alpha = 1.0f
                }
                else -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_arrow_right)
                    binding.card.strokeWidth = dpToPx(2f).toInt()
                }
            }

            binding.chipSkip.setOnClickListener {
                onClickCallback?.invoke(true, step)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemStepBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val step = list[position]

        holder.bind(step)

        // A disabled item ignores taps, so only selected or completed steps call back with false.
        holder.itemView.isEnabled = step.selected || step.completed
        holder.itemView.setOnClickListener {
            onClickCallback?.invoke(false, step)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Marks index as the only selected step and every step before it as completed; for index 2,
     * steps 0 and 1 become completed. Completed flags are never cleared, and an index outside the
     * list throws.
     */
    fun setSelected(index: Int) {
        list.forEach {
            it.selected = false
        }

        list[index].selected = true

        for(stepIndex in 0 until index) {
            list[stepIndex].completed = true
        }

        // Only positions 0 to index are redrawn, so a step after index that was selected before
        // keeps its old look.
        notifyItemRangeChanged(0, index+1)
    }
}
