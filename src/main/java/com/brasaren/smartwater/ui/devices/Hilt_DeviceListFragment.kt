package com.brasaren.smartwater.ui.devices

import androidx.fragment.app.Fragment
abstract class Hilt_DeviceListFragment : Fragment()
