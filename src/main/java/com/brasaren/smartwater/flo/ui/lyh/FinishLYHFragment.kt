package com.brasaren.smartwater.flo.ui.lyh

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentFinishLyhBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class FinishLYHFragment : Fragment() {
    private var _binding: FragmentFinishLyhBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    private val args by navArgs<FinishLYHFragmentArgs>()
    /**
     * Scoped to dfm_nav_graph, so every fragment in that graph shares this instance and the values
     * set on it below.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.lyh_navigation) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // touch floViewModel, whose lazy factory lambda reads it.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        _binding = FragmentFinishLyhBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()
        updateTextSize(binding.layoutHeader.tvHeader)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    private fun setupObservers() {
        // Continue stays disabled with the spinner shown until the device observer fires; an error
        // leaves it disabled.
        binding.flProgressBar.visibility = View.VISIBLE
        binding.btnContinue.isEnabled = false

        floViewModel.clientId = args.serialNumber
        floViewModel.deviceType = args.deviceType

        floViewModel.device.observe(viewLifecycleOwner) { device ->
            binding.tvNickname.text = device?.nickname ?: ""
            binding.btnContinue.isEnabled = true
            binding.flProgressBar.visibility = View.GONE
        }

        floViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.flProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        }

        floViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                binding.btnContinue.isEnabled = false
                binding.flProgressBar.visibility = View.GONE
                defaultSnackbar(getString(R.string.lyh_error_message), requireView())
            }
        }
    }

    private fun setupListeners() {
        binding.btnContinue.setOnClickListener {
            val action =
                FinishLYHFragmentDirections.actionFinishLYHFragmentToLyhSettingsFragment(
                    true,
                    "",
                    binding.tvNickname.text.toString(),
                    args.serialNumber,
                    args.deviceType,
                    "prv"
                )
            findNavController().safeNavigate(action)
        }
        binding.layoutHeader.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }
    private fun updateTextSize(textView: TextView) {
        // Wrapping must be allowed for auto-size to pick a smaller preset instead of scrolling one
        // long line.
        textView.setHorizontallyScrolling(false)
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.setAutoSizeTextTypeUniformWithPresetSizes(
            intArrayOf(10, 12, 14, 20, 40), TypedValue.COMPLEX_UNIT_SP
        )
    }
}
