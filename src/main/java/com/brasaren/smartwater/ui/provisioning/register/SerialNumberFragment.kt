/*
 * Collects a device serial number during provisioning. Each edit is checked by a screen-scoped
 * view model, and its form state enables or disables the next button. Pressing next sends the text
 * to setSku on a view model shared across the provisioning navigation graph. The returned result
 * drives loading, error and default views, and on success moves on to the warranty step. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.databinding.FragmentSerialNumberBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SerialNumberFragment : Hilt_SerialNumberFragment() {

    private var _binding: FragmentSerialNumberBinding? = null
    /**
     * Throws a NullPointerException if read outside the view lifecycle, for example after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!
    private val viewModel: SerialNumberViewModel by viewModels()
    /**
     * Scoped to the prov_navigation graph, so fields such as deviceType set on earlier screens in
     * that graph are visible here.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSerialNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputSerialNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                with(binding) {
                    // Any error left by a failed submit disappears as soon as the user edits the
                    // text.
                    inputLayoutSerialNumber.error = null
                }
                viewModel.formDataChanged(
                    text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        viewModel.formState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // isPage1Valid decides whether a submit is possible at all.
                fabNext.isEnabled = state.isPage1Valid
            }
        }

        with(binding) {
            chipBack.setOnClickListener {
                findNavController().popBackStack()
            }
            chipCantFindIt.setOnClickListener {
                // The help modal needs deviceType, so a tap does nothing until that field has been
                // initialized.
                if (baseViewModel.fields.isDeviceTypeInitialized()) {
                    val action = SerialNumberFragmentDirections.actionSerialNumberFragmentToQrCodeHelpBottomModal(baseViewModel.fields.deviceType)
                    findNavController().navigate(action)
                }
            }
            fabNext.setOnClickListener {
                with(baseViewModel) {
                    // setSku returns a LiveData whose status moves through LOADING to SUCCESS or
                    // ERROR. It is observed for the life of this view.
                    val data = this.setSku(binding.inputSerialNumber.text.toString())
                    data.observe(viewLifecycleOwner) { response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                showDefaultView()
                                // Popping to this fragment without including it removes any
                                // destinations above it before moving to the warranty screen.
                                findNavController().popBackStack(R.id.serialNumberFragment, false)
                                val action =
                                    SerialNumberFragmentDirections.actionSerialNumberFragmentToDeviceWarrantyFragment()
                                findNavController().navigate(action)
                            }
                            Status.LOADING -> showLoadingView()
                            Status.ERROR -> showErrorMessage()
                        }
                    }
                }
            }
        }
    }

    private fun showDefaultView() {
        with(binding) {
            progress.visibility = View.GONE
            inputLayoutSerialNumber.error = null
            fabNext.setImageResource(R.drawable.ic_arrow_right)
        }
    }

    private fun showLoadingView() {
        with(binding) {
            progress.visibility = View.VISIBLE
            fabNext.setImageDrawable(null)
            // Disabling here stops repeated submits while a request is in flight. Only the form
            // state observer turns the button back on.
            fabNext.isEnabled = false
        }
    }

    private fun showErrorMessage() {
        with(binding) {
            inputLayoutSerialNumber.error =
                getString(R.string.invalid_serial_number_error)
            progress.visibility = View.GONE
            fabNext.setImageResource(R.drawable.ic_arrow_right)
            // Re-applies the current form validity to the button, which the loading view had
            // disabled.
            viewModel.formState.observe(viewLifecycleOwner) { state ->
                with(binding) {
                    fabNext.isEnabled = state.isPage1Valid
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
