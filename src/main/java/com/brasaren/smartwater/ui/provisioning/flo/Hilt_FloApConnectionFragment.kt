package com.brasaren.smartwater.ui.provisioning.flo

abstract class Hilt_FloApConnectionFragment : FloBaseProvisioningFragment()
