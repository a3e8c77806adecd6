/*
 * Shows a list of device types and, when a row is tapped, stores that row's type key in a
 * QrCodeViewModel shared across the main navigation graph. Later screens in that graph read the
 * same choice. The view binding is created in onCreateView, the adapter is attached in
 * onViewCreated, and the binding is dropped in onDestroyView. The adapter pairs each display name
 * with the type key at the same position.
 */
package com.brasaren.smartwater.ui.provisioning.register.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentChooseDeviceBinding
import com.brasaren.smartwater.databinding.ListItemDeviceTypeBinding
import com.brasaren.smartwater.ui.provisioning.register.QrCodeViewModel

class ChooseDeviceFragment : Fragment() {
    private var _binding: FragmentChooseDeviceBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The ViewModel is scoped to the main_navigation graph rather than to this fragment. The
     * instance lives while that graph is on the back stack, and its state is shared with the
     * graph's other destinations.
     */
    private val viewModel: QrCodeViewModel by navGraphViewModels(R.id.main_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter hands back the type key, not the display name shown in the row.
        val adapter = DeviceTypeAdapter { type ->
            viewModel.setDeviceType(type)
        }
        binding.rvDevices.adapter = adapter

    }

    private inner class DeviceTypeAdapter(private val onClickCallback: ((deviceType: String) -> Unit)?) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * types and names are paired by position: the row at index i shows names[i] and sends
         * types[i] when tapped. Both sets keep insertion order, so they must list entries in the
         * same order and stay the same size. A duplicate would collapse and shift the pairing, and
         * getItemCount counts only types.
         */
        val types = setOf("vak")
        val names = setOf("U by Moen Faucet")


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemDeviceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return  ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
            holder.text.text = names.elementAt(pos)
            // The listener is reset on each bind, so a recycled row reports the position it is
            // currently bound to.
            holder.itemView.setOnClickListener {
                onClickCallback?.invoke(types.elementAt(pos))
            }
        }

        override fun getItemCount(): Int {
            return types.size
        }

    }

    private inner class ViewHolder(binding: ListItemDeviceTypeBinding): RecyclerView.ViewHolder(binding.root) {
        val text = binding.tvDeviceType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references while the fragment itself may stay on the
        // back stack.
        _binding = null
    }
}
