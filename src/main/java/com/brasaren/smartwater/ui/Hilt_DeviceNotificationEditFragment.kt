package com.brasaren.smartwater.ui

import androidx.fragment.app.Fragment
abstract class Hilt_DeviceNotificationEditFragment : Fragment()
