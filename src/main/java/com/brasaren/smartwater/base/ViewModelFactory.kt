/*
 * Hands one Dagger-provided ViewModel to ViewModelProvider, creating it lazily on first request.
 */
package com.brasaren.smartwater.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject

class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: dagger.Lazy<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and casts the injected instance, so the requested class must match T.
        return viewModel.get() as T
    }

    /**
     * Goes through the owner's store, so repeated calls on one owner reuse the stored instance.
     */
    inline fun <reified R : T> get(viewModelStoreOwner: ViewModelStoreOwner): T =
        ViewModelProvider(viewModelStoreOwner, this).get(R::class.java)
}
