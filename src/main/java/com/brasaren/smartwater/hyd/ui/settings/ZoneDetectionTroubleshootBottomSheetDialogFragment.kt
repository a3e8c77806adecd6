/*
 * Shows a bottom sheet of five troubleshooting tips after zone detection, each with a bullet label
 * and a text, and offers three ways out: close it, add zones by hand, or run detection again. The
 * arguments read through navArgs (duid, destination, zones, isSetup) are passed unchanged to
 * whichever screen opens next. Dagger injection runs in onCreate before super.onCreate. The view
 * binding is created in onCreateView and filled in onViewCreated. The fourth tip's text carries a
 * bold, non-underlined link that opens a solution guide URL in a web view.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetZoneDetectionTroubleshootBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ZoneDetectionTroubleshootBottomSheetDialogFragment : BottomSheetDialogFragment() {

  private var _binding: BottomSheetZoneDetectionTroubleshootBinding? = null
  /**
   * The getter unwraps _binding with !!, so it may only be read after onCreateView has set it; an
   * earlier read throws NullPointerException.
   */
  private val binding get() = _binding!!
  /**
   * navArgs parses the fragment's arguments lazily on first access, and that first access happens
   * only inside the button listeners.
   */
  private val args by navArgs<ZoneDetectionTroubleshootBottomSheetDialogFragmentArgs>()

  @Inject
  lateinit var hydApiService: HydApiService

  @Inject
  lateinit var genericNetworkFlow: GenericNetworkFlow

  override fun onCreate(savedInstanceState: Bundle?) {
    // Builds the feature module's component from the dependencies exposed through the
    // application's Hilt entry point, then fills this fragment's @Inject fields.
    DaggerDfmDaggerComponent.factory()
      .create(
        EntryPointAccessors.fromApplication(
          requireContext(),
          DfmModuleDependencies::class.java
        )
      ).inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the returned root is attached to the dialog by the fragment
    // machinery, not by the inflater.
    _binding = BottomSheetZoneDetectionTroubleshootBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // setup bullet first (string resource ids of the feature module)
    binding.item1.bulletFirst.text = getString(-2079784481)
    binding.item2.bulletFirst.text = getString(-2079784479)
    binding.item3.bulletFirst.text = getString(-2079784480)
    binding.item4.bulletFirst.text = getString(-2079784482)
    binding.item5.bulletFirst.text = getString(-2079784483)

    // setup first bullet text for each item (except item 4, since item 4 has a clickable span)
    binding.item1.bulletFirstText.text = getString(R.string.bullet_zone_detection_troubleshoot_item1)
    binding.item2.bulletFirstText.text = getString(R.string.bullet_zone_detection_troubleshoot_item2)
    binding.item3.bulletFirstText.text = getString(R.string.bullet_zone_detection_troubleshoot_item3)
    binding.item5.bulletFirstText.text = getString(R.string.bullet_zone_detection_troubleshoot_item5)

    // setup first bullet text of Item 4 with a clickable span
    binding.item4.bulletFirstText.text = buildSpannableString(
      body = getString(R.string.bullet_zone_detection_troubleshoot_item4), // body text
      clickableText = getString(R.string.hydrawise_website) // clickable text
    )
    // LinkMovementMethod makes the TextView route taps to the ClickableSpan. Without it, the
    // linked words would not respond to taps.
    binding.item4.bulletFirstText.movementMethod = LinkMovementMethod.getInstance()

    // ivClose tap action
    binding.ivClose.setOnClickListener {
      dismiss()
    }

    // buttonManuallyAddZones tap action
    binding.buttonManuallyAddZones.setOnClickListener {
      // Opens manual zone entry with the same four arguments. Unlike the run-again button, this
      // path does not call dismiss.
      findNavController().safeNavigate(
        direction = ZoneDetectionTroubleshootBottomSheetDialogFragmentDirections.actionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneManuallyAddFragment(
          zones = args.zones,
          duid = args.duid,
          destination = args.destination,
          isSetup = args.isSetup
        )
      )
    }

    // buttonRunZoneDetectionAgain tap action
    binding.buttonRunZoneDetectionAgain.setOnClickListener {
      // safeNavigate to ZoneConfigurationFragment
      findNavController().safeNavigate(
        direction = ZoneDetectionTroubleshootBottomSheetDialogFragmentDirections.actionZoneDetectionTroubleshootBottomSheetDialogFragmentToZoneConfigurationFragment(
          duid = args.duid,
          destination = args.destination,
          zones = args.zones,
          isSetup = args.isSetup
        )
      )

      // dismiss the dialog fragment
      dismiss()
    }
  }

  // Helper method to create a spannable string with a clickable span
  private fun buildSpannableString(body: String, clickableText: String)
    : SpannableString {
    val spannableString = SpannableString(body)

    // Tapping the span leaves the sheet open and uses the global action to show the solution guide
    // URL in the web view.
    val clickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        val url = getString(R.string.solution_guide_hyd_url)
        val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
        findNavController().safeNavigate(action)
      }

      override fun updateDrawState(ds: TextPaint) {
        // Overrides the default link look (underlined, link colour) with bold text and no
        // underline. The text colour is left unchanged.
        ds.isUnderlineText = false
        ds.typeface = Typeface.DEFAULT_BOLD
      }
    }

    // indexOf finds the first occurrence of clickableText, so only that occurrence is linked, and
    // clickableText must appear in body for the range to be valid. For example, body "Visit site
    // now" with clickableText "site" gives clickStart 6 and an end of 10.
    val clickStart = body.indexOf(clickableText)
    spannableString.setSpan(
      clickableSpan,
      clickStart,
      clickStart + clickableText.length, // end
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // start, end, and don't include bordering points
    )

    return spannableString
  }
}
