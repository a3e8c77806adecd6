/*
 * Shows the ten most recent usage sessions for one device and lets the user open the full history
 * screen. setDeviceId must run before the fragment resumes, because clientId is read in onResume
 * and in the chip handler. onCreate fills the injected fields, and the nav-graph view model is
 * built from them on first use. On each resume the fragment asks the view model for history and
 * observes the LiveData it returns. Each successful JSON body is parsed into a NabSessionResponse,
 * and its usage list drives both the adapter and the "view more" chip.
 */
package com.brasaren.smartwater.nab.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.NabSessionResponse
import com.brasaren.smartwater.nab.data.NabUsage
import com.brasaren.smartwater.nab.data.repositories.NabUsageHistoryRepository
import com.brasaren.smartwater.nab.databinding.FragmentSessionDataNabBinding
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import javax.inject.Inject

class SessionDataFragment : Fragment() {

    private var _binding: FragmentSessionDataNabBinding? = null
    private lateinit var clientId : String
    private lateinit var listAdapter : SessionAdapter

    /**
     * Throws if used before onCreateView or after onDestroyView, so only touch the view while it
     * exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService
    @set:Inject
    lateinit var dataStore : DataStore<Preferences>

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Shared by every destination in nab_nav_graph. The factory lambda reads the injected fields,
     * so the first access must come after injection in onCreate.
     */
    private val viewModel: SessionDataViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        SessionDataViewModelFactory(
            NabUsageHistoryRepository(appExecutors, lambdaNabApiService),
            cognitoCachingCredentialsProvider,
            dataStore
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before anything can build the
        // view model.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(), DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSessionDataNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = SessionAdapter(requireContext())
        binding.rvSessionData.adapter = listAdapter

        binding.chipViewMore.setOnClickListener {
            // Hands the device id to the history destination under the key "duid".
            val bundle = bundleOf("duid" to clientId)
            findNavController().navigate(
                R.id.action_session_data_to_session_history,
                bundle,
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning from the history screen reloads the list.
        getRecentHistory(clientId)
    }

    private fun getRecentHistory(clientId: String){
        // The limit of 10 matches the size check in updateUI. A null pagination key asks for the
        // first page.
        val recentHistory = viewModel.getHistory(clientId, 10, null)
        recentHistory.observe(viewLifecycleOwner){ res ->
            when (res.status) {
                Status.SUCCESS -> {
                    Timber.d("GetRecentHistory: ${res.data}")
                    val sessionResponseType = object : TypeToken<NabSessionResponse>() {}.type
                    // Throws if a SUCCESS result has null data.
                    val session : NabSessionResponse = Gson().fromJson(res.data!!, sessionResponseType)
                    updateUI(session.usage)
                }
                else -> {
                    // Other statuses are only logged, and the list and chip keep their previous
                    // state.
                    Timber.e(res.status.name)
                }
            }

        }
    }

    private fun updateUI(usage: List<NabUsage>) {
        // A full page of 10 entries means more history may be available
        val buttonVisibility = if (usage.size==10) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.chipViewMore.visibility = buttonVisibility

        listAdapter.updateData(usage)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    /**
     * Must be called before onResume or a chip click, since clientId is lateinit and would throw
     * when unset.
     */
    fun setDeviceId(duid: String) {
        clientId = duid
    }
}
