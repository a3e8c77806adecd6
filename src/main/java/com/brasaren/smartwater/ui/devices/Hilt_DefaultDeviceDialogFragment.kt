package com.brasaren.smartwater.ui.devices

import androidx.fragment.app.DialogFragment
abstract class Hilt_DefaultDeviceDialogFragment : DialogFragment()
