/*
 * Shows PumpCapacity entries in a RecyclerView, one row per entry, each with a date and a
 * percentage. As a ListAdapter, it compares submitted lists through CapacityStormItemDiffCallback
 * to decide which rows change. onCreateViewHolder inflates a row through ViewHolder.from, and
 * onBindViewHolder passes the current item to bind, which formats it into that row.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.nab.data.PumpCapacity
import com.brasaren.smartwater.nab.databinding.LayoutListItemCapacityStormBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PumpCapacityListAdapter: ListAdapter<PumpCapacity, PumpCapacityListAdapter.ViewHolder>(CapacityStormItemDiffCallback()) {
  class ViewHolder private constructor(val binding: LayoutListItemCapacityStormBinding): RecyclerView.ViewHolder(binding.root){
    fun bind(item: PumpCapacity) {
      // The trailing Z is matched as a literal character, so the timestamp is read in the device's
      // default time zone.
      val sdfIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
      // Writes a month abbreviation, a two-digit day and the year, in the default locale's
      // language.
      val sdfOut = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
      val date = sdfIn.parse(item.day)

      if (date != null) {
        binding.stormItemDate.text = sdfOut.format(date)
      }
      // For example, a capacity of 75 is shown as "75%".
      binding.stormItemPercentage.text = item.capacity.toString() + "%"

      // In dark mode the text is always white. Only in light mode is warnColor used, and it must
      // be a string that Color.parseColor accepts, such as "#RRGGBB".
      val color = if(binding.root.isDarkMode()) Color.WHITE else Color.parseColor(item.warnColor)

      binding.stormItemPercentage.setTextColor(color)
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        // The parent is passed only for layout parameters. attachToParent is false because
        // RecyclerView attaches the row itself.
        val binding = LayoutListItemCapacityStormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(parent)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // getItem reads from the list most recently submitted to the adapter.
    holder.bind(getItem(position)!!)
  }
}
