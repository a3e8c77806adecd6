package com.brasaren.smartwater.ui.provisioning.network

import androidx.fragment.app.Fragment
abstract class Hilt_ConnectionStatusFragment : Fragment()
