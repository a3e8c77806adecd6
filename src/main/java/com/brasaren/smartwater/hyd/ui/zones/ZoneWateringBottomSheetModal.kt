/*
 * Shows a bottom sheet about zone watering whose body text has one bold, non-underlined phrase
 * that opens a solution guide URL in a web view through the nav controller. The view binding is
 * created in onCreateView, wired up in onViewCreated and cleared in onDestroyView, so it is only
 * usable between those calls. Both the close and OK buttons just dismiss the sheet.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.databinding.ZoneWateringBottomsheetBinding

class ZoneWateringBottomSheetModal() : BottomSheetDialogFragment() {

    private var _binding: ZoneWateringBottomsheetBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = ZoneWateringBottomsheetBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonOk.setOnClickListener {
            dismiss()
        }

        binding.tvContent.text = buildSpannableString(
            body = getString(R.string.zone_watering_content),
            clickableText = getString(R.string.powersmart_plus_guide)
        )
        // Without LinkMovementMethod the ClickableSpan would get no taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after its view is destroyed.
        _binding = null
    }

    /**
     * Marks only the first occurrence of clickableText in body as clickable; for example, body
     * "See the guide now" with clickableText "guide" gives start 8 and end 13.
     */
    private fun buildSpannableString(body: String, clickableText: String): SpannableString {
        val mainStringBuilder = SpannableString(body)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {

                val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(
                    getString(R.string.solution_guide_url)
                )
                findNavController().safeNavigate(directions)
            }

            // Replaces the default link look with bold text and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        val startIndex = body.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not covered
        // by it.
        mainStringBuilder.setSpan(clickSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)

        return mainStringBuilder
    }

}
