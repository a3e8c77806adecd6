/*
 * Hosts the HYD usage screen. It injects dependencies through a Dagger component built from Hilt
 * application entry points and reads a device id and client id from its arguments. It then
 * inflates the bound layout, records a screen view and hands those ids to the two child fragments
 * the layout declares. Instances are meant to come from newInstance, because onCreate fills the
 * two lateinit ids only from that Bundle and onViewCreated reads them.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentHomeUsageBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName

import dagger.hilt.android.EntryPointAccessors

class UsageHomeFragment : Fragment() {

    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, and
     * the !! in binding throws if it is read outside that span.
     */
    private var _binding: FragmentHomeUsageBinding? = null
    private val binding get() = _binding!!
    private lateinit var duid: String
    private lateinit var clientId: String

    companion object {
        @JvmStatic
        fun newInstance(duid: String, clientId: String) =
            UsageHomeFragment().apply {
                // The keys "duid" and "clientId" must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("duid", duid)
                    putString("clientId", clientId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and uses requireContext, which works because the
        // fragment is already attached when onCreate runs.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            duid = it.getString("duid").toString()
            clientId = it.getString("clientId").toString()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeUsageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseTracker().trackScreen(
            ScreenName.USAGE, properties = Bundle().apply { putString("device_type", "HYD") }
        )

        // Both children come from the inflated layout (ids of this feature's R). The hard casts
        // throw if either id is missing or holds another fragment type.
        val irrigationWaterUsageContainerFragment: IrrigationWaterUsageContainerFragment =
            childFragmentManager.findFragmentById(R.id.irrigationWaterUsageFragment) as IrrigationWaterUsageContainerFragment
        irrigationWaterUsageContainerFragment.setClientId(clientId)
        irrigationWaterUsageContainerFragment.setDeviceId(duid)

        val recentHistorySessionDataFragment: RecentHistorySessionDataFragment =
            childFragmentManager.findFragmentById(R.id.recentHistorySessionDataFragment) as RecentHistorySessionDataFragment
        recentHistorySessionDataFragment.setDeviceId(duid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself may live on, for example on the back stack.
        _binding = null
    }
}
