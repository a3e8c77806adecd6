/*
 * Loads the url from navigation arguments in a WebView and checks each url the page tries to load
 * for a social-login result. Urls with an error marker or an error description become a localized
 * message sent back to the login screen. App-scheme auth redirects have their code cut out and
 * posted to a LoginViewModel scoped to the auth graph. The fragment then navigates back to login
 * with the pending-agreement flag set. Destroying the view wipes every WebView cookie and releases
 * the binding.
 */
package com.brasaren.smartwater.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.WebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: WebviewBinding? = null

    private val binding get() = _binding!!

    private val args by navArgs<WebViewFragmentArgs>()

    /**
     * Scoped to the auth_navigation graph, so the code posted here reaches any fragment that takes
     * the same graph-scoped instance.
     */
    private val loginViewModel: LoginViewModel by navGraphViewModels(R.id.auth_navigation) {
        defaultViewModelProviderFactory
    }

    private val webViewClient = object : WebViewClient() {
        @SuppressLint("NewApi")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            Timber.d("shouldOverrideUrlLoading ****************** url = $url")
            if (url.contains("error+")) {
                val errorMsg = when {
                    url.contains("already") -> {
                        val pattern = getString(R.string.gmail_login_error)
                        // Keeps the text after the first "error+" up to the first percent sign, so
                        // "...error+abc%20already" gives "abc" for the pattern's placeholder.
                        // split always returns at least one element, so index 0 exists.
                        val formattedUrl = url.substringAfter("error+").split("%")
                        String.format(
                            pattern,
                            formattedUrl[0]
                        )
                    }
                    else -> getString(R.string.gmail_unknown_error)
                }
                // Arguments are positional: social login true, agreement pending false, cancel
                // false, then the message.
                val action =
                    WebViewFragmentDirections.actionBackToLoginFragment(
                        true,
                        false,
                        false,
                        errorMsg
                    )
                findNavController().navigate(action)
            } else if ((url.startsWith("com.brasaren.smartwater://qa.auth") ||
                url.startsWith("com.brasaren.smartwater://auth") ||
                url.startsWith("https://accounts.google.com")) &&
                url.contains("error_description")
            ) {
                //tag deleted account error
                val errorMsg =
                    if (url.contains("User+is+not+enabled"))
                        // Spaces in the query arrive encoded as plus signs, so the match uses that
                        // encoded form.
                        getString(R.string.error_deleted_acount_uncaught_error)
                    else getString(R.string.gmail_unknown_error)
                val action =
                    WebViewFragmentDirections.actionBackToLoginFragment(
                        true,
                        false,
                        false,
                        errorMsg
                    )
                findNavController().navigate(action)
                val arguments = arguments //clear current arguments
                arguments?.clear()
            }
            // Only the two app-scheme prefixes can yield a code, and any other url leaves the
            // token empty so the redirect step is skipped.
            val isAuthRedirect = url.startsWith("com.brasaren.smartwater://qa.auth") ||
                url.startsWith("com.brasaren.smartwater://auth")
            // With an empty default, a url without "auth?code=" gives an empty token instead of
            // the whole url.
            val token = if (isAuthRedirect) url.substringAfter("auth?code=", "") else ""
            // Strips a trailing fragment. "xyz#_=_" contains "=" and becomes "xyz", and "xyz#"
            // becomes "xyz". A code containing "=" but lacking that suffix is left unchanged.
            val parsedToken = when {
                token.contains("=") -> token.removeSuffix("#_=_")
                token.contains("#") -> token.removeSuffix("#")
                else -> token
            }
            // The emptiness test uses the raw token, and the STARTED check keeps navigation from
            // running in a fragment that is not at least started.
            if (token.isNotEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                loginViewModel.postUrlForRedirectAuth(parsedToken)
                val action =
                    WebViewFragmentDirections.actionBackToLoginFragment(
                        true,
                        true,
                        false,
                        null
                    )
                findNavController().navigate(action)
            }
            // Returns the base client's result, letting the WebView go on loading the url itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here, because the fragment framework adds the returned root
        // to the container.
        _binding = WebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            webChromeClient = WebChromeClient()
            settings.userAgentString =
                "Chrome/56.0.0.0"
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Installs the fragment's client so every page navigation goes through the redirect
            // checks above.
            webViewClient = this@WebViewFragment.webViewClient
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Loaded last, after the settings and the client are in place.
            loadUrl(args.url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val cookies =  CookieManager.getInstance()
        // Clears cookies asynchronously, and the callback only logs whether any were removed.
        cookies.removeAllCookies { isCleared ->
            Timber.d("All cookies callback, isCleared %s", isCleared)
        }
        // Released after the view is destroyed so the fragment holds no reference to the old view
        // hierarchy.
        _binding = null
    }
}
