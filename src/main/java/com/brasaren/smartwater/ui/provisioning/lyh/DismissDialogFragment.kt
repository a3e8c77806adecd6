/*
 * A reusable function object that dismisses whichever dialog fragment it is given.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.fragment.app.DialogFragment

internal object DismissDialogFragment : (DialogFragment) -> Unit {
  override operator fun invoke(dialogFragment: DialogFragment) {
    dialogFragment.dismiss()
  }
}
