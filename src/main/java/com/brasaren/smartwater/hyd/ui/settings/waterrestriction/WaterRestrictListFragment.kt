/*
 * Shows the saved water restrictions as a list, with an empty state and an add button, and opens
 * the add/edit screen for new or tapped items. Dependencies are injected in onCreate, so both
 * view-model factories are set before the navigation-scoped view models are first read in
 * onViewCreated. onViewCreated builds the adapter, asks the view model to fetch, and then renders
 * every emitted list through updateViews. A navigation result stored under
 * UPDATE_WATERING_RESTRICTION picks which snackbar to show. The binding and adapter exist only
 * between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentWaterRestrictListBinding
import com.brasaren.smartwater.hyd.ui.settings.WaterRestrictItemClickListener
import com.brasaren.smartwater.hyd.ui.settings.WaterRestrictListAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class WaterRestrictListFragment : Fragment() {

    companion object {
        /**
         * Key under which the add/edit screen hands back one of the TYPE_ codes below as an Int.
         */
        const val UPDATE_WATERING_RESTRICTION = "Update_Restriction"
        const val TYPE_ADD = 1
        const val TYPE_UPDATE = 2
        const val TYPE_REMOVE = 3
    }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        hydViewModelFactory
    }

    @Inject
    lateinit var waterRestrictViewModelFactory: ViewModelFactory<WaterRestrictViewModel>

    /**
     * Scoped to the waterRestrictListFragment navigation entry rather than to this view, so the
     * loaded list outlives the view while that entry stays on the back stack.
     */
    private val viewModel: WaterRestrictViewModel by navGraphViewModels(R.id.waterRestrictListFragment) {
        waterRestrictViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory fields are filled before any
        // lifecycle code can read the view models.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    private var _binding: FragmentWaterRestrictListBinding? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var mWaterRestrictAdapter: WaterRestrictListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = FragmentWaterRestrictListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding, so neither keeps the destroyed view tree alive.
        mWaterRestrictAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observer fires, because updateViews submits through a
        // safe call and would silently drop a list if the adapter were still null.
        initializeAdapter()
        // The fetch runs on every view creation, including a return from the add/edit screen, so
        // the list is reloaded after each change.
        viewModel.fetchWaterRestrictData()

        viewModel.waterRestrictionList.observe(viewLifecycleOwner) {
            updateViews(it)
        }

        getNavigationResult<Int>(
           R.id.waterRestrictListFragment,
            UPDATE_WATERING_RESTRICTION
        ) {
            // Any code other than 1, 2 or 3 shows no snackbar.
            when (it) {
                TYPE_ADD -> {
                    defaultSnackbar(
                        getString(R.string.add_water_success_message),
                        binding.root
                    )
                }
                TYPE_UPDATE -> {
                    defaultSnackbar(
                        getString(R.string.add_water_update_message),
                        binding.root
                    )
                }
                TYPE_REMOVE -> {
                    defaultSnackbar(
                        getString(R.string.add_water_remove_message),
                        binding.root
                    )
                }

            }
        }

        binding.btnAddRestriction.setOnClickListener {
            // A null second argument opens the screen for a new restriction; an item tap passes
            // the tapped restriction instead.
            findNavController().navigate(
                WaterRestrictListFragmentDirections.actionHydFragmentToAddWaterRestrictFragment(
                    getString(R.string.txt_new_restriction), null
                )
            )
        }

        // Same navigation from the empty-state layout, which is visible only while the list is
        // empty.
        binding.btnAddRestrictEmpty.setOnClickListener {
            findNavController().navigate(
                WaterRestrictListFragmentDirections.actionHydFragmentToAddWaterRestrictFragment(
                    getString(R.string.txt_new_restriction), null
                )
            )
        }
    }

    /**
     * With 0 items, the empty layout shows and the list, add button and limit notice are hidden.
     * With 5 items, the list and an enabled add button show. With 8 or more, the add button stays
     * visible but is disabled, and the limit notice appears.
     */
    private fun updateViews(waterRestrictList: List<WaterRestriction>) {
        // The spinner is hidden on the first emission, whether or not the list has any items.
        binding.progressBar.visibility = View.GONE
        binding.llEmptyWaterRestriction.visibility =
            if (waterRestrictList.isEmpty()) View.VISIBLE else View.GONE
        binding.waterRestrictList.visibility =
            if (waterRestrictList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnAddRestriction.visibility =
            if (waterRestrictList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnAddRestriction.isEnabled =
            waterRestrictList.isNotEmpty() && waterRestrictList.size < 8
        // The max-restriction notice shows only once the limit is reached
        binding.tvMaxRestriction.visibility =
            if (waterRestrictList.size < 8) View.GONE else View.VISIBLE
        mWaterRestrictAdapter?.submitList(waterRestrictList)
    }

    private fun initializeAdapter(
    ) {
        // A tapped row opens the same screen with the update title and that restriction as its
        // argument.
        mWaterRestrictAdapter = WaterRestrictListAdapter(
            WaterRestrictItemClickListener {
                findNavController().navigate(
                    WaterRestrictListFragmentDirections.actionHydFragmentToAddWaterRestrictFragment(
                        getString(R.string.txt_update_restriction), it
                    )
                )
            }
        ).also {
            binding.waterRestrictList.adapter = it
        }
    }
}
