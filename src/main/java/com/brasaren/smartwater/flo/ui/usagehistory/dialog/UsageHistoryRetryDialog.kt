package com.brasaren.smartwater.flo.ui.usagehistory.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.flo.databinding.BottomSheetRetryClassifyFixtureBinding

/**
 * The callbacks come from the Builder and live only on this instance. The default argument gives
 * the no-argument constructor the framework recreates it with; that instance has lost the caller's
 * builder, so it dismisses itself in onCreate.
 */
class UsageHistoryRetryDialog(builder: Builder = Builder()) : BottomSheetDialogFragment() {

    private val retryClick: ((DialogFragment) -> Unit)? = builder.retryClick
    private val closeClick: ((DialogFragment) -> Unit)? = builder.closeClick

    class Builder {
        var retryClick: ((DialogFragment) -> Unit)? = null
            private set
        var closeClick: ((DialogFragment) -> Unit)? = null
            private set
        /**
         * The setters are private, so callbacks can only be set through these builder methods.
         */
        fun retry(retryClick: ((DialogFragment) -> Unit)? = null): Builder {
            this.retryClick = retryClick
            return this
        }

        fun build() = UsageHistoryRetryDialog(this)
    }


    private var _binding: BottomSheetRetryClassifyFixtureBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val dismissHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists, so the screen behind the sheet is
        // not dimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetRetryClassifyFixtureBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvRetry.setOnClickListener {
            // The callback runs before the sheet is dismissed.
            retryClick?.invoke(this)
            this.dismiss()
        }
        binding.ivClose.setOnClickListener {
            closeClick?.invoke(this)
            this.dismiss()
        }
        // The sheet closes itself 2750 ms after its view is created, even with no tap, and even
        // when the app has gone to the background and saved its state meanwhile. The pending
        // close is dropped with the view.
        dismissHandler.postDelayed({
            this.dismissAllowingStateLoss()
        }, 2750)
        // Setting the peek height to the full screen height makes the sheet open fully expanded.
        val deviceHeight = resources.displayMetrics.heightPixels
        (dialog as BottomSheetDialog).behavior.peekHeight = deviceHeight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissHandler.removeCallbacksAndMessages(null)
        // The binding is released so the destroyed view tree is not kept alive.
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

}
