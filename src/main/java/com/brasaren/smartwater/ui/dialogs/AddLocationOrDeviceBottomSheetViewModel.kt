/*
 * Answers location questions for the add sheet by reading every stored location from the DAO on
 * each call, with no cached state.
 */
package com.brasaren.smartwater.ui.dialogs

import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.local.LocationDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddLocationOrDeviceBottomSheetViewModel @Inject constructor(
    private val locationDao: LocationDao
) : ViewModel() {

    fun hasMoreThan5Locations(): Boolean {
        return locationDao.getAllLocations().size >= 5;
    }

    fun hasFloLocation(): Boolean {
        return locationDao.getAllLocations().any {
            // With no stored locations this is false.
            it.floLocationId != null
        }
    }
}
