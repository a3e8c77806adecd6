package com.brasaren.smartwater.ui.usage

import androidx.fragment.app.Fragment
abstract class Hilt_UsageContainerFragment : Fragment()
