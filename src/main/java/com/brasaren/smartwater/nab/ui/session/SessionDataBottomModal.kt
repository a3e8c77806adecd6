/*
 * Shows the session usage history for one device, whose duid comes from the navigation arguments,
 * in a list that loads more pages as the user scrolls. The fragment injects its services in
 * onCreate, and the nav-graph-scoped view model is built lazily from them. It then requests the
 * first page in onViewCreated and asks for the next page whenever the last row is fully visible.
 * Paging state lives in the view model's lastEvaluatedKey, which each successful response replaces
 * with its nextId. requestedKey stops the same key from being requested twice.
 */
package com.brasaren.smartwater.nab.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.NabSessionResponse
import com.brasaren.smartwater.nab.data.NabUsage
import com.brasaren.smartwater.nab.data.repositories.NabUsageHistoryRepository
import com.brasaren.smartwater.nab.databinding.SessionDataBottomModalNabBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class SessionDataBottomModal : Fragment() {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @set:Inject
    lateinit var dataStore: DataStore<Preferences>

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: SessionDataBottomModalNabBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is scoped to the nab_nav_graph back-stack entry, so it and its
     * lastEvaluatedKey outlive this fragment's view. The factory lambda runs only when that graph
     * has no instance yet, and it reads the injected fields.
     */
    private val viewModel : SessionDataViewModel by navGraphViewModels(R.id.nab_nav_graph){
        SessionDataViewModelFactory(
            NabUsageHistoryRepository(appExecutors,lambdaNabApiService) ,
            cognitoCachingCredentialsProvider,
            dataStore)
    }

    private val args: SessionDataBottomModalArgs by navArgs()
    private lateinit var listAdapter :SessionAdapter
    // Key of the last page requested, so the same page is not requested twice
    private var requestedKey: Any? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to finish before super.onCreate and before the view model is first read.
        // Otherwise the lateinit fields used by the view-model factory would still be unset.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SessionDataBottomModalNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = SessionAdapter(requireContext(), displayTodayHeader = true)
        binding.rvSessionData.adapter = listAdapter
        // The RecyclerView must already have a LinearLayoutManager from the layout, or this cast
        // throws.
        val layoutManager = binding.rvSessionData.layoutManager as LinearLayoutManager
        binding.rvSessionData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the last item is fully visible and more data exists
                viewModel.lastEvaluatedKey?.let {
                    if (it != requestedKey && layoutManager.findLastCompletelyVisibleItemPosition() == listAdapter.itemCount-1) {
                        getData()
                    }
                }
            }
        })
        // Loads the first page, since lastEvaluatedKey is null after onDestroyView.
        getData()
    }

    private fun getData(){
        // The key is recorded before the request, so scroll events that arrive while this page is
        // loading do not request it again.
        requestedKey = viewModel.lastEvaluatedKey
        // Requests 50 items starting after the given key. The observer is tied to the view
        // lifecycle, so it is removed when the view is destroyed.
        viewModel.getHistory(args.duid,50,viewModel.lastEvaluatedKey)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // For a SUCCESS status, data is expected to hold the JSON body. It is
                        // parsed into the page's usage list and the key for the following page.
                        val data = AppUtils.fromJson<NabSessionResponse>(it.data!!)
                        viewModel.lastEvaluatedKey = data.nextId
                        updateUI(data.usage)
                    }
                    else -> Timber.e(it.status.name)
                }
            }
    }

    private fun updateUI(data: List<NabUsage>) {
        listAdapter.addData(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared paging key so that a recreated view starts again from the first page.
        // Without this, it would resume from the key held by the longer-lived view model.
        viewModel.lastEvaluatedKey = null
        _binding = null
    }

}
