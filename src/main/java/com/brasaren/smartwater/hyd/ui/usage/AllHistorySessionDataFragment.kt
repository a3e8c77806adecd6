/*
 * Shows one device's watering history as a list that loads more pages as the user scrolls, and
 * opens an item's details on tap. onViewCreated builds the adapter and scroll listener, then
 * fetches the first page. getData asks the view model for the page at its lastEvaluatedKey, saves
 * the next key from each success, and appends that page's items. The key lives in the graph-scoped
 * view model and is cleared in onDestroyView, so each new view starts again from the first page.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WaterHistory
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.toWaterHistoryData
import com.brasaren.smartwater.hyd.databinding.FragmentAllHistorySessionDataBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import javax.inject.Inject

class AllHistorySessionDataFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UsageSessionDataViewModel>

    /**
     * Scoped to hydFragment, so this ViewModel and its lastEvaluatedKey outlive this
     * fragment's view and are shared across the graph's destinations.
     */
    private val usageSessionDataViewModel by navGraphViewModels<UsageSessionDataViewModel>(R.id.hydFragment) {
        viewModelFactory
    }

    private var _binding: FragmentAllHistorySessionDataBinding? = null
    // Key of the last page requested, so the same page is not requested twice
    private var requestedKey: String? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding
        get() = _binding!!
    private lateinit var usageSessionAdapter : UsageSessionAdapter
    private val args by navArgs<AllHistorySessionDataFragmentArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before the lazy view
        // model delegate can be read for the first time.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAllHistorySessionDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = WateringHistoryItemClickListener {
            // A tap passes the item's schedule name and its converted history data as arguments to
            // the details screen.
            findNavController().safeNavigate(
                AllHistorySessionDataFragmentDirections.actionAllHistorySessionDataFragmentToWateringHistoryItemDetailsFragment(
                    it.summary.scheduleName,
                    it.toWaterHistoryData()
                )
            )
        }
        // The adapter starts empty, and each loaded page is added to it through addData in
        // updateUI.
        usageSessionAdapter = UsageSessionAdapter(requireContext(), mutableListOf(), true, listener)
        binding.rvSessionData.adapter = usageSessionAdapter

        // The cast expects the RecyclerView's layout to already use a LinearLayoutManager; any
        // other manager throws ClassCastException.
        val layoutManager = binding.rvSessionData.layoutManager as LinearLayoutManager
        // Loads the next page once the last item is fully visible and more data is available
        binding.rvSessionData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null or empty key means no further page is known, so scrolling does nothing.
                if (usageSessionDataViewModel.lastEvaluatedKey.isNullOrEmpty()) return
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                // Example: after the first page returns key "k1", requestedKey is still null. When
                // the user scrolls down until the last item is fully visible, getData runs and
                // sets requestedKey to "k1". Later scroll events during that load see equal keys
                // and skip.
                if (usageSessionDataViewModel.lastEvaluatedKey != requestedKey && lastCompletelyVisibleItemPosition == usageSessionAdapter.itemCount - 1 && dy > 0) {
                    getData()
                }
            }
        })

        getData()
    }


    /**
     * Fetches water history data from the view model.
     */
    private fun getData() {
        // The key is recorded before the request, so scroll events that arrive while the page is
        // loading do not request it again.
        requestedKey = usageSessionDataViewModel.lastEvaluatedKey
        usageSessionDataViewModel.getWateringHistory(args.duid, usageSessionDataViewModel.lastEvaluatedKey, null).observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Error -> {
                    Timber.d("Error: getWaterHistory")
                    // On error the key is left as it is. Because requestedKey already equals it,
                    // scrolling will not retry that page.
                    FirebaseTracker().trackError("Error in getting water history: ${result.errorMessage}",
                        Bundle().apply {
                            putString("device_type", "HYD")
                        })
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: getWaterHistory")
                }

                is NetworkResult.Success -> {
                    Timber.d("getWateringHistory: ${result.data}")
                    // If the data or its key is absent, the key becomes null, and that stops
                    // further paging.
                    usageSessionDataViewModel.lastEvaluatedKey = (result.data)?.lastEvaluatedKey
                    // Sorting, newest start date first, applies only to this page's items before
                    // they are appended.
                    updateUI(result.data?.items?.sortedByDescending { it.summary.startDate } ?: emptyList())
                }
            }
        }
    }


    /**
     * Updates the UI with the provided list of water history data.
     */
    private fun updateUI(usage: List<WaterHistory>) {
        usageSessionAdapter.addData(usage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the key is cleared here; otherwise a new view would
        // start mid-way through the history.
        usageSessionDataViewModel.lastEvaluatedKey = null
        _binding = null
    }
}
