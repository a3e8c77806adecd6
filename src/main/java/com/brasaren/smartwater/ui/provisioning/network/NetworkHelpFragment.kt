/*
 * Builds its view in code rather than from a layout: a padded TextView inside a ScrollView, so a
 * long list of tips can scroll.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.toBulletedList

/**
 * Help opened from the network list's menu: the troubleshooting tips, one bullet each.
 */
class NetworkHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16)
        val text = TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            // Each tip gets a trailing newline before the array is passed to toBulletedList, which
            // produces the shown text.
            text = resources.getStringArray(R.array.troubleshooting_help).map { it + "\n" }.toBulletedList()
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
