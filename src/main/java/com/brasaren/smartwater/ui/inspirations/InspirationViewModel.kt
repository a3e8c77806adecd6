/*
 * Exposes the Inspiration list to the UI as LiveData, built from the repository's flow of
 * NetworkResult values. Success data is filtered by version through AppUtils.checkVersion, errors
 * become an empty list, and loading passes through any cached data. Every branch then goes through
 * filterAppUpdateInspiration, so a version rule is applied twice to successful results.
 */
package com.brasaren.smartwater.ui.inspirations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Inspiration
import com.brasaren.smartwater.base.data.repositories.InspirationRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.compareVersionNames
import com.brasaren.smartwater.extensions.removeLetters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InspirationViewModel @Inject constructor(
    inspirationRepository: InspirationRepository
) : ViewModel() {


    /**
     * switchMap runs once for the initial false value, and again each time this value changes,
     * each time collecting a fresh repository flow.
     */
    private val _refresh : MutableLiveData<Boolean> = MutableLiveData(false)

    val inspirations: LiveData<List<Inspiration>> = _refresh.switchMap {
        inspirationRepository.getInspirations().asLiveData().map { result ->
            val list = when (result) {
                is NetworkResult.Success -> {
                    val data = result.data ?: listOf()
                    val version = "3.20.0k".removeLetters()
                    // If the version check throws, all of the success data is kept rather than
                    // losing the list.
                    try {
                        // Items with no version are always kept; otherwise checkVersion must
                        // return exactly -1.
                        data.filter { it.version == null || AppUtils.checkVersion(it.version ?: "1.0.0", version ) == -1 }
                    }
                    catch (e:Exception){
                        data
                    }
                }
                is NetworkResult.Error -> {
                    listOf()
                }
                is NetworkResult.Loading -> {
                    result.data ?: listOf()
                }
            }
            filterAppUpdateInspiration(list)
        }
    }

    fun filterAppUpdateInspiration(list: List<Inspiration>): List<Inspiration> {
        // Keeps items with no version, or where compareVersionNames returns 0 or more; the !! only
        // runs after the null check has failed. The literal loses its final character first.
        return list.filter { it.version == null || compareVersionNames("3.20.0k".dropLast(1),it.version!!) > -1 }
    }


}
