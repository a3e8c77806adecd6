/*
 * Lists the user's saved locations in a Compose screen hosted by a fragment, and opens the
 * location screen either for a tapped location or to add a new one. onCreateView asks the view
 * model to fetch locations, then sets content that reads the locations LiveData and the loading
 * flag. Tapping a card launches a coroutine that asks the view model which devices belong to that
 * location, observes the answer, and builds the navigation argument from it. The add button sends
 * no argument model and is disabled once the list holds five or more locations.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.components.CircularIndeterminateCenterAlignmentProgressBar
import com.brasaren.smartwater.ui.components.ProfileCard
import com.brasaren.smartwater.ui.components.model.PrimaryButton
import com.brasaren.smartwater.ui.components.model.ProfileCardUi
import com.brasaren.smartwater.ui.locations.model.LocationArgModel
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.alertTextPrimaryColor
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Marked as a Hilt entry point so that the viewModels() delegate below can obtain
 * LocationViewModel through Hilt's factory.
 */
@AndroidEntryPoint(Fragment::class)
class LocationListInformationFragment : Hilt_LocationListInformationFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so it survives view recreation
     * while the fragment itself lives.
     */
    private val locationViewModel: LocationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, including a return from the back stack, so the list is
        // refetched each time; results reach the UI only through the locations LiveData.
        locationViewModel.fetchLocations()

        // A ComposeView becomes the fragment's root view, so the whole screen is drawn in Compose.
        return ComposeView(requireContext()).apply {
            setContent {
                CustomMaterialTheme {
                    LocationListView()
                }
            }
        }
    }

    @Composable
    fun LocationListView() {
        // observeAsState recomposes on each emission; its value is null until the first one, so
        // the cards and the max-count warning render nothing until locations arrive.
        val locations = locationViewModel.locations.observeAsState()
        val isLoading = locationViewModel.isLoading.value
        // remember computes this once for as long as the composable stays in composition, so a
        // changed answer is not seen until it re-enters.
        val shouldShowZipCode = remember { locationViewModel.shouldShowZipCode() }

        if (isLoading) {
            CircularIndeterminateCenterAlignmentProgressBar()
        }

        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            LazyColumn(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 1.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null list adds no items; each location becomes its own lazy item.
                locations.value?.forEach { location ->
                    item {
                        ProfileCard(
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colors.cardStrokeColor,
                                    shape = RoundedCornerShape(8.dp),
                                ),
                            uiModel = ProfileCardUi(
                                image = R.drawable.ic_location_settings,
                                description = location.nickname,
                                subTitle = if (shouldShowZipCode) location.zipCode else null,
                            ),
                        ) {

                            // The coroutine belongs to the composition's scope and is cancelled if
                            // this composable leaves composition.
                            coroutineScope.launch {
                                val deviceList =
                                    locationViewModel.isLocationAssociateToDevice(location.locationId)
                                // Navigation happens inside the observer, so it runs when the
                                // device LiveData delivers a value while the fragment's view
                                // lifecycle is active, not directly on tap.
                                deviceList.observe(viewLifecycleOwner) {
                                    // The argument model takes non-null strings, so a missing
                                    // floLocationId or zipCode is passed as "". isDefaultLocation is
                                    // true only when the list holds exactly one location.
                                    // isDeviceAssociated and deviceCount both come from the observed
                                    // device list.
                                    val locationArgModel = LocationArgModel(
                                        moenLocationId = location.locationId,
                                        floLocationId = location.floLocationId ?: "",
                                        nickname = location.nickname,
                                        zipCode = location.zipCode ?: "",
                                        isDefaultLocation = locations.value!!.size == 1,
                                        isDeviceAssociated = it!!.isNotEmpty(),
                                        deviceCount = it.size
                                    )
                                    // The tapped location's nickname is passed as the
                                    // destination's title argument.
                                    val action =
                                        LocationListInformationFragmentDirections
                                            .actionLocationListInformationFragmentToLocationFragment(
                                                location.nickname,
                                                locationArgModel
                                            )
                                    findNavController().safeNavigate(action)
                                }
                            }


                        }
                    }
                }

            }

            // Five is the same limit that disables the add button below, so the warning shows
            // exactly when adding is blocked.
            locations.value?.let {
                if (it.size >= 5) {
                    Text(
                        text = stringResource(id = R.string.location_max_number_reached),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                        color = MaterialTheme.colors.alertTextPrimaryColor
                    )
                }
            }

            // A weight of 1f takes all remaining height in the Column, pushing the button to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // enabled is true for a null or empty list, otherwise only below five: four locations
            // gives 4 < 5, enabled; five gives 5 < 5, disabled.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                title = stringResource(id = R.string.location_add_location_title),
                enabled = if (locations.value.isNullOrEmpty()) true
                else locations.value!!.size < 5
            ) {
                // Unlike the card tap, no argument model is sent and the title is the add-location
                // string instead of a nickname.
                val locationArgModel: LocationArgModel? = null
                val title = getString(R.string.location_add_location_title)
                val action = LocationListInformationFragmentDirections
                    .actionLocationListInformationFragmentToLocationFragment(title, locationArgModel)
                findNavController().safeNavigate(action)
            }
        }
    }

}
