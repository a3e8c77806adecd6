/*
 * Shows a help bottom sheet. Its trouble chip opens the web view screen at a URL taken from string
 * resources, and its close icon dismisses the sheet. The view binding exists only from
 * onCreateView to onDestroyView, and the binding getter throws if it is used outside that span.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentMoreInformationVakBinding

class MoreInformationVakBottomModal : BottomSheetDialogFragment() {

    private var _binding: FragmentMoreInformationVakBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreInformationVakBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.chipHavingTrouble.setOnClickListener {
            val url = getString(R.string.more_information_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the inflated views be released while the fragment object
        // itself may stay alive.
        _binding = null
    }
}
