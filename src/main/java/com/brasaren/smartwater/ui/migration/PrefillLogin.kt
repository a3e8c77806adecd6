/*
 * Fills the migration login form from the given parameters and, when an email is present, starts a
 * login. It reads the saved names once, puts the email and password into the inputs, then either
 * shows progress and logs in with the names, or shows the connection error when offline.
 */
package com.brasaren.smartwater.ui.migration

import android.view.View

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.hasInternetConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class PrefillLogin(
    private val fragment: FloMigrationLoginFragment,
    private val params: Map<String, String>,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // firstOrNull takes just the current snapshot and stops collecting; both names may be
        // null.
        val firstName = FirstNameFlow(fragment.dataStore.data).firstOrNull()
        val lastName = LastNameFlow(fragment.dataStore.data).firstOrNull()
        val username = params["email"]
        val password = params["password"]
        fragment.binding.inputEmail.setText(username)
        fragment.binding.inputPassword.setText(password)
        username?.let {
            if (fragment.requireContext().hasInternetConnection()) {
                // Shown only for a login that starts; deferred to the view's message queue rather
                // than run here.
                view.post { fragment.showProgressState() }
                // A password parameter is required whenever an email is given; without one this
                // throws.
                fragment.loginViewModel.login(it, password!!, firstName, lastName)
            } else {
                fragment.showErrorView(fragment.context?.getString(R.string.connection_error))
            }
        }
    }
}
