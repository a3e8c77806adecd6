/*
 * Runs a multi-step instruction screen in the Flo provisioning navigation graph, drawing one of
 * four steps in a single layout by switching card visibility, texts, image and progress.
 * onViewCreated copies the nav arguments into the graph-scoped FloProvisioningViewModel (settings
 * flags, pairing data parsed with Gson, device type) and picks the first step. setView records the
 * step in currentStep and redraws it. The stepper's Back and Next buttons go through onBackCall
 * and onNextCall, which either call setView for another step, pop the back stack or navigate to
 * the AP connection screen. currentStep belongs to the fragment instance, not its view, so a
 * recreated view shows the same step.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.databinding.FragmentFloInstructionsBinding
import com.brasaren.smartwater.extensions.underline
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloInstructionsFragment : Hilt_FloInstructionsFragment() {

    private var _binding: FragmentFloInstructionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the prov_flo_nav graph, so the flags, secrets and deviceType set here stay
     * available to the other destinations of that graph.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }
    private val args: FloInstructionsFragmentArgs by navArgs()

    /**
     * Null until the first setView call. It is kept across view destruction, so onViewCreated and
     * onResume reuse it before falling back to a default step.
     */
    private var currentStep: Step? = null

    /**
     * UPDATE_STEP_ONE is chosen only in onViewCreated for a non-SWS firmware update started from
     * settings.
     */
    private enum class Step {
        INST_STEP_ONE,
        INST_STEP_TWO,
        INST_STEP_THREE,
        UPDATE_STEP_ONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        floProvViewModel.isFromSettings = args.isFromWifiSettings
        // True only when all three hold. For example, isFirmwareUpdate=true,
        // isFromWifiSettings=true and isSWS=true gives false, so the SWS branch below runs instead
        // of the update step.
        floProvViewModel.isFirmwareUpdateFromSettings = args.isFirmwareUpdate &&
                args.isFromWifiSettings && !args.isSWS

        // Order matters: the settings flags from args win over floProvViewModel.isSWS(), so a
        // settings entry never starts at step one.
        when {

            (floProvViewModel.isFromSettings) -> {
                if (args.isSWS) {
                    // The pairing JSON is read as a valve response for SWS and as a detector
                    // response in the other two settings branches.
                    floProvViewModel.swsSecrets =
                        Gson().fromJson(args.pairingData, FloValvePairInitResponse::class.java)
                    floProvViewModel.deviceType = "flo_device_v2"
                    // An SWS device entering from settings skips steps one and two, and Back on
                    // step three then pops this screen.
                    setView(currentStep ?: Step.INST_STEP_THREE)
                } else if (floProvViewModel.isFirmwareUpdateFromSettings) {
                    floProvViewModel.swdSecrets =
                        Gson().fromJson(args.pairingData, FloDetectorPairInitResponse::class.java)
                    floProvViewModel.deviceType = "puck_oem"
                    setView(currentStep ?: Step.UPDATE_STEP_ONE)
                } else {
                    floProvViewModel.swdSecrets =
                        Gson().fromJson(args.pairingData, FloDetectorPairInitResponse::class.java)
                    floProvViewModel.deviceType = "puck_oem"
                    setView(currentStep ?: Step.INST_STEP_TWO)
                }
            }

            (floProvViewModel.isSWS()) -> {
                // A fresh SWS flow starts at step one; a fresh flow of any other kind starts at
                // step two.
                setView(currentStep ?: Step.INST_STEP_ONE)
            }

            else -> {
                setView(currentStep ?: Step.INST_STEP_TWO)
            }
        }

        setupListeners()

        // Runs on every onViewCreated, including when the view is recreated after returning to
        // this screen.
        floProvViewModel.callLocations()
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the stored step on resume. It does nothing while currentStep is still null.
        currentStep?.let { setView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    //region LISTENERS

    private fun setupListeners() = with(binding) {
        tvInstallationLink.setOnClickListener {
            val url = getString(R.string.prov_flo_inst_step_one_link)

            val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(directions)
        }

        // The isPressed check means only user taps change Next. The listener also fires when
        // onBackCall clears the boxes in code, but the button is not pressed then, so it is
        // ignored. Next is enabled only while both boxes are checked.
        cbInstTwoCheckOne.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                layoutStepper.btnNext.isEnabled = isChecked && binding.cbInstTwoCheckTwo.isChecked
            }
        }
        cbInstTwoCheckTwo.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                layoutStepper.btnNext.isEnabled = isChecked && binding.cbInstTwoCheckOne.isChecked
            }
        }

        layoutStepper.btnNext.setOnClickListener { onNextCall() }
        layoutStepper.btnBack.setOnClickListener { onBackCall() }
    }

    private fun onBackCall() {
        Timber.d("onBackCall():: currentStep: $currentStep")
        when (currentStep) {
            Step.INST_STEP_ONE -> {
                // Clears the location status before leaving the flow from its first SWS step.
                floProvViewModel.resetFloLocationStatus()
                findNavController().popBackStack()
            }
            Step.INST_STEP_TWO -> {
                // For SWS, Back from step two goes to step one and unchecks both boxes, so Next
                // starts out disabled when step two is shown again.
                if (floProvViewModel.isSWS()) {
                    setView(Step.INST_STEP_ONE)

                    // reset checkboxes
                    binding.cbInstTwoCheckOne.isChecked = false
                    binding.cbInstTwoCheckTwo.isChecked = false
                } else {
                    // Outside settings, leaving from step two also clears the location status;
                    // from settings it is kept.
                    if (!floProvViewModel.isFromSettings) floProvViewModel.resetFloLocationStatus()
                    findNavController().popBackStack()
                }
            }
            Step.INST_STEP_THREE -> {
                // From settings, step three is the first step shown, so Back leaves the screen
                // instead of going to step two.
                if (floProvViewModel.isFromSettings) findNavController().popBackStack()
                else setView(Step.INST_STEP_TWO)
            }
            else -> {
                // Covers UPDATE_STEP_ONE and a null step.
                findNavController().popBackStack()
            }
        }
    }

    private fun onNextCall() {
        Timber.d("onNextCall():: currentStep: $currentStep")
        when (currentStep) {
            Step.INST_STEP_ONE -> setView(Step.INST_STEP_TWO)
            Step.INST_STEP_TWO -> {
                // In the SWS layout Next stays disabled until both boxes are checked, so the else
                // branch is the path for non-SWS step two, which goes straight to AP connection.
                if (floProvViewModel.isSWS() && binding.cbInstTwoCheckOne.isChecked && binding.cbInstTwoCheckTwo.isChecked) {
                    setView(Step.INST_STEP_THREE)
                } else {
                    findNavController().navigate(FloInstructionsFragmentDirections.actionFloInstructionsToFloApConnectionFragment())
                }
            }
            Step.INST_STEP_THREE -> findNavController().navigate(FloInstructionsFragmentDirections.actionFloInstructionsToFloApConnectionFragment())
            // Passes true to the action. The other Next paths use the action without an argument.
            Step.UPDATE_STEP_ONE -> findNavController().navigate(
                FloInstructionsFragmentDirections.actionFloInstructionsToFloApConnectionFragment(
                    true
                )
            )
            null -> Unit
        }
    }

    //endregion

    //region SET VIEW

    private fun setView(newStep: Step) = with(binding) {
        // Set first so the Back and Next handlers and onResume act on the step now shown.
        currentStep = newStep

        // Segments are set before any setProgress call in the branches below.
        layoutStepper.pbSegment.setSegments(getSegments())

        when (newStep) {
            Step.INST_STEP_ONE -> {
                setToolbarTitle(getString(R.string.prov_flo_inst_install_title))

                cvStepOne.isVisible = true
                cvStepTwo.isVisible = false
                llStepThree.isVisible = false

                tvInstallationLink.underline()
                ivInstruction.setImageResource(R.drawable.flo_installed_device)

                layoutStepper.btnNext.text = getString(R.string.prov_flo_go_to_step_three)
                layoutStepper.btnNext.isEnabled = true

                // Each step uses a fixed progress value: 21 here, 41 or 33 for step two, 0, 10 or
                // 44 for step three, and 41 for the update step.
                layoutStepper.pbSegment.setProgress(21)
            }

            Step.INST_STEP_TWO -> {
                setToolbarTitle(getString(R.string.device_registration_prepare_device_title))

                val isSWS = floProvViewModel.isSWS()

                cvStepOne.isVisible = false
                // cvStepTwo holds the SWS checklist; llStepThree holds the numbered sub-steps
                // reused by the non-SWS path.
                cvStepTwo.isVisible = isSWS
                llStepThree.isVisible = !isSWS

                val progress = if (isSWS) {
                    ivInstruction.setImageResource(R.drawable.flo_device_supply)

                    cbInstTwoCheckOne.text = getString(R.string.prov_flo_inst_step_two_check_one)
                    cbInstTwoCheckTwo.text = getString(R.string.prov_flo_inst_step_two_check_two)
                    tvInstTwoCheckOneSub.isVisible = true

                    // Reads the current box state, so returning to step two with both boxes still
                    // checked keeps Next enabled.
                    val isBothChecked = cbInstTwoCheckOne.isChecked && binding.cbInstTwoCheckTwo.isChecked
                    layoutStepper.btnNext.isEnabled = isBothChecked

                    41
                } else {
                    // Non-SWS step two shows the same three numbered firmware texts as
                    // UPDATE_STEP_ONE, with different progress and Next target.
                    cvStepThreePointOne.isVisible = true

                    ivInstruction.setImageResource(R.drawable.puk_device_interior)
                    tvStepThreePointOne.text = getString(R.string.prov_flo_firmware_update_turn_device_to_open, 1)
                    tvStepThreePointTwo.text = getString(R.string.prov_flo_firmware_update_remove_pull_tab, 2)
                    tvStepThreePointThree.text = getString(R.string.prov_flo_firmware_update_confirm_device, 3)

                    layoutStepper.btnNext.isEnabled = true

                    layoutStepper.pbSegment.setSegments(getSegments())
                    layoutStepper.pbSegment.setProgress(55)

                    33
                }

                layoutStepper.btnNext.text = getString(R.string.action_continue)
                layoutStepper.btnBack.isVisible = true

                layoutStepper.pbSegment.setSegments(getSegments())
                layoutStepper.pbSegment.setProgress(progress)
            }

            Step.INST_STEP_THREE -> {
                cvStepOne.isVisible = false
                cvStepTwo.isVisible = false
                llStepThree.isVisible = true

                // Three variants. Settings with firmware update gives progress 0 and three
                // numbered items. Settings alone gives 10, hides the first item and numbers the
                // others 1 and 2. A fresh flow gives 44 with all three items.
                val progress = if (floProvViewModel.isFromSettings && args.isFirmwareUpdate) {
                    setToolbarTitle(getString(R.string.device_registration_prepare_device_title))

                    cvStepThreePointOne.isVisible = true

                    tvStepThreePointOne.text =
                        getString(R.string.prov_flo_inst_step_three_sub_one, 1)
                    tvStepThreePointTwo.text =
                        getString(R.string.prov_flo_inst_step_three_sub_two, 2)
                    tvStepThreePointThree.text =
                        getString(R.string.prov_flo_inst_step_three_sub_three, 3)

                    0
                } else if (floProvViewModel.isFromSettings) {
                    setToolbarTitle(getString(R.string.prov_flo_pairing_connect_title))

                    cvStepThreePointOne.isVisible = false

                    // The remaining items are renumbered so that the visible list reads 1 and 2.
                    tvStepThreePointTwo.text =
                        getString(R.string.prov_flo_inst_step_three_sub_two, 1)
                    tvStepThreePointThree.text =
                        getString(R.string.prov_flo_inst_step_three_sub_three, 2)

                    10
                } else {
                    setToolbarTitle(getString(R.string.device_registration_prepare_device_title))

                    cvStepThreePointOne.isVisible = true

                    tvStepThreePointOne.text =
                        getString(R.string.prov_flo_inst_step_three_sub_one, 1)
                    tvStepThreePointTwo.text =
                        getString(R.string.prov_flo_inst_step_three_sub_two, 2)
                    tvStepThreePointThree.text =
                        getString(R.string.prov_flo_inst_step_three_sub_three, 3)

                    44
                }

                ivInstruction.setImageResource(R.drawable.reset_device_led_on)

                layoutStepper.btnNext.text = getString(R.string.action_continue)
                layoutStepper.btnNext.isEnabled = true
                // Back is hidden from settings because this step is the entry point there.
                layoutStepper.btnBack.isVisible = !floProvViewModel.isFromSettings

                layoutStepper.pbSegment.setProgress(progress)
            }

            // Reuses the llStepThree layout with firmware texts. Back stays visible, and
            // onBackCall pops the screen from this step.
            Step.UPDATE_STEP_ONE -> {
                cvStepOne.isVisible = false
                cvStepTwo.isVisible = false
                llStepThree.isVisible = true
                cvStepThreePointOne.isVisible = true

                setToolbarTitle(getString(R.string.device_registration_prepare_device_title))

                tvStepThreePointOne.text = getString(R.string.prov_flo_firmware_update_turn_device_to_open, 1)
                tvStepThreePointTwo.text = getString(R.string.prov_flo_firmware_update_remove_pull_tab, 2)
                tvStepThreePointThree.text = getString(R.string.prov_flo_firmware_update_confirm_device, 3)

                ivInstruction.setImageResource(R.drawable.puk_device_interior)

                layoutStepper.btnNext.text = getString(R.string.action_continue)
                layoutStepper.btnNext.isEnabled = true
                layoutStepper.btnBack.isVisible = true

                layoutStepper.pbSegment.setProgress(41)
            }
        }
    }

    //endregion
}
