package com.brasaren.smartwater.ui.provisioning.assistants

import androidx.fragment.app.Fragment
abstract class Hilt_ConnectSmartHomeFragment : Fragment()
