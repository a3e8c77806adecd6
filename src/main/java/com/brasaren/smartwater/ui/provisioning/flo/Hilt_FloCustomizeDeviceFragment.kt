package com.brasaren.smartwater.ui.provisioning.flo

import androidx.fragment.app.Fragment
abstract class Hilt_FloCustomizeDeviceFragment : Fragment()
