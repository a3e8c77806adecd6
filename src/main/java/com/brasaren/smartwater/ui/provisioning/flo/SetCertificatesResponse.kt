package com.brasaren.smartwater.ui.provisioning.flo

/**
 * A data class representing a response from setting certificates.
 *
 */
data class SetCertificatesResponse(val result: Boolean)
