/*
 * Hosts the usage screen, whose layout embeds a fixture fragment and a water usage fragment as
 * children. In onCreate, injection runs through a Dagger component built from the Hilt application
 * entry point, and it happens before super.onCreate. The view binding exists only from
 * onCreateView until onDestroyView.
 */
package com.brasaren.smartwater.flo.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentUsageFloBinding
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureFragment
import dagger.hilt.android.EntryPointAccessors
import androidx.fragment.app.Fragment

class UsageFragment: Fragment() {

    private var _binding: FragmentUsageFloBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsageFloBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null casts throw if the layout holds no fragment of the expected type under
        // either id.
        val fixtureUsageFragment = childFragmentManager.findFragmentById(R.id.fragment_fixture) as FixtureFragment
        val waterUsageFragment = childFragmentManager.findFragmentById(R.id.fragment_water) as WaterUsageFragment

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before any restored
        // state is handled.
        DaggerDfmDaggerComponent.factory().create(requireContext().let {
            EntryPointAccessors.fromApplication(
                it,
                DfmModuleDependencies::class.java
            )
        }).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; using binding after this
        // throws.
        _binding = null
    }
}
