/*
 * Bottom sheet that lists device types for the user to pick one to add. Tapping a plain type
 * navigates straight to base provisioning with its type code. The two Flo types first ask the
 * shared view model for the Flo account status, then route to Flo provisioning or to account
 * creation depending on the result. The close icon opens a confirmation sheet; stopping there
 * returns to the add device or location sheet when this was opened from quick add, or otherwise
 * just dismisses.
 */
package com.brasaren.smartwater.ui.devices

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentItemListDialogListDialogBinding
import com.brasaren.smartwater.databinding.FragmentItemListDialogListDialogItemBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setFullScreen
import com.brasaren.smartwater.ui.settings.MyHomeViewModel

class DeviceTypeListDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentItemListDialogListDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws IllegalStateException
     * if a click or observer reaches it outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    private val args: DeviceTypeListDialogFragmentArgs by navArgs()
    /**
     * Scoped to the main_navigation graph, so the same instance and its floLinkingUiState outlive
     * this dialog and are shared with other destinations that use that scope.
     */
    private val viewModel: MyHomeViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return setFullScreen(requireContext(), theme)
    }

    override fun getTheme() = R.style.CustomAlertFilterBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Flo devices ("puk", "flo") need a linked Flo account before provisioning
        val deviceTypeAdapter = DeviceTypeAdapter { type ->
            if (type == "puk" || type == "flo") {
                // The flag becomes isSWS for the next screens: true only for "flo", false for
                // "puk".
                checkFloAccountStatus(type == "flo")
            } else {
                // Reached for "vak", "nab" and "hyd", whose code goes unchanged as the
                // provisioning type argument.
                val action =
                    DeviceTypeListDialogFragmentDirections.actionDeviceTypeListDialogFragmentToBaseProvisioningFragment(
                        type
                    )
                findNavController().safeNavigate(
                    action
                )
            }
        }

        with(binding) {
            ivClose.setOnClickListener {
                showExitDialog()
            }

            list.adapter = deviceTypeAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by this fragment.
        _binding = null
    }

    private fun checkFloAccountStatus(isSWS: Boolean) {
        // The observer is registered before the fetch below starts, so the loading and result
        // updates that fetch produces reach it. A state already held before the fetch starts is
        // not acted on, and only the observer for the latest tap stays registered.
        var fetchStarted = false
        viewModel.floLinkingUiState.removeObservers(viewLifecycleOwner)
        // Each emission updates the progress overlay first, so a null state or any non-loading
        // state hides it.
        viewModel.floLinkingUiState.observe(viewLifecycleOwner) { floLinkingUiState ->
            binding.flProgressBar.isVisible = floLinkingUiState?.isLoading == true

            // Null never passes this check, and loading states only toggle the spinner; navigation
            // waits for a finished fetch.
            if (fetchStarted && floLinkingUiState?.isLoading == false) {
                // Linked means a non-empty username and no error message; for example, a username
                // with an error message still goes to account creation.
                if (!floLinkingUiState.floUsername.isNullOrEmpty() && floLinkingUiState.errorMessage.isNullOrEmpty()) {
                    val action =
                        DeviceTypeListDialogFragmentDirections.actionDeviceTypeListDialogFragmentToFloProvisioningFragment(
                            isSWS
                        )
                    findNavController().safeNavigate(
                        action
                    )
                } else {
                    // Carries the screen title, the same isSWS flag and two fixed true flags to
                    // the account creation screen.
                    val action =
                        DeviceTypeListDialogFragmentDirections.actionDeviceTypeListDialogFragmentToFloCreateAccountFragment(
                            getString(R.string.prov_flo_create_account_title),
                            isSWS,
                            true,
                            true
                        )
                    findNavController().safeNavigate(action)
                }
            }
        }
        fetchStarted = true
        viewModel.getFloAccountSyncStatus()
    }

    private fun showExitDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.are_you_sure_title))
            .message(getString(R.string.cancel_learn_your_home_message))
            .primary(getString(R.string.continue_adding_device_action))
            .secondary(getString(R.string.stop_adding_device_action)) {
                // navigateUp pops this dialog first, so the second navigate starts from the screen
                // below it and opens the add device or location sheet there.
                if (args.isFromQuickAdd) {
                    findNavController().navigateUp()
                    findNavController().navigate(R.id.addDeviceOrLocationBottomSheet)
                } else
                    dismiss()
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            .displayCloseButton(true).build().show(childFragmentManager, "stop-adding-device")
    }

    private inner class DeviceTypeAdapter(private val onClickCallback: (String) -> Unit) :
        RecyclerView.Adapter<ViewHolder>() {
        /**
         * types, icons and the names read from device_list_product_names are parallel by index, so
         * reordering one requires reordering the others; getItemCount uses types.size, so names
         * and icons need at least as many entries.
         */
        var types = arrayListOf("vak", "nab", "hyd", "flo", "puk")
        val resId = R.array.device_list_product_names
        val icons = listOf(
            R.drawable.ic_device_faucet,
            R.drawable.ic_device_naboo,
            R.drawable.ic_device_hydra,
            R.drawable.ic_device_flo_shutoff,
            R.drawable.ic_device_flo_detector,
        )

        /**
         * Read when the adapter is built in onViewCreated, when the fragment has a context, so
         * requireContext does not throw.
         */
        val names = ArrayList(requireContext().resources.getStringArray(resId).toMutableList())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentItemListDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            if (position >= types.size) {
                return
            }
            holder.text.text = names[position]
            holder.deviceImage.setImageResource(icons[position])
            // The click sends the code for this row, for example position 3 sends "flo", which
            // takes the account check path.
            holder.itemView.setOnClickListener { onClickCallback.invoke(types[position]) }

        }

        override fun getItemCount() = types.size

    }

    /**
     * Caches the row's label and icon views so onBindViewHolder sets them without repeated
     * lookups.
     */
    private inner class ViewHolder(binding: FragmentItemListDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val text = binding.tvDeviceType
        val deviceImage = binding.ivDeviceType
    }
}
