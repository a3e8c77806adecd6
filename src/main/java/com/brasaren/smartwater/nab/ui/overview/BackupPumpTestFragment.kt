/*
 * Shows a backup pump test card on the device overview and opens its details screen on tap.
 * Dependencies are injected in onCreate, and both view models are created lazily by factories that
 * read those injected fields, so they can only be built after injection. Each client id from the
 * nav-graph-scoped NabViewModel starts a status request through BackupPumpTestViewModel. A
 * successful payload is parsed with Gson and drives updateUI, while any other status hides the
 * card. The shadow's connected flag separately dims and disables the card, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.BackupPumpTestStatus
import com.brasaren.smartwater.nab.data.LastStatus
import com.brasaren.smartwater.nab.data.UpcomingStatus
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import com.brasaren.smartwater.nab.databinding.FragmentBackupPumpTestBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class BackupPumpTestFragment : Fragment() {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var deviceDao: DeviceDao

    /**
     * The annotation targets the property setter, so injection assigns the store through the
     * setter rather than the backing field.
     */
    @set:Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Scoped to the nab_nav_graph back stack entry, so clientId and shadow come from the same
     * instance that other destinations in that graph use. The factory runs on first access and
     * needs the injected services and DAO to be set by then.
     */
    private val nabViewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(
                appExecutors = appExecutors,
                lambdaDeviceOverviewService = lambdaDeviceOverviewService,
                deviceDao = deviceDao
            ),
            dataStore = dataStore
        )
    }

    /**
     * Scoped to this fragment alone. The repository is built from the injected executors and the
     * NAB lambda service, together with the shared data store.
     */
    private val backupPumpTestViewModel: BackupPumpTestViewModel by viewModels {
        BackupPumpTestViewModelFactory(
            NabOverviewRepository(
                appExecutors = appExecutors,
                lambdaNabApiService = lambdaNabApiService
            ), dataStore = dataStore
        )
    }

    private var _binding: FragmentBackupPumpTestBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding: FragmentBackupPumpTestBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        )

        // Runs before super.onCreate so that every injected field is set before anything that
        // reads it, including the view model factories.
        injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The third argument is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentBackupPumpTestBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted client id calls getBackupPumpTestStatus, which registers a new observer on
        // the value the view model returns for that id.
        nabViewModel.clientId.observe(viewLifecycleOwner) { clientId ->
            getBackupPumpTestStatus(clientId)
        }
        nabViewModel.shadow.observe(viewLifecycleOwner) {
            // A disconnected shadow dims and disables the card. A later connected shadow restores
            // it.
            if (!it.connected) {
                binding.layoutBackupPumpTest.alpha = 0.5f
                binding.layoutBackupPumpTest.isEnabled = false
                binding.layoutBackupPumpTest.isClickable = false
            } else {
                binding.layoutBackupPumpTest.alpha = 1f
                binding.layoutBackupPumpTest.isEnabled = true
                binding.layoutBackupPumpTest.isClickable = true
            }
        }
    }

    private fun getBackupPumpTestStatus(clientId: String) {
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        val backupPumpTestStatus = backupPumpTestViewModel.getBackupPumpTestStatus(clientId)
        backupPumpTestStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A SUCCESS result with null data changes nothing, so the card keeps its
                    // current visibility.
                    resource.data?.let {
                        Timber.e("BackupPumpTest " + resource.data)
                        // The anonymous TypeToken supplies the full target type for Gson's
                        // reflective parse.
                        val backupPumpTest: BackupPumpTestStatus =
                            Gson().fromJson(
                                it,
                                object : TypeToken<BackupPumpTestStatus>() {}.type
                            )
                        updateUI(backupPumpTest)
                        // The card is shown only after updateUI has filled its text and set up its
                        // click listener.
                        binding.layoutBackupPumpTest.isVisible = true
                    }
                }
                else -> {
                    Timber.e(resource.status.name)
                    binding.layoutBackupPumpTest.isVisible = false
                }
            }
        }
    }

    private fun updateUI(backupPumpTestStatus: BackupPumpTestStatus) {

        // Only the last-test section is guarded. If it throws, just that line is hidden, and the
        // upcoming section below still runs.
        try {
            when (backupPumpTestStatus.last.status) {
                LastStatus.NONE -> {
                    binding.backupPumpTestStatus.isVisible = false
                }
                LastStatus.PASS -> {
                    binding.backupPumpTestStatus.isVisible = true
                    // The last test's timestamp is passed as a format argument to the last_test
                    // string.
                    binding.backupPumpTestStatus.text =
                        this.getString(
                            R.string.last_test,
                            backupPumpTestStatus.last.timestamp
                        )
                    // Passing null as the theme resolves the color without theme attributes.
                    binding.backupPumpTestStatus.setTextColor(
                        resources.getColor(
                            com.brasaren.smartwater.R.color.green,
                            null
                        )
                    )
                }
                LastStatus.FAIL -> {
                    binding.backupPumpTestStatus.isVisible = true
                    binding.backupPumpTestStatus.text =
                        this.getString(R.string.last_failed_test)
                    binding.backupPumpTestStatus.setTextColor(
                        resources.getColor(
                            com.brasaren.smartwater.R.color.red,
                            null
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            binding.backupPumpTestStatus.isVisible = false
        }

        // This branch sets the next-schedule line, using the timestamp only when a test is
        // scheduled.
        when (backupPumpTestStatus.upcoming.status) {
            UpcomingStatus.SCHEDULED -> {
                binding.backupPumpTestNextSchedule.text =
                    this.getString(
                        R.string.next_test,
                        backupPumpTestStatus.upcoming.timestamp
                    )
            }
            UpcomingStatus.BEGUN -> {
                binding.backupPumpTestNextSchedule.text =
                    this.getString(R.string.currently_in_test)
            }
            UpcomingStatus.DISABLED -> {
                binding.backupPumpTestNextSchedule.text =
                    this.getString(R.string.backup_pump_test_disabled)
            }
        }
        // The listener is replaced on every updateUI call, so a tap always passes the most
        // recently parsed status. The navigation action is declared on the NabFragment
        // destination.
        binding.layoutBackupPumpTest.setOnClickListener {
            val backupPumpTestStatusItem =
                NabFragmentDirections.actionNabFragmentToBackupPumpTestDetailsFragment(
                    backupPumpTestStatus
                )
            findNavController().navigate(backupPumpTestStatusItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment itself
        // stays alive.
        _binding = null
    }
}
