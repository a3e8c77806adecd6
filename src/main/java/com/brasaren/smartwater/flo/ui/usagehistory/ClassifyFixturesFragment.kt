/*
 * Shows a list of fixture choices for a usage event, leaves out the fixture the event already has,
 * and lets the user pick one and confirm it. Both view models are scoped to the floFragment
 * navigation graph, so their list and history state is shared with other screens in that graph.
 * onViewCreated requests the list. An observer then builds the adapter once the list arrives. A
 * tap stores the chosen item and enables the confirm button, which saves the new fixture code for
 * the event and pops back.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentClassifyFixturesBinding
import com.brasaren.smartwater.flo.ui.usagehistory.adapters.ClassifyFixturesAdapter
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ClassifyFixturesFragment : Fragment() {
    private var _binding: FragmentClassifyFixturesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var usageHistoryViewModelFactory: ViewModelFactory<UsageHistoryViewModel>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }
    private val usageHistoryViewModel: UsageHistoryViewModel by navGraphViewModels(R.id.floFragment) { usageHistoryViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because the lazy view model delegates read the lateinit
        // factories on first access.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClassifyFixturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadListInformation()
        setupObservers()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; observers tied to viewLifecycleOwner are removed
        // with the view, so they never see the null binding.
        _binding = null
    }

    private fun loadListInformation(){
        // French keeps the device language, everything else falls back to US English
        var language = Locale.US.language
        // For example, a default locale of fr_CA requests "fr", while es_ES requests "en".
        if (Locale.getDefault().language == Locale.FRENCH.language) {
            language = Locale.getDefault().language
        }
        lifecycleScope.launch {
            floViewModel.getList("flodetect_predicted_feedback", language)
        }
    }

    private fun setupObservers() {
        floViewModel.floList.observe(viewLifecycleOwner) { floListUI ->
            val data = floListUI.items.filter { it.key != args.selectedFixtureCodeId }
            if(data.isNotEmpty() && data.first().type == "flodetect_predicted_feedback") {
                val adapter = ClassifyFixturesAdapter(data, itemClickListener)
                binding.rvClassifyContainer.adapter = adapter
                binding.rvClassifyContainer.layoutManager = LinearLayoutManager(requireContext())
            }
        }

        floViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it)
                binding.flProgress.visibility = View.VISIBLE
            else
                binding.flProgress.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        binding.btnConfirm.setOnClickListener {
            // Does nothing until an item has been tapped. The key is parsed with toInt, so a
            // non-numeric key throws NumberFormatException.
            newFixtureId?.let { fixtureCode ->
                val selectedFixtureEventCodeId = floViewModel.floList.value?.items?.firstOrNull { it.key == args.selectedFixtureCodeId }
                Timber.d("Classify event: ${args.selectedEventId}:: ${selectedFixtureEventCodeId?.shortDisplay}(${selectedFixtureEventCodeId?.key}) --> ${fixtureCode.shortDisplay}(${fixtureCode.key})")
                usageHistoryViewModel.setHistoryEvents(args.selectedEventId, fixtureCode.key.toInt())
                findNavController().popBackStack()
            }
        }
    }
    /**
     * The item last tapped in the adapter; it is null until the first tap.
     */
    private var newFixtureId: FloList.Item? = null
    private val args: ClassifyFixturesFragmentArgs by navArgs()
    /**
     * Created with the fragment but only called by the adapter while the view exists, so touching
     * the binding here is valid.
     */
    private val itemClickListener =
        ClassifyFixturesAdapter.ItemClickListener { pos ->
            newFixtureId = pos
            binding.btnConfirm.isEnabled = true
        }
}
