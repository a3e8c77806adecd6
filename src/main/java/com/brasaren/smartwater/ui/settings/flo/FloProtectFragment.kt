/*
 * Shows the Flo locations as a list in one of two modes, subscription or insurance, chosen by the
 * listType navigation argument. Tapping an item hides the list and shows a detail panel for that
 * mode. The rows are rebuilt from SettingsViewModel data each time its locations or floLocations
 * LiveData emits. A back press closes an open panel before it leaves the screen. The panel buttons
 * open fixed URLs through the global web view action.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloProtectItem
import com.brasaren.smartwater.databinding.FragmentFloProtectBinding
import com.brasaren.smartwater.ui.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.Year
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class FloProtectFragment : Hilt_FloProtectFragment() {

    /**
     * Scoped to the main_navigation graph, so other destinations in that graph share this same
     * ViewModel instance and its cached data.
     */
    private val viewModel by hiltNavGraphViewModels<SettingsViewModel>(R.id.main_navigation)

    private val args by navArgs<FloProtectFragmentArgs>()

    private var _binding: FragmentFloProtectBinding? = null
    /**
     * Throws if used before onCreateView has inflated the layout or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var itemsAdapter: FloProtectAdapter? = null

    /**
     * The item last tapped. onResume reads it to reopen the same detail panel.
     */
    private var currentItem: FloProtectItem? = null

    /**
     * Read by the back callback to decide whether a press closes the panel or leaves the screen.
     */
    private var isProtectInfoVisible: Boolean = false // 보호 정보 화면 표시 상태

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as the lifecycle owner, so the callback is removed when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloProtectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers are added. LiveData that already holds a
        // value calls fetchInfo at once, and fetchInfo does nothing while itemsAdapter is null.
        initAdapter()
        initObservers()
        initListeners()
    }

    /**
     * Set in onPause and never cleared, so every resume after the first pause takes the branch
     * below.
     */
    private var isPaused = false;
    override fun onResume() {
        super.onResume()
        if (isPaused) {
            currentItem?.let {
                // Runs only if an item was tapped earlier. It reopens that item's panel and asks
                // for fresh "devices" Flo data. The floLocations emission that follows reaches
                // refreshInfo.
                showProtectInfo(it.locationName, args.listType, it.subscriptionActive)
                viewModel.getFloLocations("devices")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isProtectInfoVisible) {
                hideProtectInfo() // 보호 정보 화면 표시 상태일 때 목록으로 되돌아가기
            } else {
                findNavController().popBackStack() // 기본 뒤로가기 작업
            }
        }
    }

    /**
     * Builds one row per Flo location. The name comes first from the app Location whose
     * floLocationId matches, then from the Flo nickname, then from "". For example, an active
     * subscription in SUBSCRIPTION mode gets the subscription header and the active status text.
     * Insurance rows get the insurance header and an empty info string.
     */
    private fun fetchInfo() {
        if (itemsAdapter != null) {
            var items = ArrayList<FloProtectItem>()
            Timber.d("fetchInfo()...")
            val floProtectLocations: List<FloLocationResponse>? =
                viewModel.getFLOProtectLocations(args.listType == ListType.SUBSCRIPTION.name)

            // If the ViewModel returns null, the empty list still reaches setData, which clears
            // the rows.
            floProtectLocations?.forEach { floLocation ->

                val loc: Location? =
                    viewModel.locations.value?.firstOrNull { it.floLocationId == floLocation.id }
                val name = loc?.nickname ?: floLocation.nickname ?: ""

                var info: String = ""
                var header: String = ""

                if (args.listType == ListType.SUBSCRIPTION.name) {
                    header = getString(R.string.global_settings_flo_subscription)
                    // A null subscription counts as inactive here.
                    if (floLocation.subscription?.isActive == true)
                        info = getString(R.string.alert_filter_status_active)
                    else info = getString(R.string.alert_filter_status_inactive)
                } else {
                    header = getString(R.string.global_settings_flo_insurance)
                }

                items.add(
                    FloProtectItem(
                        name,
                        header,
                        info,
                        floLocation.isActiveSubscription()
                    )
                )
            }
            itemsAdapter?.setData(items)
        }
    }

    /**
     * Does nothing until an item has been tapped. After that it rebuilds the whole list only when
     * some Flo location's own nickname still equals the tapped item's locationName.
     */
    private fun refreshInfo() {
        Timber.d("refreshInfo()...")
        currentItem?.let { currentFlo ->
            val isSub = args.listType == ListType.SUBSCRIPTION.name
            val floProtectLocations: List<FloLocationResponse>? =
                viewModel.getFLOProtectLocations(isSub)
            val newSub =
                floProtectLocations?.firstOrNull { it.nickname == currentFlo.locationName }
            if (newSub != null) {
                Timber.d("Flo information found.")
                fetchInfo()
            }
        }
    }

    private fun initAdapter() {
        // Each tap stores the item, so onResume can reopen the same panel later.
        itemsAdapter = FloProtectAdapter(args.listType) { item ->
            currentItem = item
            showProtectInfo(item.locationName, args.listType, item.subscriptionActive)
        }
        binding.rvDevices.adapter = itemsAdapter
    }

    private fun initObservers() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        }

        viewModel.floLocations.observe(viewLifecycleOwner) {
            refreshInfo()
        }

        viewModel.locations.observe(viewLifecycleOwner) {
            fetchInfo()
        }

        // Called after the observers are registered, so any fetched locations flow into fetchInfo.
        viewModel.fetchLocationsIfEmpty()
    }

    private fun initListeners() {
        with(binding.layoutFloProtectPlan) {
            btnPrimary.setOnClickListener {
                val url = getString(R.string.flo_protect_plan_activate_manage_url)
                val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                findNavController().navigate(action)
            }
        }
        with(binding.layoutFloInsurance) {
            btnPrimary.setOnClickListener {
                val url = getString(R.string.flo_protect_insurance_download_url)
                val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                findNavController().navigate(action)
            }
        }
    }

    private fun showProtectInfo(
        locationName: String?,
        listType: String,
        isSubscribed: Boolean
    ) {
        // The list is hidden for any listType. If the type matches neither enum name, no panel
        // appears, but the flag is still set, so Back brings the list back.
        binding.rvDevices.visibility = View.GONE

        if (listType == ListType.SUBSCRIPTION.name) {
            var desc: String
            var btnText: String
            // info: 설정 구독
            if (isSubscribed) {
                desc = getString(R.string.flo_protect_plan_active)
                btnText = getString(R.string.flo_protect_plan_manage)
            } else {
                desc = getString(R.string.flo_protect_plan_inactive)
                btnText = getString(R.string.flo_protect_plan_activate)
            }

            val btnMostText = getString(R.string.flo_protect_plan_deductible_most_sensitive)
            val text = getString(R.string.flo_protect_plan_deductible_desc)
            val spannableText = SpannableString(text)
            // The deductible description must contain the most-sensitive phrase. If it does not,
            // indexOf returns -1 and setSpan throws.
            val startIndex = text.indexOf(btnMostText)

            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + btnMostText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.layoutFloProtectPlan.tvDescBenefitOne.text = spannableText

            // 팝업 설정
            with(binding.layoutFloProtectPlan) {
                tvHeader.text = locationName
                ivBadge.visibility = if (isSubscribed) View.VISIBLE else View.GONE
                tvDesc.text = desc
                btnPrimary.text = btnText
                root.visibility = View.VISIBLE
            }
        } else if (listType == ListType.INSURANCE.name) {
            // Uses the device clock's current year as the format argument of the insurance letter
            // title.
            var year = Year.now().value.toString()
            with(binding.layoutFloInsurance) {
                tvTitle.text =
                    getString(R.string.flo_protect_insuarnce_letter_title, year)
                tvHeader.text = locationName
                root.visibility = View.VISIBLE
            }
        }

        isProtectInfoVisible = true
    }

    /**
     * Hides both panels whichever one is open, so it is safe to call in either mode.
     */
    private fun hideProtectInfo() {
        binding.layoutFloProtectPlan.root.visibility = View.GONE
        binding.layoutFloInsurance.root.visibility = View.GONE
        binding.rvDevices.visibility = View.VISIBLE

        isProtectInfoVisible = false
    }

    // SUBSCRIPTION=flo-protect 구독 정보, INSURANCE=보험 계약
    enum class ListType {
        /**
         * The mode is compared by enum name with the listType string argument, so the values
         * passed in navigation must match these names exactly.
         */
        SUBSCRIPTION,
        INSURANCE
    }
}
