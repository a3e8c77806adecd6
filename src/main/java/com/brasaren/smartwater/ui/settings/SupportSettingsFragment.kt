/*
 * Builds a support screen whose rows take their titles from string resources. One row places a
 * phone call, and each of the others opens a shared web view destination with a URL read from
 * resources. The view binding is created in onCreateView, used by onViewCreated and by the click
 * handlers, and cleared in onDestroyView. Calling needs the CALL_PHONE runtime permission: a click
 * checks it and requests it if it is missing, and once it is granted the permission callback runs
 * the same check again.
 */
package com.brasaren.smartwater.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentSupportSettingsBinding

class SupportSettingsFragment : Fragment() {

    companion object {
        /**
         * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its result apart from
         * other requests routed to this fragment.
         */
        private const val REQUEST_CALL_PHONE_PERMISSION = 1234
    }

    /**
     * Null before onCreateView and after onDestroyView; reading binding then throws a
     * NullPointerException from the !! operator.
     */
    private var _binding: FragmentSupportSettingsBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSupportSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version label is a fixed literal, not read from the installed package, so it does
        // not follow the build.
        val localVersionName = "3.20.0k"
        binding.layoutAppVersion.tvVersion.text = localVersionName

        // Every row reuses the same included layout. Only the call row also shows its description,
        // set to the support number string.
        binding.layoutCall.apply {
            tvOption.text = getString(R.string.support_call_moen)
            tvOptionDesc.text = getString(R.string.moen_support_phone_number)
            tvOptionDesc.visibility = View.VISIBLE
        }

        binding.layoutOtherWays.apply {
            tvOption.text = getString(R.string.support_other_ways)
        }

        binding.layoutProducts.apply {
            tvOption.text = getString(R.string.support_products)
        }
        
        binding.layoutVak.apply {
            tvOption.text = getString(R.string.u_by_moen_faucet)
        }
        
        binding.layoutFlo.apply {
            tvOption.text = getString(R.string.flo_by_moen)
        }
        
        binding.layoutSwd.apply {
            tvOption.text = getString(R.string.swd_by_moen)
        }
        
        binding.layoutNab.apply {
            tvOption.text = getString(R.string.nab_by_moen)
        }
        
        binding.layoutHyd.apply {
            tvOption.text = getString(R.string.hyd_by_moen)
        }

        // The call row goes through the permission check instead of starting the call directly.
        binding.layoutCall.layout.setOnClickListener {
            checkPermissionsAndMakeThePhoneCall()
        }

        binding.layoutOtherWays.layout.setOnClickListener {
            val urlToLoad = getString(R.string.other_ways_support_url)
            // Every web row builds the same global action with a different URL, which the web view
            // destination receives as its navigation argument.
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }

        binding.layoutProducts.layout.setOnClickListener {
            val urlToLoad = getString(R.string.products_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
        
        binding.layoutVak.layout.setOnClickListener {
            // Double quote characters in this resource are stripped before navigation, so a stored
            // value wrapped in quotes, such as "abc", becomes abc.
            var urlToLoad = getString(R.string.vak_support_url)
            if (urlToLoad.contains("\"")) {
                urlToLoad = urlToLoad.replace("\"", "")
            }
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
        
        binding.layoutFlo.layout.setOnClickListener {
            val urlToLoad = getString(R.string.flo_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
        
        binding.layoutSwd.layout.setOnClickListener {
            val urlToLoad = getString(R.string.swd_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
        
        binding.layoutNab.layout.setOnClickListener {
            val urlToLoad = getString(R.string.nab_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
        
        binding.layoutHyd.layout.setOnClickListener {
            val urlToLoad = getString(R.string.hyd_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(urlToLoad)
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because exactly one permission is requested. An empty
        // array, as when the request is interrupted, or a denial does nothing.
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Now that the permission is granted, the check takes its first branch and places the
            // call.
            checkPermissionsAndMakeThePhoneCall()
        }
    }

    private fun checkPermissionsAndMakeThePhoneCall() {
        // Only the granted branch places a call. In the rationale branch the snackbar is shown and
        // the permission is asked for again.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission granted: place the call directly.
            val phone = getString(R.string.moen_support_phone_number)
            // ACTION_CALL dials at once without a confirmation step, which is why CALL_PHONE must
            // be granted first.
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
            startActivity(intent)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.CALL_PHONE
            )
        ) {
            // Explain why phone access is needed.
            view?.let { defaultSnackbar(getString(R.string.support_phone_access), it) }
            // The answer arrives in onRequestPermissionsResult under this request code.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE_PERMISSION)
        } else {
            view?.let { defaultSnackbar(getString(R.string.support_phone_access), it) }
            // You can directly ask for the permission.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE_PERMISSION)
        }
    }

}
