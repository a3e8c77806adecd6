/*
 * Shows a bottom sheet listing the security-type labels from the sec_type_items string array and
 * reports which one was tapped. Each row's click calls back with its adapter position.
 * onViewCreated passes that position to setNavigationResult under the key "type" and then
 * dismisses the sheet. The caller therefore gets an index into that array, not the label text.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.databinding.BottomSheetSecTypeBinding
import com.brasaren.smartwater.databinding.ListItemSecTypeBinding

class SecTypeListDialogFragment : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSecTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSecTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SecTypeAdapter { pos ->
            setNavigationResult("type", pos)
            dismiss()
        }
        binding.list.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment itself
        // may outlive it.
        _binding = null
    }

    private inner class ViewHolder(binding: ListItemSecTypeBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val text: TextView = binding.tvLabel
    }

    private inner class SecTypeAdapter(
        private val onClickCallback: (Int) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Read once, when the adapter is built in onViewCreated; the fragment is attached then, so
         * resources is available.
         */
        val items = resources.getStringArray(R.array.sec_type_items)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                ListItemSecTypeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
            holder.text.text = items[pos]
            holder.itemView.setOnClickListener { onClickCallback(pos) }
        }
    }
}
