/*
 * Shows a modal bottom sheet from the default dialog layout with only a message and one primary
 * button; tapping the button runs the given action and then closes the sheet.
 */
package com.brasaren.smartwater.nab.utils

import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brasaren.smartwater.base.databinding.DialogModalDefaultBinding

fun displayBottomSheetDialog(
    activity: FragmentActivity,
    message: String,
    primaryButtonText: String,
    action: () -> Unit = { }
) {
    val dialogBinding: DialogModalDefaultBinding =
        DialogModalDefaultBinding.inflate(activity.layoutInflater)
    val dialog: BottomSheetDialog = BottomSheetDialog(activity)
    dialog.setContentView(dialogBinding.root)
    with(dialogBinding) {
        tvTitle.isGone = true
        tvMessage.text = message
        btnPrimary.text = primaryButtonText
        ivImage.isGone = true
        btnSecondary.isGone = true
        // The action runs before dismiss, so with the default empty action the button only closes
        // the sheet.
        btnPrimary.setOnClickListener {
            action.invoke()
            dialog.dismiss()
        }
    }
    dialog.show()
}
