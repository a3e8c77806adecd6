package com.brasaren.smartwater.ui.provisioning.flo

/**
 * A data class representing the answer to a kernel version request: the version text, empty when
 * the device gave none.
 *
 */
data class KernelResponse(val result: String)
