/*
 * A suspending block that shows a geocoded Address in the fragment and then turns its UI back on.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.location.Address
import kotlinx.coroutines.CoroutineScope

internal class GeocodeResultUpdater(private val fragment: ExtraLocationInfoFragment, private val address: Address) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		fragment.updateUi(address)
		fragment.setUiEnable(true)
	}

}
