/*
 * Fills the login fields from saved credentials; with a saved email, it shows loading and then
 * logs in or reports being offline.
 */
package com.brasaren.smartwater.ui.login

import android.view.View
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.hasInternetConnection
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun LoginFragment.fillSavedLogin(credentials: Map<String, String?>, view: View) {
    // Reads only the first snapshot; the result is null if the name is unset.
    val firstName = FirstNameFlow(dataStore.data).firstOrNull()
    val lastName = LastNameFlow(dataStore.data).firstOrNull()
    val email = credentials["email"]
    val password = credentials["password"]
    binding.inputUsername.setText(email)
    binding.inputPassword.setText(password)
    if (email != null) view.post { setLoadingView() }
    if (email != null) if (requireContext().hasInternetConnection())
        // A saved email needs a saved password, or the non-null assertion throws.
        loginViewModel.login(email, password!!, firstName, lastName)
    else
        showErrorView(context?.getString(R.string.connection_error))
}
