/*
 * Groups three optional form states, each defaulting to null.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

data class NabLyhFormState(
    val mainPumpForm: MainPumpForm? = null,
    val backupPumpForm: BackupPumpForm? = null,
    val phoneNumberForm: PhoneNumberForm? = null
)
