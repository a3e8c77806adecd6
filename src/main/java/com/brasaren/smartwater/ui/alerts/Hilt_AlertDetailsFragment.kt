package com.brasaren.smartwater.ui.alerts

abstract class Hilt_AlertDetailsFragment : BaseComposeFragment()
