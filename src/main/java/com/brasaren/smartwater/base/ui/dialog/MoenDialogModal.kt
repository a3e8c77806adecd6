/*
 * Shows a configurable modal dialog. The nested builder gathers texts, color ints, an image
 * resource, button labels and click callbacks, and build() hands itself to the fragment, which
 * copies them into fields. onCreateView inflates one layout per TYPE value. onViewCreated then
 * binds only the views that this layout contains, and adds extra binding for V2 and EXPLANATION.
 * Each button click runs its optional callback and then dismisses the dialog. show commits its own
 * add transaction, and dismissDialog later finds the shown instance by tag.
 */
package com.brasaren.smartwater.base.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brasaren.smartwater.base.R

/**
 * Properties are copied from the builder when the fragment is constructed, so later builder
 * changes do not reach a dialog that is already built. The default argument gives the no-argument
 * constructor the framework recreates it with; that instance has lost the caller's builder, so it
 * dismisses itself in onCreate.
 */
class MoenDialogModal(builder: Builder = Builder()) : DialogFragment() {

    /**
     * Read twice: onCreateView uses it to pick the layout, and onViewCreated uses it to decide the
     * V2 and EXPLANATION extras.
     */
    val layout = builder.layout
    val title = builder.getTitle()
    val solutionTitle = builder.getSolutionTitle()
    val solutionMsg= builder.getSolutionMsg()
    val message = builder.getMessage()
    val image = builder.getImage()
    val primary = builder.getPrimary()
    val primaryBtnColor = builder.getPrimaryBtnColor()
    val primaryBtnTextColor = builder.getPrimaryBtnTextColor()
    val secondary = builder.getSecondary()
    val secondaryBtnColor = builder.getSecondaryBtnColor()
    val secondaryBtnTextColor = builder.getSecondaryBtnTextColor()
    /**
     * Each callback receives this fragment and runs before the dismiss that follows every button
     * click.
     */
    private val primaryClick = builder.getPrimaryClick()
    private val secondaryClick = builder.getSecondaryClick()
    /**
     * When null, onCreateDialog leaves the DialogFragment's own cancelable setting alone. It also
     * drives the V2 close button, which shows only when this is true.
     */
    private val cancelable = builder.getCancelable()

    companion object {
        // Does nothing when no fragment has the tag or when another fragment type holds it. commit
        // in show is not immediate, so a call made right after show may not find the dialog yet.
        fun dismissDialog(tag: String, manager: FragmentManager) {
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is MoenDialogModal) {
                fragment.dismiss()
            }
        }
    }

    /**
     * The layout is fixed when the builder is created. Every setter returns the builder, so calls
     * can be chained.
     */
    class Builder(val layout: TYPE = TYPE.DEFAULT) {
        private var title: String? = null
        private var message: String? = null
        private var solutionTitle: String? = null
        private var solutionMsg: String? = null
        // -1 means no image is shown
        private var image: Int? = -1
        private var primary: String? = null
        private var primaryBtnColor: Int? = null
        private var primaryBtnTextColor: Int? = null
        private var secondary: String? = null
        private var secondaryBtnColor: Int? = null
        private var secondaryBtnTextColor: Int? = null
        private var primaryClick: ((DialogFragment) -> Unit)? = null
        private var secondaryClick: ((DialogFragment) -> Unit)? = null
        /**
         * Defaults to true, so a V2 dialog shows its close button unless cancelable(false) is
         * called.
         */
        private var cancelable: Boolean? = true

        fun title(title: String) = apply { this.title = title }
        fun message(message: String) = apply { this.message = message }
        fun solutionTitle(title: String) = apply { this.solutionTitle = title }
        fun solutionMsg(message: String) = apply { this.solutionMsg = message }
        fun image(image: Int) = apply { this.image = image }
        @JvmOverloads
        fun primary(primary: String, primaryClick: ((DialogFragment) -> Unit)? = null) = apply {
            this.primary = primary
            this.primaryClick = primaryClick
        }
        /**
         * Both arguments are raw color ints passed to setBackgroundColor and setTextColor, not
         * color resource ids.
         */
        fun primaryColor(btnColor: Int, textColor: Int) = apply {
            this.primaryBtnColor = btnColor
            this.primaryBtnTextColor = textColor
        }
        @JvmOverloads
        fun secondary(secondary: String, secondaryClick: ((DialogFragment) -> Unit)? = null) = apply {
            this.secondary = secondary
            this.secondaryClick = secondaryClick
        }
        fun secondaryColor(btnColor: Int, textColor: Int) = apply {
            this.secondaryBtnColor = btnColor
            this.secondaryBtnTextColor = textColor
        }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }


        /**
         * Each call makes a new fragment from the builder's current state, so one builder can
         * produce several dialogs.
         */
        fun build(): MoenDialogModal {
            return MoenDialogModal(this)
        }

        fun getTitle() = title
        fun getMessage() = message
        fun getSolutionTitle() = solutionTitle
        fun getSolutionMsg() = solutionMsg
        fun getImage() = image
        fun getPrimary() = primary
        fun getPrimaryBtnColor() = primaryBtnColor
        fun setPrimaryBtnColor(primaryBtnColor: Int?) {
            this.primaryBtnColor = primaryBtnColor
        }
        fun getPrimaryBtnTextColor() = primaryBtnTextColor
        fun setPrimaryBtnTextColor(primaryBtnTextColor: Int?) {
            this.primaryBtnTextColor = primaryBtnTextColor
        }
        fun getSecondary() = secondary
        fun getSecondaryBtnColor() = secondaryBtnColor
        fun setSecondaryBtnColor(secondaryBtnColor: Int?) {
            this.secondaryBtnColor = secondaryBtnColor
        }
        fun getSecondaryBtnTextColor() = secondaryBtnTextColor
        fun setSecondaryBtnTextColor(secondaryBtnTextColor: Int?) {
            this.secondaryBtnTextColor = secondaryBtnTextColor
        }
        fun getPrimaryClick() = primaryClick
        fun getSecondaryClick() = secondaryClick
        fun getCancelable() = cancelable
    }

    override fun onStart() {
        super.onStart()
        // The dialog fills the screen width and wraps its content height. Without a dialog or
        // window the call is skipped.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super creates the Dialog, so that the cancelable flag applies to
        // the dialog that is returned.
        cancelable?.let { setCancelable(it) }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The when covers every TYPE value, so a new enum value needs its own branch here.
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        val view: View? = when (layout) {
            TYPE.DEFAULT -> {
                inflater.inflate(R.layout.dialog_modal_default, container, false)
            }

            TYPE.V2 -> {
                inflater.inflate(R.layout.dialog_modal_v2, container, false)
            }

            TYPE.CONFIRMATION -> {
                inflater.inflate(R.layout.dialog_modal_confirmation, container, false)
            }

            TYPE.EXPLANATION -> {
                inflater.inflate(R.layout.dialog_modal_explanation, container, false)
            }
            TYPE.LOADING -> {
                inflater.inflate(R.layout.dialog_modal_loading_progress, container, false)
            }
        }
        return view
    }

    /**
     * Adds the fragment under the tag in a transaction committed right away. This is the tag
     * dismissDialog searches for.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@MoenDialogModal, tag)
            commit()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup is nullable because the layouts differ in which ids they contain. Binding
        // to an id that a layout lacks is skipped without error.
        val title: TextView? = view.findViewById(R.id.tv_title)
        val message: TextView? = view.findViewById(R.id.tv_message)
        val imageView: ImageView? = view.findViewById(R.id.iv_image)
        val btnPrimary: Button? = view.findViewById(R.id.btn_primary)
        val btnSecondary: Button? = view.findViewById(R.id.btn_secondary)
        if (layout == TYPE.V2) {
            message?.setTextIsSelectable(true)
            // Locate the FAB
            val fab = view.findViewById<FloatingActionButton>(R.id.floatingActionButton)
            // INVISIBLE rather than GONE keeps the button's space in the layout when the dialog
            // cannot be cancelled.
            fab?.visibility = if (cancelable == true) View.VISIBLE else View.INVISIBLE
            // Set a click listener
            fab?.setOnClickListener {
                dismiss()

            }
        }else if (layout == TYPE.EXPLANATION) {
            message?.setTextIsSelectable(true)
            // Only the explanation layout has solution views. A null solution title or message
            // leaves that view's XML text unchanged.
            val solutionTitle: TextView? = view.findViewById(R.id.tv_sl_title)
            val solutionMessage: TextView? = view.findViewById(R.id.tv_sl_msg)
            this.solutionTitle?.let {sTitle->
                solutionTitle?.text = sTitle
            }
            solutionMsg?.let { sMsg->
                solutionMessage?.let { sMessage ->
                    sMessage.text = sMsg
                }
            }
        }
        // The local TextViews shadow the fields, so this. selects the builder value. Without it,
        // title would refer to the view.
        this.title?.let {
            title?.text = it
        }

        this.message?.let {
            message?.text = it

        }

        primary?.let {
            btnPrimary?.text = it
        }

        primaryBtnColor?.let {color->
            btnPrimary?.setBackgroundColor(color)
        }

        primaryBtnTextColor?.let {textColor->
            btnPrimary?.setTextColor(textColor)
        }

        secondary?.let {
            btnSecondary?.text = it
        }

        secondaryBtnColor?.let {color->
            btnSecondary?.setBackgroundColor(color)
        }

        secondaryBtnTextColor?.let {textColor->
            btnSecondary?.setTextColor(textColor)
        }

        // Only -1 hides the image. Any other value, null included, makes it visible. For example,
        // image(R.drawable.x) shows that drawable, while null shows the view with no image set.
        when (image) {
            -1 -> {
                imageView?.visibility = View.GONE
            }

            else -> {
                image?.let { imageView?.setImageResource(it) }
                imageView?.visibility = View.VISIBLE
            }
        }

        // Runs after the text binding. A null or blank message, such as "  ", hides the message
        // view; any other text shows it.
        message?.let{
            if(this.message == null || this.message.isBlank()){
                it.visibility = View.GONE
            }
            else{
                it.visibility = View.VISIBLE
            }
        }

        // The primary button is never hidden here. Only a missing secondary label removes the
        // second button.
        if (secondary == null) {
            btnSecondary?.visibility = View.GONE
        }

        // The callback runs while the fragment is still shown, and the dialog is dismissed after
        // it returns.
        btnPrimary?.setOnClickListener {
            primaryClick?.invoke(this)
            dismiss()
        }

        btnSecondary?.setOnClickListener {
            secondaryClick?.invoke(this)
            dismiss()
        }
    }
}
