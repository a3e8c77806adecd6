package com.brasaren.smartwater.ui.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
abstract class Hilt_AddLocationOrDeviceBottomSheet : BottomSheetDialogFragment()
