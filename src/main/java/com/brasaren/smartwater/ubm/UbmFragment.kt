/*
 * Hosts the ubm screen for one device. It fills its Cognito fields through a Dagger component fed
 * by the application's Hilt entry point and inflates ubm_fragment. It then logs a Device Details
 * screen view and hands the serialNumber navigation argument to UbmViewModel as its client id.
 */
package com.brasaren.smartwater.ubm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ubm.dagger.DaggerDfmDaggerComponent
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class UbmFragment : Fragment() {
    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    /**
     * Builds the component from the application's DfmModuleDependencies entry point and injects
     * before super.onCreate. This way both lateinit fields are set before any superclass
     * restoration work runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    private val viewModel: UbmViewModel by viewModels()
    /**
     * Read lazily on first access through UbmFragmentArgs.fromBundle on the fragment's arguments.
     * A missing or null nickname or serialNumber throws IllegalArgumentException at that point,
     * here in onViewCreated.
     */
    private val args: UbmFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ubm_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingManager.trackScreen(requireContext(), ScreenName.DEVICE_DETAILS)
        // The device serial number doubles as the view model's client id.
        viewModel.setClientId(args.serialNumber)
    }
}
