/*
 * Supplies spinner rows for a list of (key, label) pairs, showing the label with a colored dot
 * before it. getView and getDropDownView both go through createViewFromResource, so the closed
 * spinner and its open list draw rows the same way. The dot's tint comes from the key: "sleep"
 * gives gray_7, "away" gives orange, and any other key gives green.
 */
package com.brasaren.smartwater.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.brasaren.smartwater.R

class FloModesDropDownControlAdapter(
    context: Context,
    private val layoutResource: Int,
    private var list: MutableList<Pair<String, String>> = mutableListOf()
) :
    ArrayAdapter<Pair<String, String>>(context, layoutResource, list) {

    /**
     * Reads from the constructor list, which is the same list handed to ArrayAdapter.
     */
    override fun getItem(position: Int): Pair<String, String> = list[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Reuses a recycled row when one is given; the layout's root must be a TextView or the
        // cast fails.
        val view: TextView =
            convertView as TextView? ?: LayoutInflater.from(context).inflate(
                layoutResource,
                parent,
                false
            ) as TextView
        val drawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_notification_dot_green,
            null
        )
        // If the drawable can't be loaded, the row shows its text with no dot.
        if (drawable != null) {
            drawable.setTint(
                when (list[position].first) {
                    "sleep" -> context.resources.getColor(R.color.gray_7, null)
                    "away" -> context.resources.getColor(R.color.orange, null)
                    else -> context.resources.getColor(R.color.green, null)
                }
            )
        }
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        view.text = list[position].second
        return view
    }


}
