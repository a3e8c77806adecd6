package com.brasaren.smartwater.base.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
abstract class Hilt_TemperaturePickerModal : BottomSheetDialogFragment()
