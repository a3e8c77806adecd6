/*
 * Shows a bottom sheet for a device that is not blinking. The close and confirm controls only
 * dismiss it. The more-info control dismisses it and then opens the solution-guide URL in the web
 * view screen through a global navigation action.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentDeviceNotBlinkingBinding

class DeviceNotBlinkingBottomModal : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeviceNotBlinkingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceNotBlinkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }

        binding.ivMore.setOnClickListener {
            dismiss()
            val url = getString(R.string.solution_guide_url_first_time)
            // Removes every double-quote character from the resource value, so a value stored with
            // surrounding quotes reaches the web view as a bare URL. A value without quotes passes
            // through unchanged.
            val parsedUrl = if (url.contains("\"")) url.replace("\"", "") else url

            val action =
                WebViewFragmentDirections.actionGlobalWebViewFragment(parsedUrl)
            findNavController().navigate(action)
        }
    }
}
