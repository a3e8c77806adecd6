/*
 * Loads the terms of use when the view model is created and exposes the latest successful result
 * as observable data. The init block collects the repository flow in viewModelScope, so collection
 * stops when the view model is cleared; only Success results update the value, while Loading and
 * Error are just logged.
 */
package com.brasaren.smartwater.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.TermsOfUse
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MoenTermsViewModel @Inject constructor(
    private val repository: TermsOfUseRepository
) : ViewModel() {

    private val _termsOfUse = MutableLiveData<TermsOfUse>()
    /**
     * Holds no value until the first Success arrives, so observers receive nothing if every result
     * is an error.
     */
    val termsOfUse: LiveData<TermsOfUse> = _termsOfUse

    init {
        viewModelScope.launch {
            repository.getTermsOfUse().collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // The non-null assertion throws if a Success result carries null data,
                        // which ends the collection.
                        _termsOfUse.value = networkResult.data!!
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: retrieve terms and conditions.")
                    }
                    is NetworkResult.Error -> {
                        Timber.d("Failed: retrieve terms and conditions.")
                    }
                }
            }
        }
    }
}
