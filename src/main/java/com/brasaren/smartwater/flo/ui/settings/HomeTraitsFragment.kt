/*
 * Shows the home-traits settings screen as a progress indicator, an error snackbar or a scrolling
 * list of trait rows filled from the view model. Each time the fragment resumes, it sets the
 * language and unit preference on the view model and then requests the traits. The homeTraitsState
 * flow is collected for the life of the view, and each emission switches between the loading,
 * success and error layouts. Tapping a row deep-links either to a learn-your-home step (1 to 7),
 * with the current location as JSON, or to the water goal screen, with the goal values in the URI
 * path.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsFloHomeTraitsBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeTraitsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding is never held beyond
     * the view it was inflated for.
     */
    private var _binding: FragmentSettingsFloHomeTraitsBinding? = null
    /**
     * Throws if read outside that window, so callers must run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Filled by the Dagger injection in onCreate and read lazily by the viewModels delegate below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HomeTraitsViewModel>
    private val viewModel by viewModels<HomeTraitsViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any access to viewModel, because the
        // delegate needs viewModelFactory already set on first access.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsFloHomeTraitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is scoped to viewLifecycleOwner, so it stops when the view is destroyed
        // and never touches the binding after it has been cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeTraitsState.collect { state ->
                when (state) {
                    is HomeTraitsState.SuccessState -> {
                        setupSuccessUI(state.homeTraitsUiModel)
                    }

                    HomeTraitsState.LoadingState -> {
                        setupLoadingUI()
                    }

                    HomeTraitsState.ErrorState -> {
                        setupErrorUI()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The steps run in order in one coroutine, so the language and unit preference are already
        // set on the view model when getHomeTraits is called.
        lifecycleScope.launch {
            setLang()
            viewModel.updateUnitPref()
            viewModel.getHomeTraits()
        }
    }

    private fun setLang() {
        // Only French is kept and every other language falls back to English. For example, a fr_CA
        // default gives "fr", and de_DE gives "en".
        val lang =
            if (Locale.getDefault().language == Locale.FRENCH.language) Locale.getDefault().language else Locale.US.language
        viewModel.setLang(lang)
    }

    /**
     * Each row gets its icon, title and subtitle from the UI model. Rows one to seven open the
     * learn-your-home step with their own number, and the water row opens the goal screen instead.
     */
    private fun setupSuccessUI(homeTraitsUiModel: HomeTraitsUiModel) {
        binding.flProgressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE

        binding.layoutHomeType.ivIcon.setImageResource(R.drawable.ic_home)
        binding.layoutHomeType.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_type_title)
        binding.layoutHomeType.tvSubTitle.text = homeTraitsUiModel.homeType
        binding.layoutHomeType.btnContainer.setOnClickListener {
            navigateToLearnYourHome(1)
        }

        binding.layoutHomeUse.ivIcon.setImageResource(R.drawable.ic_use)
        binding.layoutHomeUse.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_use_title)
        binding.layoutHomeUse.tvSubTitle.text = homeTraitsUiModel.homeUse
        binding.layoutHomeUse.btnContainer.setOnClickListener {
            navigateToLearnYourHome(2)
        }

        binding.layoutHomeSize.ivIcon.setImageResource(R.drawable.ic_size)
        binding.layoutHomeSize.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_size_title)
        binding.layoutHomeSize.tvSubTitle.text = homeTraitsUiModel.homeSize
        binding.layoutHomeSize.btnContainer.setOnClickListener {
            navigateToLearnYourHome(3)
        }

        binding.layoutHousehold.ivIcon.setImageResource(R.drawable.ic_household)
        binding.layoutHousehold.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_household_title)
        binding.layoutHousehold.tvSubTitle.text = homeTraitsUiModel.householdSize
        binding.layoutHousehold.btnContainer.setOnClickListener {
            navigateToLearnYourHome(4)
        }

        binding.layoutFloors.ivIcon.setImageResource(R.drawable.ic_size)
        binding.layoutFloors.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_floors_title)
        binding.layoutFloors.tvSubTitle.text = homeTraitsUiModel.floors
        binding.layoutFloors.btnContainer.setOnClickListener {
            navigateToLearnYourHome(5)
        }

        binding.layoutBathrooms.ivIcon.setImageResource(R.drawable.ic_bathrooms)
        binding.layoutBathrooms.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_bathrooms_title)
        binding.layoutBathrooms.tvSubTitle.text = homeTraitsUiModel.bathrooms
        binding.layoutBathrooms.btnContainer.setOnClickListener {
            navigateToLearnYourHome(6)
        }

        binding.layoutAppliances.ivIcon.setImageResource(R.drawable.ic_appliances)
        binding.layoutAppliances.tvTitle.text = getString(com.brasaren.smartwater.R.string.prov_flo_lyh_appliances_title)
        binding.layoutAppliances.tvSubTitle.text =
            homeTraitsUiModel.appliances.ifEmpty { getString(com.brasaren.smartwater.R.string.none_selected) }
        binding.layoutAppliances.btnContainer.setOnClickListener {
            navigateToLearnYourHome(7)
        }

        binding.layoutWaterConsumption.ivIcon.setImageResource(R.drawable.ic_monthly_water_usage)
        binding.layoutWaterConsumption.tvTitle.text =
            getString(com.brasaren.smartwater.R.string.prov_flo_water_usage_title)
        binding.layoutWaterConsumption.tvSubTitle.text = homeTraitsUiModel.waterConsumptionGoal
        binding.layoutWaterConsumption.btnContainer.setOnClickListener {
            navigateToWaterGoalFragment()
        }
    }

    private fun setupLoadingUI() {
        binding.flProgressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * Both the progress indicator and the list are hidden, so only the snackbar tells the user
     * that loading failed.
     */
    private fun setupErrorUI() {
        binding.flProgressBar.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        defaultSnackbar(
            getString(R.string.error_occurred),
            requireView()
        )
    }

    private fun navigateToLearnYourHome(step: Int) {
        // The location is serialised to JSON and URI-encoded, so characters such as slashes and
        // braces stay inside a single path segment of the deep link.
        val floLocation = Uri.encode(Gson().toJson(viewModel.currentFloLocation))
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("app://prov-flo-learn-your-home/false/$step/$floLocation"))
                .build()
        findNavController().safeNavigate(request)
    }

    private fun navigateToWaterGoalFragment() {
        val isMetric = viewModel.isMetric()
        // The household size string must parse as an integer, and it is passed to the goal screen
        // as the last numeric segment.
        val goalResourceId = viewModel.householdSize.toInt()
        // Without a stored value, the goal defaults to 80 per household member
        val waterGoal = viewModel.waterConsumption.ifEmpty { goalResourceId * 80 }
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("app://prov-flo-water-goal/$isMetric/$waterGoal/$goalResourceId/false"))
                .build()
        findNavController().safeNavigate(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy, while the fragment
        // itself may live on in the back stack.
        _binding = null
    }
}
