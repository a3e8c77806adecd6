package com.brasaren.smartwater.ui.provisioning

import androidx.fragment.app.Fragment
abstract class Hilt_BaseProvisioningFragment : Fragment()
