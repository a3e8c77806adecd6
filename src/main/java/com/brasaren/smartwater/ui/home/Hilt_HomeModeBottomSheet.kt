package com.brasaren.smartwater.ui.home

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
abstract class Hilt_HomeModeBottomSheet : BottomSheetDialogFragment()
