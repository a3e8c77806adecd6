/*
 * Shows usage-history groups as expandable cards, and each card holds a nested list of child
 * events. setData replaces the groups, the metric flag and the unit suffix together, then redraws
 * every row. Tapping a card flips that group's selected flag, and its rebind either shows or hides
 * the nested list. A child tap goes to the shared UsageHistoryChildListener, which each nested
 * adapter receives.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.smartwater.R
import com.brasaren.smartwater.flo.databinding.ListItemUsageHistoryGroupViewBinding
import com.brasaren.smartwater.flo.extensions.roundedWaterUsage
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryChildListener
import com.brasaren.smartwater.flo.ui.usagehistory.models.DateFormatters
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryGroup

class UsageHistoryGroupAdapter(
  private var list: List<UsageHistoryGroup> = mutableListOf(),
  private var isMetric: Boolean = false,
  private var unitSuffix: String = "",
  private val dateFormatters: DateFormatters,
  private val usageHistoryChildListener: UsageHistoryChildListener
) : RecyclerView.Adapter<UsageHistoryGroupAdapter.ViewHolder>() {

  /**
   * The metric flag and the suffix apply to every row, so all rows are redrawn, not just the
   * changed ones.
   */
  fun setData(result: List<UsageHistoryGroup>, isMetric: Boolean, unitSuffix: String) {
    this.list = result
    this.isMetric = isMetric
    this.unitSuffix = unitSuffix
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemUsageHistoryGroupViewBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )

    return ViewHolder(
      binding,
      dateFormatters,
      usageHistoryChildListener
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = list[position]
    holder.bind(item, this.isMetric, this.unitSuffix, list)

    // Toggling the flag on the group itself keeps the expanded state when the row is rebound after
    // scrolling.
    holder.itemView.setOnClickListener {
      list[position].selected = !item.selected
      notifyItemChanged(position)
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  class ViewHolder (
    private val binding: ListItemUsageHistoryGroupViewBinding,
    private val dateFormatters: DateFormatters,
    private val usageHistoryChildListener: UsageHistoryChildListener,
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds a new child adapter on each bind, so the nested list always shows this group's
     * current children.
     */
    fun bind(result: UsageHistoryGroup, isMetric: Boolean, unitSuffix: String, list: List<UsageHistoryGroup>) {
      val adapter = UserHistoryChildAdapter(dateFormatters = dateFormatters, usageHistoryChildListener = usageHistoryChildListener)
      adapter.setData(result.list, isMetric, unitSuffix)
      binding.rcvUsageHistoryChild.adapter = adapter
      binding.rcvUsageHistoryChild.setHasFixedSize(true)
      // The usage value is rounded through roundedWaterUsage using the metric flag. The suffix
      // passed to setData is then added after a space.
      val displayUsageValue = "${result.gal.roundedWaterUsage(isMetric)} $unitSuffix"
      val eventTitle = "${result.heading} \u2022"
      // Chooses the plural form from the events count, which also fills the string's placeholder.
      val event = binding.root.resources.getQuantityString(R.plurals.events,  result.events, result.events)

      binding.tvValue.text = displayUsageValue
      binding.tvTitle.text = eventTitle
      binding.tvEvent.text = event
      // The whole group list goes to percentage along with this group, and its result becomes the
      // bar's progress.
      binding.pbValue.progress = result.percentage(list)
      // Each listed group id has its own icon, and 600 and 602 share one. Any id not listed gets
      // the faucet icon.
      val drawable = when(result.id) {
        101 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_warning)
        102 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_alarm)
        200 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_clock)
        300 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dishwasher)
        400 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_drop)
        701 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lawn)
        900 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_leak)
        500 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_capacitance_pump)
        501 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_leak_pump)
        801 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_shower)
        802 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_sink)
        1001 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_washer)
        1002 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_toilet)
        600, 602 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_sprinkler)
        601 -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_shield)
        else ->  ContextCompat.getDrawable(binding.root.context, R.drawable.ic_faucet)
      }

      binding.ivIcon.setImageDrawable(drawable)
      // A collapsed group hides the child card and the heading and points the arrow at 0 degrees.
      // An expanded group shows them and turns the arrow to 180 degrees.
      if (!result.selected) {
        binding.cvUsageHistoryChild.visibility = View.GONE
        binding.tvTitleHeading.visibility = View.GONE
        binding.ivArrow.rotation = 0f
      } else {
        binding.cvUsageHistoryChild.visibility = View.VISIBLE
        binding.tvTitleHeading.visibility = View.VISIBLE
        binding.ivArrow.rotation = 180f
      }
    }
  }
}
