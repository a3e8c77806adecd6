package com.brasaren.smartwater.ui.locations

import androidx.fragment.app.Fragment
abstract class Hilt_LocationSelectionFragment : Fragment()
