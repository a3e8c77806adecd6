/*
 * Shows the start screen of the Flo provisioning flow, opened either with or without `isSWS`.
 * Without `isSWS` it goes straight on to QR scanning. With it, the screen loads a localized list
 * of device models into a RecyclerView. Tapping a model stores its key, a fixed device type and
 * its display name on a view model scoped to the `prov_flo_nav` graph, then opens the QR scan
 * screen. Back leaves the whole flow and opens the device type list dialog.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.databinding.FragmentFloProvisioningLandingBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.provisioning.flo.adapters.FloDeviceListAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class FloProvisioningLandingFragment : Hilt_FloProvisioningLandingFragment() {
    private var _binding: FragmentFloProvisioningLandingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var floDeviceListAdapter: FloDeviceListAdapter
    /**
     * Scoped to the `prov_flo_nav` graph, so values written here stay readable by the other
     * screens in that graph until the graph is popped.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Pops the whole Flo graph, inclusive, before navigating, so the dialog does not open
            // on top of the provisioning screens.
            findNavController().popBackStack(R.id.prov_flo_nav, true)
            findNavController().navigate(R.id.deviceTypeListDialogFragment)
        }
    }
    private val args: FloProvisioningLandingFragmentArgs by navArgs()

    private val floDeviceListener = FloDeviceListAdapter.ItemClickListener { selected ->
        lifecycleScope.launch {
            // These three fields are the only hand-off of the selection; screens sharing the
            // graph-scoped view model read them.
            floProvViewModel.deviceModel = selected.key
            floProvViewModel.deviceType = "flo_device_v2"
            floProvViewModel.nickname = selected.longDisplay

            val action =
                FloProvisioningLandingFragmentDirections.actionFloProvisioningLandingFragmentToFloQrScanFragment(
                    args.isSWS
                )
            withContext(Dispatchers.Main) {
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts Back while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // This path runs in onCreate, before any view exists, and onViewCreated loads the list
        // only for `isSWS`, so this path never fetches it.
        if (!args.isSWS){
            val action =
                FloProvisioningLandingFragmentDirections.actionFloProvisioningLandingFragmentToFloQrScanFragmentFromHome(false)
            findNavController().safeNavigate(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentFloProvisioningLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (args.isSWS)
            loadListInformation()
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped so the RecyclerView does not keep the adapter
        // past the view's life.
        _binding?.rvContainer?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun loadListInformation() {
        lifecycleScope.launch {
            // French keeps its own code and every other language falls back to US English; for
            // example, a German device sends "en".
            val languageDisplay =
                if (Locale.getDefault().language == Locale.FRENCH.language) Locale.getDefault().language else Locale.US.language
            // Collection stops when the view drops below STARTED and restarts on return, which
            // calls getList again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                floProvViewModel.getList("device_model_flo_device_v2", languageDisplay)
                    .collect { result ->
                        binding.flProgressBar.visibility =
                            if (result is NetworkResult.Loading) View.VISIBLE else View.GONE
                        when (result) {
                            is NetworkResult.Success -> {
                                // A Success with null data leaves the current list as it was.
                                result.data?.let {
                                    setupRecyclerView(it)
                                }
                            }
                            is NetworkResult.Loading -> {

                            }
                            is NetworkResult.Error -> {
                                // Shows the snackbar only while a view is attached; otherwise the
                                // error is dropped silently.
                                view?.let {
                                    defaultSnackbar(getString(R.string.error_something_went_wrong),
                                        it
                                    )
                                }
                            }
                            else -> {
                                view?.let {
                                    defaultSnackbar(getString(R.string.error_something_went_wrong),
                                        it
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    fun setupRecyclerView(floList: FloList) {
        // Each Success builds a new adapter that replaces the previous one, along with its items.
        floDeviceListAdapter = FloDeviceListAdapter(floList.items, floDeviceListener)
        binding.apply {
            rvContainer.adapter = floDeviceListAdapter
            rvContainer.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
