/*
 * Shows a bottom-sheet dialog that is set up entirely through its nested Builder. The Builder
 * gathers text, an image, colors, style flags and click callbacks, then build() hands itself to
 * the constructor, which copies every value into private vals. onCreateView inflates one of five
 * layouts chosen by the builder's TYPE. onViewCreated finds views by id, applies each non-null
 * setting and hides the message, link, image and secondary button when they have no content.
 * Button and close taps run their callback before dismissing, and onDismiss then forwards to the
 * dismiss listener.
 */
package com.brasaren.smartwater.base.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.R

/**
 * The default argument lets the fragment be created with no arguments, which gives a DEFAULT
 * layout with no texts, callbacks or image.
 */
class MoenBottomSheetDialogFragment(builder: Builder = Builder(TYPE.DEFAULT)) :
    BottomSheetDialogFragment() {

    private val layout = builder.layout
    private val title = builder.title
    private val message = builder.message
    private val spannableMessage = builder.spannableMessage

    private val solutionTitle = builder.solutiontitle
    private val solutionMessage = builder.solutionMessage

    private val link = builder.link
    private val image = builder.image
    private val primary = builder.primary
    private val secondary = builder.secondary

    private val imageLytParams = builder.imageLytParams

    private val primaryClick = builder.primaryClick
    private val secondaryClick = builder.secondaryClick
    private val linkClick = builder.linkClick
    private val closeClick = builder.closeClick
    private val dismissListener = builder.dismissListener

    private val cancelable = builder.cancelable
    private val secondaryButtonTextColor = builder.secondaryButtonTextColor
    private val primaryButtonTextColor = builder.primaryButtonTextColor
    private val primaryButtonColor = builder.primaryButtonColor

    private val displayCloseButton = builder.displayCloseButton

    private val isTitleBold = builder.isTitleBold
    private val isMessageCentered = builder.isMessageCentered
    private val buttonsTextSize = builder.buttonsTextSize

    /**
     * onViewCreated reads most settings through these getters rather than through the fields
     * directly.
     */
    fun getLayout() = layout
    fun getTitle() = title
    fun getMessage() = message
    fun getSpannableMessage() = spannableMessage

    fun getSolutionTitle() = solutionTitle
    fun getSolutionMessage() = solutionMessage
    fun getLink() = link
    fun getImage() = image
    fun getPrimary() = primary
    fun getSecondary() = secondary

    /**
     * Sizing is done in onStart because the dialog's window exists by then; the sheet spans the
     * full width and is as tall as its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Applied before super creates the dialog. The Builder starts this at true and only accepts a
     * non-null Boolean, so the let block always runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cancelable?.let {
            setCancelable(it)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.let { it(dialog) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The when covers every TYPE, so a new TYPE needs a branch here. Every inflated layout,
        // LOADING included, must contain tv_title, tv_message, btn_primary and btn_secondary,
        // because onViewCreated requires them.
        return when (layout) {
            TYPE.DEFAULT -> inflater.inflate(
                R.layout.dialog_modal_default,
                container,
                false
            )

            TYPE.V2 -> inflater.inflate(
                R.layout.dialog_modal_v2,
                container,
                false
            )

            TYPE.CONFIRMATION -> inflater.inflate(
                R.layout.dialog_modal_confirmation,
                container,
                false
            )

            TYPE.EXPLANATION -> inflater.inflate(
                R.layout.dialog_modal_explanation,
                container,
                false
            )

            TYPE.LOADING -> inflater.inflate(
                R.layout.dialog_modal_loading_progress,
                container,
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! lookups throw if the inflated layout lacks the id. Link, image and close are
        // nullable because some layouts may omit them.
        val tvTitle: TextView = view.findViewById(R.id.tv_title)!!
        val tvMessage: TextView = view.findViewById(R.id.tv_message)!!
        val tvLink: TextView? = view.findViewById(R.id.tv_link)
        val ivImage: ImageView? = view.findViewById(R.id.iv_image)
        val btnPositive: Button = view.findViewById(R.id.btn_primary)!!
        val btnNegative: Button = view.findViewById(R.id.btn_secondary)!!
        val ivClose: ImageView? = view.findViewById(R.id.iv_close)

        // V2 and EXPLANATION make the message selectable. EXPLANATION also requires tv_sl_title
        // and tv_sl_msg to be present in its layout.
        if (layout == TYPE.V2) {
            tvMessage.setTextIsSelectable(true)
        } else if (layout == TYPE.EXPLANATION) {
            val solutionTitle: TextView = view.findViewById(R.id.tv_sl_title)!!
            val solutionMsg: TextView = view.findViewById(R.id.tv_sl_msg)!!

            //Setting Message to be allowed for selection
            tvMessage.setTextIsSelectable(true)

            //Solution Title
            solutionTitle.apply {
                getSolutionTitle()?.let { text = it }
            }
            //Solution message
            solutionMsg.apply {
                getSolutionMessage()?.let { text = it }
            }
        }

        // Lets spans inside the message, such as URLSpan or ClickableSpan from a Spannable
        // message, react to taps.
        tvMessage.movementMethod = LinkMovementMethod.getInstance()

        tvTitle.apply {
            getTitle()?.let { text = it }
        }

        tvMessage.apply {
            getMessage()?.let {
                text = it
            }

            // This runs after the plain message, so when both are set the Spannable text replaces
            // the String.
            spannableMessage?.let {
                setText(
                    it,
                    TextView.BufferType.SPANNABLE
                )
            }
        }

        tvLink?.apply {
            getLink()?.let {
                if (tvLink != null) {
                    tvLink.text = it
                }
            }
        }

        btnPositive.apply {
            getPrimary()?.let { text = it }
        }

        btnNegative.apply {
            getSecondary()?.let { text = it }
        }

        // These ints are color values rather than resource ids, because TextView.setTextColor(int)
        // and View.setBackgroundColor(int) take a color.
        secondaryButtonTextColor?.let {
            btnNegative.setTextColor(it)
        }

        primaryButtonTextColor?.let {
            btnPositive.setTextColor(it)
        }

        primaryButtonColor?.let {
            btnPositive.setBackgroundColor(it)
        }

        // The builder defaults this to false, so the close icon stays hidden unless it is enabled.
        // Nothing happens when the layout has no iv_close.
        displayCloseButton?.let {
            if (ivClose != null) {
                ivClose.visibility =
                    if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // Only true changes anything; false leaves whatever typeface or alignment the layout
        // defines.
        isTitleBold?.let {
            if (it) {
                tvTitle.typeface = Typeface.DEFAULT_BOLD
            }
        }

        isMessageCentered?.let {
            if (it) {
                tvMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }

        // TextView.textSize is in sp, so 16f gives 16sp on both buttons.
        buttonsTextSize?.let {
            btnPositive.textSize = it
            btnNegative.textSize = it
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        // -1 is the builder's default and means no image, so the view is hidden. Any other value
        // is treated as a drawable resource id, set on the view and shown.
        when (getImage()) {
            -1 -> {
                ivImage?.visibility = View.GONE
            }

            else -> {
                getImage()?.let { imageResId ->
                    if (ivImage != null) {
                        ivImage.setImageResource(imageResId)
                    }
                }
                if (ivImage != null) {
                    ivImage.visibility = View.VISIBLE
                }

                // Mutates the existing params object in place, copying only height, width, top
                // margin and horizontal bias. The cast throws if iv_image's parent is not a
                // ConstraintLayout.
                if (ivImage != null && imageLytParams != null) {
                    val lp = ivImage.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = imageLytParams.height
                    lp.width = imageLytParams.width
                    lp.topMargin = imageLytParams.topMargin
                    lp.horizontalBias = imageLytParams.horizontalBias
                }
            }
        }

        // isNullOrBlank works on both the String and the Spannable because each is a CharSequence.
        // For example, message("  ") with no Spannable hides the view.
        if (message.isNullOrBlank() && spannableMessage.isNullOrBlank()) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.visibility = View.VISIBLE
        }

        // Or-ing in UNDERLINE_TEXT_FLAG keeps any paint flags the layout already set.
        tvLink?.visibility = if (link.isNullOrBlank()) View.GONE else View.VISIBLE
        if (tvLink != null) {
            tvLink.paintFlags = tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Unlike the buttons, tapping the link does not dismiss the sheet.
        tvLink?.setOnClickListener {
            linkClick?.let { it(this) }
        }

        // Only the secondary button is hidden when its text is absent. The primary button is
        // always shown, using the layout's text if none was given.
        if (getSecondary() == null) {
            btnNegative.visibility = View.GONE
        }

        // The callback receives this fragment before dismiss(). Dismissing then reaches onDismiss,
        // so the order is primaryClick, dismiss, dismissListener.
        btnPositive.setOnClickListener {
            primaryClick?.let { it(this) }
            dismiss()
        }

        btnNegative.setOnClickListener {
            secondaryClick?.let { it(this) }
            dismiss()
        }

        // A view holds a single click listener, so this replaces the one set earlier. Tapping
        // close runs closeClick and then dismisses.
        ivClose?.setOnClickListener {
            closeClick?.let { it(this) }
            dismiss()
        }
    }

    /**
     * Properties have private setters, so only the chaining methods change them. Each method
     * returns the builder through apply, and calling a method again keeps the last value.
     */
    class Builder(val layout: TYPE = TYPE.DEFAULT) {
        var title: String? = null
            private set
        var message: String? = null
            private set
        var spannableMessage: Spannable? = null
            private set
        var solutiontitle: String? = null
            private set
        var solutionMessage: String? = null
            private set
        var link: String? = null
            private set
        /**
         * -1 is the no-image marker that onViewCreated checks for.
         */
        var image: Int? = -1
            private set
        var primary: String? = null
            private set
        var secondary: String? = null
            private set
        var primaryClick: ((DialogFragment) -> Unit)? = null
            private set
        var secondaryClick: ((DialogFragment) -> Unit)? = null
            private set
        var linkClick: ((DialogFragment) -> Unit)? = null
            private set
        var closeClick: ((DialogFragment) -> Unit)? = null
            private set
        var dismissListener: ((DialogInterface) -> Unit)? = null
            private set
        var cancelable: Boolean? = true
            private set
        var secondaryButtonTextColor: Int? = null
            private set
        var primaryButtonTextColor: Int? = null
            private set
        var primaryButtonColor: Int? = null
            private set
        var imageLytParams: ConstraintLayout.LayoutParams? = null
            private set
        var displayCloseButton: Boolean? = false
            private set
        var isTitleBold: Boolean? = false
            private set
        var isMessageCentered: Boolean? = false
            private set
        var buttonsTextSize: Float? = null
            private set

        fun title(title: String) = apply {
            this.title = title
        }

        fun message(message: String) = apply {
            this.message = message
        }

        /**
         * Stored apart from the String message. Both can be set, and the Spannable is the one
         * displayed.
         */
        fun message(spannableMessage: Spannable) = apply {
            this.spannableMessage = spannableMessage
        }

        fun solutionTitle(title: String) = apply {
            this.solutiontitle = title
        }

        fun solutionMsg(message: String) = apply {
            this.solutionMessage = message
        }

        /**
         * Sets text and callback together, so calling link(text) without a callback clears any
         * earlier linkClick.
         */
        fun link(
            link: String,
            linkClick: ((DialogFragment) -> Unit)? = null
        ) = apply {
            this.link = link
            this.linkClick = linkClick
        }

        /**
         * Omitting layoutParams resets any previously given params to null.
         */
        fun image(image: Int, layoutParams: ConstraintLayout.LayoutParams? = null) = apply {
            this.image = image
            this.imageLytParams = layoutParams
        }

        /**
         * Delegates with a null callback, so a later primary("OK") clears an earlier primaryClick.
         * secondary(String) behaves the same way.
         */
        fun primary(primary: String) = apply {
            this.primary(primary, null)
        }

        fun primary(
            primary: String,
            primaryClick: ((DialogFragment) -> Unit)? = null
        ) = apply {
            this.primary = primary
            this.primaryClick = primaryClick
        }

        fun boldTitle(isBold: Boolean) = apply {
            this.isTitleBold = isBold
        }

        fun centerMessage(isCentered: Boolean) = apply {
            this.isMessageCentered = isCentered
        }

        fun buttonsTextSize(textSize: Float) = apply {
            this.buttonsTextSize = textSize
        }

        /**
         * Unlike the one-argument primary and secondary, this keeps any closeClick set earlier.
         */
        fun displayCloseButton(isVisible: Boolean) = apply {
            this.displayCloseButton = isVisible
        }

        fun displayCloseButton(
            isVisible: Boolean,
            closeClick: ((DialogFragment) -> Unit)? = null
        ) = apply {
            this.displayCloseButton = isVisible
            this.closeClick = closeClick
        }

        fun secondary(secondary: String) = apply {
            this.secondary(secondary, null)
        }

        fun secondary(
            secondary: String,
            secondaryClick: ((DialogFragment) -> Unit)? = null
        ) = apply {
            this.secondary = secondary
            this.secondaryClick = secondaryClick
        }

        fun cancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun secondaryButtonTextColor(secondaryButtonTextColor: Int) = apply {
            this.secondaryButtonTextColor = secondaryButtonTextColor
        }

        fun primaryButtonTextColor(primaryButtonTextColor: Int) = apply {
            this.primaryButtonTextColor = primaryButtonTextColor
        }

        fun primaryButtonColor(primaryButtonColor: Int) = apply {
            this.primaryButtonColor = primaryButtonColor
        }

        /**
         * Calling it with no argument clears the listener.
         */
        fun onDismiss(
            dismissListener: ((DialogInterface) -> Unit)? = null,
        ) = apply {
            this.dismissListener = dismissListener
        }

        /**
         * The fragment copies the builder's values when constructed, so later builder calls do not
         * change a fragment that is already built.
         */
        fun build() = MoenBottomSheetDialogFragment(this)
    }
}
