package com.brasaren.smartwater.ui.locations

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
abstract class Hilt_RemoveLocationBottomSheet : BottomSheetDialogFragment()
