/*
 * Maps each Resource<User> status to the fragment's view state. Success hides the progress view,
 * while error and loading are handed to the fragment's own helpers.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.User

internal class StatusObserver(private val fragment: MyHomeFragment) : Function1<Resource<User>, Unit> {
  override fun invoke(resource: Resource<User>) {
    when(resource.status) {
      Status.SUCCESS -> {
        // Only the progress view is hidden here; no other view is shown.
        fragment.binding.progress.visibility = View.GONE
      }
      Status.ERROR -> {
        fragment.showErrorView()
      }
      Status.LOADING -> {
        fragment.showLoadingView()
      }
      else -> {}
    }
  }
}
