package com.brasaren.smartwater.ui.provisioning.flo

/**
 * Base of the valve/puck set-up screens that need only the shared provisioning behaviour
 * (stepper segments, back handling, Wi-Fi callbacks) of [FloBaseProvisioningFragment].
 */
open class BaseFragment : FloBaseProvisioningFragment()
