/*
 * Hosts the device provisioning checklist. It builds a numbered list of steps whose length depends
 * on the device type argument, shows the list in a RecyclerView through StepAdapter, and routes
 * each tap either to advancing the selection or to the destination that performs that step. The
 * selected step lives in the navigation-graph-scoped view model, and the adapter follows it
 * through an observer. Once the user has loaded, the checklist is shown and the reconnect
 * arguments may jump straight to network setup or leave the screen. Back presses are caught so
 * that the user is asked before leaving.
 */
package com.brasaren.smartwater.ui.provisioning

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.ProvisionFields
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.BaseProvisioningFragmentBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.provisioning.data.Step
import com.brasaren.smartwater.ui.provisioning.data.StepAdapter
import com.brasaren.smartwater.ui.provisioning.installation.InstallationActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class BaseProvisioningFragment : Hilt_BaseProvisioningFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment holds no views after its view is gone.
     */
    private var _binding: BaseProvisioningFragmentBinding? = null

    /**
     * Enabled from creation, so the default back behaviour is replaced by the exit confirmation
     * sheet.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitProvDialog()
        }
    }

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    internal val args: BaseProvisioningFragmentArgs by navArgs()
    /**
     * Scoped to the prov_navigation graph, so every fragment in that graph gets this same
     * instance, and its fields and step last while the graph stays on the back stack.
     */
    val viewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Copies the reconnect flag from the navigation arguments into the shared view model
        // before any view work.
        viewModel.setCameFromReconnect(args.isComingFromReconnect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BaseProvisioningFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val steps = createProvisioningSteps()

        // The callback receives a flag and the tapped step. True advances the selection, and false
        // opens the screen that carries out that step.
        val adapter = StepAdapter(steps) { direction, step ->

            Timber.w("${direction} ${step.id}")
            if (direction) {
                // Step ids equal list positions, so the last id is size minus one. For "vak" the
                // list has four steps, so going forward on id 3 leaves the screen, while for "hyd"
                // it posts 4.
                if (step.id == steps.size - 1) {
                    findNavController().navigateUp()
                } else {
                    // postValue delivers on the main thread later, so the highlighted row changes
                    // when the step observer runs, not at once.
                    viewModel.step.postValue(step.id + 1)
                }
            } else {
                when (step.id) {
                    0 -> navigateToRegisterDestination()
                    // Installation runs in a separate activity, so the selection moves on to step
                    // 2 as that activity starts rather than when it returns.
                    1 -> {
                        navigateToInstructionDestination()
                        viewModel.step.postValue(step.id + 1)
                    }
                    2 -> navigateToNetworkDestination()
                    3 -> {
                        // Step 3 differs per type. "vak" has only four steps, so its step 3 is
                        // smart-home setup, while "hyd" and "nab" open their own graphs.
                        when (args.deviceType) {
                            "vak" -> navigateToSmartHomeDestination()
                            "hyd" -> {
                                // Navigation waits for the device lookup. Only SUCCESS navigates
                                // and advances the step; every other status is only logged.
                                viewModel.getDevice().observe(viewLifecycleOwner) {
                                    when (it.status) {
                                        Status.SUCCESS -> {
                                            val device = it.data!!

                                            // The device's duid is passed when present, otherwise
                                            // its clientId.
                                            val directions =
                                                BaseProvisioningFragmentDirections.actionBaseProvisioningFragmentToHydLyhGraph(
                                                    device.duid ?: device.clientId,
                                                    PROVISION_DESTINATION,
                                                    null
                                                )

                                            findNavController().safeNavigate(directions)
                                            viewModel.step.postValue(step.id + 1)
                                        }
                                        else -> Timber.d("${it.status}")
                                    }
                                }
                            }
                            "nab" -> {
                                // Prefers the serial number already collected in the shared fields
                                // and falls back to the clientId argument. With neither, the step
                                // stays where it is.
                                val serialNumber = viewModel.fields.serialNumber ?: args.clientId
                                if (serialNumber != null) {
                                    val directions =
                                        BaseProvisioningFragmentDirections.actionBaseProvisioningFragmentToNabLyhNavigation(
                                            serialNumber,
                                            PROVISION_DESTINATION
                                        )
                                    findNavController().navigate(directions)
                                    viewModel.step.postValue(step.id + 1)
                                } else {
                                    Timber.d("SerialNumber not found")
                                }
                            }
                        }
                    }
                    // Step 4 exists only for "hyd" and "nab", where it is the smart-home step.
                    4 -> navigateToSmartHomeDestination()
                    else -> Timber.w("Not a valid step id ${step.id}")
                }
            }
        }

        binding.rvSteps.adapter = adapter
        // Keeps the highlighted row in sync with the shared step value, whichever code posts it.
        viewModel.step.observe(viewLifecycleOwner) {
            adapter.setSelected(it)
        }

        // Acts only on SUCCESS with non-null data. The username is stored before the reconnect
        // check runs, and the layout is made visible after it.
        viewModel.getUser().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) {
                result.data?.let { user ->
                    Timber.e("Username: ${user.username}")
                    viewModel.fields.username = user.username.orEmpty()
                    checkForReconnectArgs()
                    binding.layout.visibility = View.VISIBLE
                }
            }
        }
        // Runs on every view creation, so the shared fields carry the type from this screen's
        // arguments even before the user has loaded.
        viewModel.fields.deviceType = args.deviceType
    }

    /**
     * Builds the checklist from three common steps, then adds steps by device type. Any other type
     * keeps only the three. The first step starts selected, and only the installation step is
     * marked available.
     */
    private fun createProvisioningSteps(): List<Step> {
        val steps = mutableListOf(
            Step(
                0,
                getString(R.string.step_param, 1),
                getString(R.string.register_your_device),
                selected = true
            ),
            Step(
                1,
                getString(R.string.step_param, 2),
                getString(R.string.install_your_device),
                available = true,
                openable = true
            ),
            Step(
                2,
                getString(R.string.step_param, 3),
                getString(R.string.setup_network_connection),
            )
        )
        when(args.deviceType) {
            "hyd" -> {
                steps.addAll(arrayOf(
                    Step(
                        3,
                        getString(R.string.step_param, 4),
                        getString(R.string.learning_your_home_title),
                    ),
                    Step(
                        4,
                        getString(R.string.step_param, 5),
                        getString(R.string.connect_to_your_smart_home),
                        openable = true
                    )
                ))
            }
            "nab" -> {
                steps.addAll(arrayOf(
                    Step(
                        3,
                        getString(R.string.step_param, 4),
                        getString(R.string.learn_your_home),
                    ),
                    Step(
                        4,
                        getString(R.string.step_param, 5),
                        getString(R.string.connect_to_your_smart_home),
                        openable = true
                    )
                ))
            }
            "vak" -> {
                steps.add(
                    Step(
                        3,
                        getString(R.string.step_param, 4),
                        getString(R.string.connect_to_your_smart_home),
                        openable = true
                    )
                )
            }
        }
        return steps
    }

    /**
     * Called once a user has loaded. With no serial number stored and a clientId argument present,
     * the device details are taken from the arguments and the flow jumps to network setup. With a
     * serial number already stored and the reconnect flag set, this screen is popped instead. In
     * every other case nothing happens.
     */
    private fun checkForReconnectArgs() {
        // No serial number yet: take the device data from the args and go straight to network setup
        if (viewModel.fields.serialNumber.isNullOrEmpty()) {
            if (args.clientId != null) {
                Timber.e("Must be coming from a dfm")
                viewModel.fields.deviceType = args.deviceType
                viewModel.fields.nickname = args.nickname
                viewModel.fields.serialNumber = args.clientId
                navigateToNetworkDestination()
            }
        } else if (args.isComingFromReconnect){
            findNavController().popBackStack()
        }
    }

    /**
     * Opens the QR code screen for the listed types; any other type does nothing.
     */
    internal fun navigateToRegisterDestination() {
        when (args.deviceType) {
            "hyd",
            "vak",
            "nab",
            "flo" -> findNavController().navigate(R.id.action_baseProvisioningFragment_to_qrCodeFragment)
        }
    }

    /**
     * The intent is built first but started only for the listed types. When no SKU is stored, a
     * fixed default SKU is sent instead.
     */
    internal fun navigateToInstructionDestination() {
        val intent = Intent(requireContext(), InstallationActivity::class.java).apply {
            putExtra(InstallationActivity.EXTRA_SKU, viewModel.fields.sku ?: "192470")
            putExtra(InstallationActivity.EXTRA_DEVICE_TYPE, viewModel.fields.deviceType)
        }

        when (args.deviceType) {
            "ubm",
            "hyd",
            "vak",
            "nab",
            "flo" -> startActivity(intent)
        }
    }

    /**
     * Only "hyd", "nab" and "vak" reach the nested network graph; other types do nothing.
     */
    internal fun navigateToNetworkDestination() {
        when(args.deviceType) {
            "hyd",
            "nab",
            "vak" -> findNavController().navigate(R.id.action_baseProvisioningFragment_to_prov_network_navigation)
        }
    }

    internal fun navigateToSmartHomeDestination() {
        when(args.deviceType) {
            "hyd",
            "nab",
            "vak" -> {
                // The Google Assistant option is requested only for "vak".
                val directions =
                    BaseProvisioningFragmentDirections.actionBaseProvisioningFragmentToConnectSmartHomeFragment(
                        shouldShowGoogleAssistant = args.deviceType == "vak"
                    )
                findNavController().navigate(directions)
            }
            "flo",
            "ubm" -> {
                // "flo" and "ubm" have no smart-home destination, so the user is told and sent
                // back up the stack.
                requireContext().toast(getString(R.string.smart_home_flow_not_yet_configured))
                findNavController().navigateUp()
            }
        }
    }

    private fun showProgressDialog(fields: ProvisionFields) {
        val builder = AlertDialog.Builder(requireContext())
        val message = "Location: ${fields.location}" +
                "Room: ${fields.room}" +
                "Username: ${fields.username}" +
                "FederatedIdentity: ${fields.federatedIdentity}" +
                "Device Type: ${fields.deviceType}" +
                "Step: ${fields.step}" +
                "Task: ${fields.task}"
        builder.setMessage(
            getString(
                R.string.would_you_resume_where_you_left_progress,
                message
            )
        )
            .setCancelable(true)
            .setPositiveButton(getString(R.string.proceed)) { dialog, _ ->
                when (fields.task) {
                    0 -> navigateToRegisterDestination()
                    1 -> navigateToInstructionDestination()
                    3 -> navigateToNetworkDestination()
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.start_over)) { dialog, _ ->
                viewModel.clearProgress(fields)
                navigateToRegisterDestination()
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.continue_q))
        alert.show()
    }

    /**
     * Confirmation sheet shown on back press. Only the secondary action is given a handler here,
     * and that handler pops this screen.
     */
    private fun showExitProvDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.are_you_sure_title))
            .message(getString(R.string.cancel_learn_your_home_message))
            .primary(getString(R.string.continue_adding_device_action))
            .secondary(getString(R.string.stop_adding_device_action)) {
                findNavController().popBackStack()
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            .displayCloseButton(true)
            .build()
            .show(childFragmentManager, "stop-provisioning")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference, since the fragment can outlive its view.
        _binding = null
    }

    companion object {
        /**
         * Passed as the destination argument when the "hyd" and "nab" step 3 graphs are opened.
         */
        const val PROVISION_DESTINATION = "provision"
    }
}
