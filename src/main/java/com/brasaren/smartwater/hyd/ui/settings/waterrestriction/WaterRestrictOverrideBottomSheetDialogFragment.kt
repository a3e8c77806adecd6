/*
 * Shows a bottom sheet listing the water restrictions passed in as navigation arguments, lets the
 * user tick any of them, and on save posts the ticked ones back as a navigation result before
 * closing. Each toggle in the adapter is reported through its callback into selectedList, and the
 * save button hands that list to setNavigationResult.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetWaterRestrictOverrideBinding
import dagger.hilt.android.EntryPointAccessors

class WaterRestrictOverrideBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetWaterRestrictOverrideBinding? = null

    private val binding get() = _binding!!

    /**
     * Parsed from the fragment's arguments on first access; reading it throws
     * IllegalArgumentException if the list argument is absent or null.
     */
    private val args by navArgs<WaterRestrictOverrideBottomSheetDialogFragmentArgs>()

    /**
     * Holds the same list instance the adapter mutates; it stays null until the user taps a row,
     * in which case save posts null.
     */
    private var selectedList: List<WaterRestriction>? = null
    private var waterRestrictOverrideListAdapter: WaterRestrictOverrideListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built from the application's DfmModuleDependencies entry point, and
        // this fragment is injected before super.onCreate runs.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetWaterRestrictOverrideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter must run before the submitList call below, because with the adapter still
        // null that safe call would do nothing.
        initAdapter()

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        waterRestrictOverrideListAdapter?.submitList(args.waterRestrictList.toList())

        binding.btnSave.setOnClickListener {
            setNavigationResult(WATERING_RESTRICT_OVERRIDE_LIST, selectedList)
            this.dismiss()
        }
    }

    fun initAdapter() {
        waterRestrictOverrideListAdapter = WaterRestrictOverrideListAdapter {
            selectedList = it
        }
        binding.overrideList.adapter = waterRestrictOverrideListAdapter
    }

    companion object {
        val WATERING_RESTRICT_OVERRIDE_LIST = "watering_restrict_override_list"
    }
}
