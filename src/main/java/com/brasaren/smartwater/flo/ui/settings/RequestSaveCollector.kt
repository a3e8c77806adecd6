package com.brasaren.smartwater.flo.ui.settings

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.PesItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Class used to handle the result of saving a manual override and to navigate
 * the user away once the last item has been saved.
 *
 * @param isLastIndex Whether object is being collected from the last index.
 * @param fragment ManualOverrideFragment instance.
 */
internal class RequestSaveCollector<T>(
    private val isLastIndex: Boolean,
    private val fragment: ManualOverrideFragment,
) : FlowCollector<NetworkResult<PesItem>> {

    /**
     * Required by FlowCollector interface. On success of the last item the data is refreshed
     * and the user is navigated either to ManualOverrideSelectionFragment or back.
     */
    override suspend fun emit(value: NetworkResult<PesItem>) {

        // check collected pair
        when (value) {

            // NetworkState.Success case
            is NetworkResult.Success -> {

                // check whether we are at the last index of newMOList
                if (isLastIndex) {

                    // refresh data
                    fragment.floViewModel.refreshData()

                    // check fragment system mode
                    when (fragment.systemModes) {

                        // it's manual override view.
                        2 -> {

                            // check whether coming from ManualOverrideSelectionFragment
                            if (fragment.args.singleDeviceFlow) {

                                // initialize directions using ActionId from manual_override_nav_graph.xml
                                val directions: NavDirections =
                                    ManualOverrideFragmentDirections.actionManualOverrideFragmentToManualOverrideSelectionFragment(
                                        fragment.args.nickname,
                                        fragment.args.singleDeviceFlow,
                                    )

                                // navigate to ManualOverrideSelectionFragment
                                fragment.findNavController().navigate(
                                    directions = directions,
                                )
                            } else fragment.findNavController().popBackStack()
                        }

                        // any other system mode
                        else -> fragment.findNavController().popBackStack()
                    }
                }

                // sync manual overrides
                fragment.floViewModel.syncManualOverrides()
            }

            // NetworkState.Loading case
            is NetworkResult.Loading -> {

                // show loading screen
                // visible if not editing
                fragment.showLoadingView(isDeleteOnly = !fragment.isEditing)
            }

            // NetworkState.Error case
            is NetworkResult.Error -> {

                // reset to default view, hiding the loading progress bar
                fragment.showDefaultView()

                // log error message
                Timber.d(value.errorMessage)
            }
        }
    }
}
