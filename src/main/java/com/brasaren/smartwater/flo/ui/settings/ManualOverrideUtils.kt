/*
 * Builds and shows two informational bottom sheets about manual overrides, each with a title, a
 * close button, a text body built from string resources and a single acknowledge button.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.toParagraphWithSpace
import com.brasaren.smartwater.base.extensions.toTitledBulletList
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE

/**
 * The body joins the first message with the second as paragraphs through toParagraphWithSpace.
 */
fun manualOverrideInfoModal(context: Context, supportFragmentManager: FragmentManager) {
    val modal = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
        .title(context.getString(R.string.manual_override_info_modal_header))
        .displayCloseButton(true)
        .message(listOf(context.getString(R.string.manual_override_info_modal_message_1)).toParagraphWithSpace(context.getString(
            R.string.manual_override_info_modal_message_2), context))
        .primary(context.getString(R.string.got_it))
        .build()
    // The tag lets the fragment manager find this sheet later by name.
    modal.show(supportFragmentManager, "manual overrides info modal")
}

/**
 * The body is a bulleted list of the message and both warnings, titled by the description string.
 */
fun multipleManualOverridesModal(context: Context, supportFragmentManager: FragmentManager) {
    val modal = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
        .title(context.getString(R.string.multiple_manual_overrides_modal_header))
        .displayCloseButton(true)
        .message(listOf(
            context.getString(R.string.multiple_manual_overrides_modal_message),
            context.getString(R.string.multiple_manual_overrides_modal_warning_1),
            context.getString(R.string.multiple_manual_overrides_modal_warning_2)).toTitledBulletList(context.getString(R.string.multiple_manual_overrides_modal_description)))
        .primary(context.getString(R.string.got_it))
        .build()
    modal.show(supportFragmentManager, "overlapping overrides modal")
}
