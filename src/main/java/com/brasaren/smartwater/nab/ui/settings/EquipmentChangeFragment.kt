/*
 * Shows an equipment change screen where the reset button sends a reset command to the device
 * shadow. When the update succeeds, the screen fetches the shadow again, logs its reported state
 * and shows a confirmation bottom sheet. The NabViewModel is scoped to the nab navigation graph,
 * so fragments in that graph share one instance.
 */
package com.brasaren.smartwater.nab.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentEquipmentChangeBinding
import com.brasaren.smartwater.nab.utils.CrockCommand
import com.brasaren.smartwater.nab.utils.displayBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class EquipmentChangeFragment : Fragment() {

    private var _binding: FragmentEquipmentChangeBinding? = null

    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var dataStore: DataStore<Preferences>
    @Inject
    lateinit var deviceDao: DeviceDao
    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    /**
     * The factory lambda runs only on first access of viewModel, and reading the lateinit fields
     * before inject in onCreate would throw UninitializedPropertyAccessException.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(DeviceOverviewRepository(appExecutors,
            lambdaDeviceOverviewService, deviceDao), dataStore)
    }

    /**
     * _binding is set only between onCreateView and onDestroyView, so reading binding outside that
     * window throws through the !!.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before anything else in the
        // lifecycle can read them.
        DaggerDfmDaggerComponent.factory().create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentEquipmentChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references, since the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resetBtn.setOnClickListener {
            val update = HashMap<String, String>()
            // The update is a one-entry map holding the reset command's string under the
            // crockCommand key.
            update["crockCommand"] = CrockCommand.RESET.crockCommand

           // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, and
           // each press starts a new observation.
           viewModel.updateShadow(update).observe(viewLifecycleOwner) {
               when (it.status) {
                   Status.SUCCESS -> {
                       // The shadow is fetched again only after the update reports SUCCESS; any
                       // other status is just logged.
                       viewModel.fetchShadow().observe(viewLifecycleOwner) { nabShadowResponse ->
                           when (nabShadowResponse.status) {
                               Status.SUCCESS -> {
                                   // A null payload skips both parsing and the bottom sheet.
                                   nabShadowResponse.data?.let { json ->
                                       val shadowResponse: ShadowResponse<NabShadow> = Gson().fromJson<ShadowResponse<NabShadow>>(json, object : TypeToken<ShadowResponse<NabShadow>>() {}.type)!!
                                       Timber.e("shadowResponse = " +  shadowResponse.state.reported)
                                       displayBottomSheet()
                                   }
                               }
                               else -> Timber.e(nabShadowResponse.status.name)
                           }
                       }
                   }
                   else -> Timber.e(it.toString())
               }
           }
        }
    }

    private fun displayBottomSheet() {
        // The OK label comes from the base module's R, not from this module's R.
        displayBottomSheetDialog(requireActivity(), getString(R.string.dfm_equipment_reset_message), getString(com.brasaren.smartwater.R.string.ok))
    }
}
