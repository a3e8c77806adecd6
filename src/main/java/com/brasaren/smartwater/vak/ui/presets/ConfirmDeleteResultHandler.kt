/*
 * Handles the result of deleting a preset. On SUCCESS it pops the fragment's current destination
 * off the navigation back stack. Every other status leaves navigation unchanged and only logs the
 * status name as an error.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import timber.log.Timber

internal class ConfirmDeleteResultHandler constructor(private val fragment: PresetFragment) : Function1<Resource<Void>, Unit> {
	override fun invoke(deleteResult: Resource<Void>) {
		when (deleteResult.status) {
			Status.SUCCESS -> {
				fragment.findNavController()
					.popBackStack()
			}
			else -> {
				Timber.e(deleteResult.status.name)
			}
		}
	}
}
