package com.brasaren.smartwater.ui.provisioning.installation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.toBulletedList

/**
 * Shows some intro text for the 'Installation Instructions' screen of the Provisioning flow.
 */

private const val ARG_DEVICE_TYPE = "deviceType"

class InstallationIntroFragment : Fragment() {

    /**
     * Set only in onCreate, and only when arguments exist; create this fragment through
     * newInstance so onCreateView can read it.
     */
    private lateinit var deviceType: String

    companion object {
        /** this param will determine some of the content seen in this fragment */
        @JvmStatic
        fun newInstance(deviceType: String) =
            InstallationIntroFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DEVICE_TYPE, deviceType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Upper-cased so a lower-case "nab" or "hyd" still matches the checks in onCreateView.
        arguments?.let {
            // falls back to VAK when no device type was passed
            deviceType = (it.getString(ARG_DEVICE_TYPE) ?: "VAK").uppercase(Locale.getDefault())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView: View
        // Checks against the upper-cased value; any other value, including "VAK", gets the VAK
        // layout.
        if (deviceType == "NAB") {
            fragmentView =
                inflater.inflate(R.layout.fragment_installation_intro_nab, container, false)
            //generate bullets for the main list at top (centered list--ish)
            // inflate, then grab and caste TextView with tv_bulletedList, and fill it accordingly
            val tvBulletedList: TextView = fragmentView.requireViewById(R.id.tv_bulletedList)
            generateBulletedList(tvBulletedList)
        } else if (deviceType == "HYD") {
            fragmentView =
                inflater.inflate(R.layout.fragment_installation_intro_hyd, container, false)
            val tvBulletedList: TextView = fragmentView.requireViewById(R.id.tv_bulletedList)
            // The HYD layout hides textView1; the NAB and VAK layouts leave theirs as inflated.
            var textView1:TextView = fragmentView.requireViewById(R.id.textView1)
            textView1.visibility=View.GONE
            // Only the HYD list gets highlights; the other layouts pass an empty highlight list.
            generateBulletedList(tvBulletedList, true)
        } else {
            // default to VAK layout
            fragmentView =
                inflater.inflate(R.layout.fragment_installation_intro_vak, container, false)
            //generate bullets for the main list at top (centered list--ish)
            // inflate, then grab and caste TextView with tv_bulletedList, and fill it accordingly
            val tvBulletedList: TextView = fragmentView.requireViewById(R.id.tv_bulletedList)
            generateBulletedList(tvBulletedList)

        }
        return fragmentView
    }

    private fun generateBulletedList(textView: TextView, highlights: Boolean = false) {
        // Each tip gets a trailing newline before it is turned into a bullet.
        val bulletList = listOf(
            getString(R.string.installation_intro_tip1) + "\n",
            getString(R.string.installation_intro_tip2) + "\n",
            getString(R.string.installation_intro_tip3) + "\n"
        )

        // The three highlight strings are listed in the same order as the three tips.
        textView.text = bulletList.toBulletedList(
            boldText = if (highlights) listOf(
                getString(R.string.tip1_highlight),
                getString(R.string.tip2_highlight),
                getString(R.string.tip3_highlight)
            ) else emptyList()
        )
    }


}
