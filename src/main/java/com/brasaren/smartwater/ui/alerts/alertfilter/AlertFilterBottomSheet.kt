/*
 * Shows a bottom sheet of alert filters grouped by category. The filter model arrives as a
 * navigation argument, and a copy of it backs the nested parent and child lists, so the user's
 * taps change that copy. Submit hands the copy back to the previous screen under the key
 * "filter-value" and dismisses. Close dismisses without a result. Clear all rebinds the list to
 * the argument model with its selection cleared.
 */
package com.brasaren.smartwater.ui.alerts.alertfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertFilterModel
import com.brasaren.smartwater.base.extensions.setNavigationResult

class AlertFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read from the fragment arguments through AlertFilterBottomSheetArgs.fromBundle, so a missing
     * or null filterList throws on first access.
     */
    val args by navArgs<AlertFilterBottomSheetArgs>()

    /**
     * Built on first use in configureParentAdapter; submit returns this same instance, so the
     * checkboxes changed in the list become the result.
     */
    private val copyValue by lazy {
        args.filterList.copy()
    }

    override fun getTheme(): Int {
        return R.style.CustomAlertFilterBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val itemView = inflater.inflate(R.layout.alert_filter_bottom_sheet, container, false)
        // Only registers a show listener here; the peek height is read later, once the dialog is
        // shown and the view has been laid out.
        configureBottomSheetToStartFullHeight(itemView)
        val adapter = configureParentAdapter(itemView)

        itemView.findViewById<Button>(R.id.btn_clear_all).setOnClickListener {
            adapter?.let {
                clearSelection(adapter)
            }
        }
        itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }
        itemView.findViewById<Button>(R.id.btn_submit).setOnClickListener{
            setNavigationResult("filter-value", copyValue)
            this.dismiss()
        }
        return itemView
    }

    private fun configureParentAdapter(v: View): AlertFilterParentAdapter? {
        val parentRv = v.findViewById<RecyclerView>(R.id.rv_alert_parent_filter)
        val layoutManager = LinearLayoutManager(requireContext())
        val adapter = AlertFilterParentAdapter(copyValue
        )

        parentRv.adapter = adapter
        parentRv.layoutManager = layoutManager

        return adapter
    }

    private fun configureBottomSheetToStartFullHeight(v: View) {
        // If the dialog is not a BottomSheetDialog, the cast fails and the exception is only
        // logged, which leaves the default peek height.
        dialog?.setOnShowListener { dialog ->
            try {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).peekHeight = v.height
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }

    }

    private fun clearSelection(adapter: AlertFilterParentAdapter) {
        adapter.setItems(args.filterList)
        adapter.notifyDataSetChanged()
    }
}
