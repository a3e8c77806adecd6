package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for an activity-scoped view model: the ones from
 * [extrasProducer] if given, otherwise the host activity's defaults.
 *
 * @param extrasProducer A [Function0] that is used to provide [CreationExtras]
 * @param fragment The [Fragment] whose activity owns the view model
 */
class WinterizeProtectActivityExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment
) : Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// A non-null extrasProducer always wins over the activity defaults; requireActivity throws
		// if the fragment is not attached.
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}

}
