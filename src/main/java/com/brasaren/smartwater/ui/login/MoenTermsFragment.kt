/*
 * Shows the terms of use in a WebView and loads the agreementTermsUrl of each value that
 * MoenTermsViewModel.termsOfUse emits. The WebView gets a transparent background and, where the
 * WebView supports it, algorithmic darkening, so the page follows the app's dark theme. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.brasaren.smartwater.databinding.FragmentTermsAndConditionsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through the generated base class. viewModels() scopes the view
 * model to this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class MoenTermsFragment : Hilt_MoenTermsFragment() {

    private var _binding: FragmentTermsAndConditionsBinding? = null

    // This property is only valid between onCreateView
    // and onDestroyView.
    private val binding get() = _binding!!

    private val moenTermsViewModel: MoenTermsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops before onDestroyView clears the
        // binding.
        moenTermsViewModel.termsOfUse.observe(viewLifecycleOwner) {
            binding.wvTerms.loadUrl(it.agreementTermsUrl)
        }

        binding.wvTerms.setBackgroundColor(Color.TRANSPARENT)

        // setAlgorithmicDarkeningAllowed may be called only when the installed WebView reports the
        // ALGORITHMIC_DARKENING feature.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.wvTerms.settings, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
