package com.brasaren.smartwater.ui.alerts

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
abstract class Hilt_CriticalAlertBottomSheetDialog : BottomSheetDialogFragment()
