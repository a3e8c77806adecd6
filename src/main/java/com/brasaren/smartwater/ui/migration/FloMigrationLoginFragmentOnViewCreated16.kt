/*
 * Observer callback for login results that writes a debug log line only when the result carries a
 * token.
 */
package com.brasaren.smartwater.ui.migration

import com.brasaren.smartwater.base.data.remote.account.UserCognitoResult

import timber.log.Timber

internal object FloMigrationLoginFragmentOnViewCreated16 : (UserCognitoResult) -> Unit {
    override fun invoke(result: UserCognitoResult) {
        // A null token skips logging entirely, so failed or empty results leave no trace.
        result.token?.let { Timber.d("LOGIN Fragment: ************************* $result") }
    }
}
