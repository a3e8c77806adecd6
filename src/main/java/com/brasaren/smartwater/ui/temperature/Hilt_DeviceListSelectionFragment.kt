package com.brasaren.smartwater.ui.temperature

import androidx.fragment.app.Fragment
abstract class Hilt_DeviceListSelectionFragment : Fragment()
