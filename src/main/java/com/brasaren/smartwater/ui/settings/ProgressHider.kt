/*
 * Hides the fragment's progress view by setting it to GONE when invoked.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View

internal class ProgressHider(private val fragment: MyHomeFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.binding.progress.visibility = View.GONE
  }
}
