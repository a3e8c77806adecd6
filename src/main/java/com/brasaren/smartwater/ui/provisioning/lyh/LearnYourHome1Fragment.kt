package com.brasaren.smartwater.ui.provisioning.lyh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.ConnectivityLiveData
import com.brasaren.smartwater.databinding.FragmentLearnYourHome1Binding
import com.brasaren.smartwater.extensions.setSkuIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First fragment shown in the "Learn your Home" flow.
 *
 * The image is driven by the device type and sku passed in the arguments.
 */

@AndroidEntryPoint(Fragment::class)
class LearnYourHome1Fragment : Hilt_LearnYourHome1Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentLearnYourHome1Binding? = null
    private val binding get() = _binding!!

    /** Scoped to the nested-graph level. Gives us the same instance in all fragments of that graph */
    private val viewModel: LearnYourHomeViewModel by navGraphViewModels(R.id.vak_lyh_navigation) {
        // Same instance for every fragment in vak_lyh_navigation, kept while that graph stays on
        // the back stack.
        defaultViewModelProviderFactory
    }

    private val args: LearnYourHome1FragmentArgs by navArgs()

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearnYourHome1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the nav args into the shared view model so later fragments in this graph can read
        // them.
        viewModel.clientId = args.clientId
        viewModel.destination = args.destination

        configureFaucetImage()
        configureStartButton()
    }

    /** Enables the primary button if we are connected to the network (internet), otherwise, disables. */
    private fun configureStartButton() {
        val connectivityLiveData = ConnectivityLiveData(requireContext())

        // Tied to the view lifecycle so it stops before binding is cleared. Any status other than
        // "NETWORK_AVAILABLE" disables the button.
        connectivityLiveData.observe(this.viewLifecycleOwner) { isNetworkAvailable ->
            binding.chipStart.isEnabled = isNetworkAvailable == "NETWORK_AVAILABLE"
        }

        binding.chipStart.setOnClickListener {
            // goto the next fragment
            findNavController().navigate(R.id.action_learnYourHome1Fragment_to_learnYourHome2Fragment)
        }
    }

    /**
     * Set the image in our faucet/empty-state card
     */
    private fun configureFaucetImage() {
        val bundle = arguments
        // With arguments present but missing either key, the image stays as the layout sets it.
        if (bundle != null) {
            // shouldn't be null, but let's check..
            if (bundle.containsKey("deviceType") && bundle.containsKey("sku")) {
                // Throws if "deviceType" is present with a null value; sku may be null.
                val deviceType = bundle.getString("deviceType")!!
                val deviceSku = bundle.getString("sku")
                setSkuIcon(deviceType, deviceSku, binding.ivFaucet)
            }
        } else {
            // use default fallback image
            binding.ivFaucet.setImageResource(R.drawable.ic_device_faucet)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }


}
