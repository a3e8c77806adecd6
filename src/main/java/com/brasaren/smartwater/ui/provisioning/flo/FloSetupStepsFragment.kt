/*
 * Shows the list of setup steps for a device in the flo provisioning flow, with a different layout
 * for each of the two device kinds selected by the isSWS navigation argument. onCreateView
 * inflates the binding, onViewCreated fills the screen through uiInitialization and wires the
 * register button, and onDestroyView releases the binding. The view model is shared across the
 * prov_flo_nav graph, so this screen reads nickname and secrets stored there by earlier screens.
 * On the non-SWS path it also fetches a list and writes deviceModel, deviceType and nickname back
 * for later screens.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.databinding.FragmentFloSetupStepsBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FloSetupStepsFragment : Hilt_FloSetupStepsFragment() {

    private var _binding: FragmentFloSetupStepsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the coroutine code below uses
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!
    private val args: FloSetupStepsFragmentArgs by navArgs()
    /**
     * One instance serves every destination in prov_flo_nav while that graph is on the back stack,
     * which is how values pass between the provisioning screens.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloSetupStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiInitialization(
            isSWS = args.isSWS
        )

        binding.btnRegisterDevice.setOnClickListener {
            // The shared view model keeps what this screen set, so the warranty screen can read
            // it.
            findNavController().navigate(FloSetupStepsFragmentDirections.actionFloSetupStepsToFloDeviceWarranty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so view references are dropped
        // here.
        _binding = null
    }

    private fun uiInitialization(
        isSWS: Boolean
    ) {
        // All five rows expose the same tvNumber, tvTitle and tvSuffix views, so numbers, titles
        // and suffixes are filled in code.
        binding.layoutStepList.layoutStepOne.tvNumber.text = NUM_1
        binding.layoutStepList.layoutStepTwo.tvNumber.text = NUM_2
        binding.layoutStepList.layoutStepThree.tvNumber.text = NUM_3
        binding.layoutStepList.layoutStepFour.tvNumber.text = NUM_4
        binding.layoutStepList.layoutStepFive.tvNumber.text = NUM_5

        // The SWS path shows four rows and hides row five; the other path shows three rows and
        // hides rows four and five.
        if (isSWS) {
            binding.ivDeviceIcon.setImageResource(R.drawable.ic_device_flo_shutoff)
            binding.tvDeviceName.text = floProvViewModel.nickname ?: ""
            binding.tvDeviceId.text = getString(R.string.device_id, floProvViewModel.swsSecrets?.macAddress ?: "")
            binding.layoutStepList.layoutStepFour.root.visibility = View.VISIBLE
            binding.layoutStepList.layoutStepFive.root.visibility = View.GONE

            binding.layoutStepList.layoutStepOne.tvTitle.text = getString(R.string.prov_flo_step_one)
            binding.layoutStepList.layoutStepTwo.tvTitle.text = getString(R.string.prov_flo_step_two)
            binding.layoutStepList.layoutStepThree.tvTitle.text = getString(R.string.prov_flo_step_three)
            binding.layoutStepList.layoutStepFour.tvTitle.text = getString(R.string.prov_flo_step_four)
            binding.layoutStepList.layoutStepFive.tvTitle.text = getString(R.string.prov_flo_step_five)

            // Suffixes are minute labels whose counts do not follow the row order: row one gets
            // alert_detail_minutes with "2" and row two gets it with "1".
            binding.layoutStepList.layoutStepOne.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_2)
            binding.layoutStepList.layoutStepTwo.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_1)
            binding.layoutStepList.layoutStepThree.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_3)
            binding.layoutStepList.layoutStepFour.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_3)
            binding.layoutStepList.layoutStepFive.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_3)
        } else {
            binding.ivDeviceIcon.setImageResource(R.drawable.ic_device_flo_detector)
            // tvDeviceName stays empty on this path until the list request succeeds and a default
            // nickname is set.
            binding.tvDeviceId.text = getString(R.string.device_serial_number, floProvViewModel.swdSecrets?.serialNumber ?: "")
            binding.layoutStepList.layoutStepFour.root.visibility = View.GONE
            binding.layoutStepList.layoutStepFive.root.visibility = View.GONE

            binding.layoutStepList.layoutStepOne.tvTitle.text = getString(R.string.prov_puk_step_one)
            binding.layoutStepList.layoutStepTwo.tvTitle.text = getString(R.string.prov_puk_step_two)
            binding.layoutStepList.layoutStepThree.tvTitle.text = getString(R.string.prov_puk_step_three)

            binding.layoutStepList.layoutStepOne.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_2)
            binding.layoutStepList.layoutStepTwo.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_4)
            binding.layoutStepList.layoutStepThree.tvSuffix.text = getString(R.string.alert_detail_minutes, NUM_3)

            // Only this path depends on a network request before the screen is complete.
            loadListInformation()
        }
    }

    private fun loadListInformation() {
        lifecycleScope.launch {
            // French devices get the French list, everything else falls back to US English
            val currentLocale =
                if (Locale.getDefault().language == Locale.FRENCH.language) {
                    Locale.getDefault().language
                } else {
                    Locale.US.language
                }
            val forms = floProvViewModel.getList(listType = "device_model_puck_oem",  lang = currentLocale)

            // lifecycleScope follows the fragment rather than its view, so results can arrive
            // after the view is gone. That is why the binding and view are reached only through
            // safe calls here.
            forms.collect { it ->
                _binding?.flProgressBar?.isVisible = it is NetworkResult.Loading
                when (it) {
                    is NetworkResult.Error -> view?.let { view ->
                        defaultSnackbar(
                            getString(R.string.error_something_went_wrong),
                            view,
                        )
                    }
                    is NetworkResult.Loading -> Unit
                    is NetworkResult.Success -> {
                        // A Success with null data changes nothing, so the device name stays
                        // empty. Otherwise the model key comes from the first item in the returned
                        // list.
                        it.data?.let { data ->
                            floProvViewModel.deviceModel = data.items.first().key
                            floProvViewModel.deviceType = "puck_oem"
                            floProvViewModel.nickname = getString(R.string.prov_puk_device_name_default)
                            _binding?.tvDeviceName?.text = floProvViewModel.nickname ?: ""
                            _binding?.flProgressBar?.isVisible = false
                        }
                    }
                    else -> view?.let { view ->
                        defaultSnackbar(
                            getString(R.string.error_something_went_wrong),
                            view,
                        )
                    }
                }
            }
        }
    }

    /**
     * These strings serve both as the step numbers and as the minute counts passed to
     * alert_detail_minutes.
     */
    companion object {
        private const val NUM_1 = "1"
        private const val NUM_2 = "2"
        private const val NUM_3 = "3"
        private const val NUM_4 = "4"
        private const val NUM_5 = "5"
    }
}
