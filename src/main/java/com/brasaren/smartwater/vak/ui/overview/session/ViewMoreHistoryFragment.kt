/*
 * Shows one client's session history as a list that loads 30 sessions at a time through
 * SessionDataViewModel. Dagger fills the injected fields in onCreate, and the view model's factory
 * needs them. onViewCreated reads the unit setting, builds the adapter and asks for the first
 * page. The view model keeps two pieces of paging state: isLoading stops requests from
 * overlapping, and lastEvaluatedKey marks where the next page starts. The scroll listener asks for
 * another page only while that key is non-null, and onDestroyView clears both values.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.SessionResponse
import com.brasaren.smartwater.base.data.model.vak.VakSession
import com.brasaren.smartwater.base.data.remote.SessionRequest
import com.brasaren.smartwater.base.data.repositories.SessionRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.SessionDataViewMoreBinding
import com.brasaren.smartwater.vak.extensions.filterZeroVolumeInstances
import dagger.hilt.android.EntryPointAccessors
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import androidx.fragment.app.Fragment

class ViewMoreHistoryFragment : Fragment() {
    private var _binding: SessionDataViewMoreBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var lambdaSessionApiService: LambdaSessionApiService
    @Inject lateinit var dataStore: DataStore<Preferences>

    private val viewModel : SessionDataViewModel by viewModels{SessionDataViewModelFactory(SessionRepository(appExecutors, lambdaSessionApiService), dataStore)}
    private val args: ViewMoreHistoryFragmentArgs by navArgs()

    private lateinit var listAdapter: SessionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = SessionDataViewMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing stored unit falls back to "metric" for both the list and the bottom sheet.
            val units = dataStore.getUnit() ?: "metric"
            setupRecyclerView(units)
            // The list's adapter exists only from here on, so the first page is asked for after it.
            getSessionData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is tied to the view, so a request still running when the view goes away
        // would leave isLoading stuck at true; the reset lets a new view start again from the
        // first page.
        viewModel.isLoading = false
        viewModel.lastEvaluatedKey = null
        _binding = null
    }

    private fun setupRecyclerView(units: String) {
        listAdapter = SessionAdapter(requireContext(), units = units, displayHeader = true) {
            // Tapping a session that has a preset does nothing; any other session opens the bottom
            // sheet with the unit and that session.
            if (it.preset != null) return@SessionAdapter
            findNavController().navigate(ViewMoreHistoryFragmentDirections.actionViewMoreHistoryToOverviewPresetBottomSheetDialogFragment(units, it))
        }
        binding.rvSessionData.adapter = listAdapter
        val layoutManager = binding.rvSessionData.layoutManager as LinearLayoutManager
        // Load the next page once the last item is fully visible and more pages exist
        binding.rvSessionData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (viewModel.lastEvaluatedKey == null) return
                // For example, with 30 rows, fully showing position 29 triggers a fetch;
                // getSessionData's isLoading guard drops repeat triggers while that fetch runs.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == listAdapter.itemCount - 1) {
                    getSessionData()
                }
            }
        })
    }

    private fun getSessionData() {
        if (viewModel.isLoading) return
        viewModel.isLoading = true
        // Each call observes a new LiveData for one page: this client, 30 items, type "VAK",
        // starting at the stored key (null for the first page).
        viewModel.get(SessionRequest(args.clientId, 30, "VAK", viewModel.lastEvaluatedKey)).observe(viewLifecycleOwner) {
            // Any result other than LOADING clears the flag, so a failed page can be asked for
            // again.
            if (it.status != Status.LOADING) viewModel.isLoading = false
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e(it.data)
                    // The page-size check and the next key use this unfiltered list, so a page of
                    // 30 still counts as full even after zero-volume sessions are filtered out.
                    val sessions = AppUtils.fromJson<SessionResponse<VakSession>>(it.data!!).data
                    val history = sessions.filterZeroVolumeInstances().sortedByDescending { instance -> instance.timestamp }
                    listAdapter.setDataForViewMore(history)
                    // A full page means there may be more sessions to fetch
                    if (sessions.size == 30) viewModel.lastEvaluatedKey = mapOf("clientId" to args.clientId, "timestamp" to sessions.sortedByDescending { instance -> instance.timestamp }.last().timestamp)
                    else viewModel.lastEvaluatedKey = null
                }
                // On error, lastEvaluatedKey is left as it was, so the next scroll to the end asks
                // for the same page again.
                Status.ERROR -> {
                    Timber.e("Error")
                }
                Status.LOADING -> {
                    Timber.e("Loading")
                }
                else -> {}
            }
        }
    }
}
