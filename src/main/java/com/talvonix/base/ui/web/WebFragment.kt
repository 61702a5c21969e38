/*
 * Shows a page whose URL comes from the fragment's arguments. Unlike WebActivity, it lets the
 * WebView load the URL directly and hides the spinner once the page finishes.
 */
package com.talvonix.base.ui.web

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.talvonix.base.R
import com.talvonix.base.ui.base.view.BaseFragment
import common.view.extensions.hide
import common.view.extensions.show

/** A web page (an information section of the main screen) shown inside the main container. */
class WebFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_web

    override fun initViews(savedInstanceState: Bundle?) {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progress_bar)
        val webView = requireView().findViewById<android.webkit.WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // onPageFinished can fire again after redirects or followed links. Hiding an already
        // hidden bar changes nothing.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                progressBar.hide()
            }
        }
        val url = arguments?.getString(URL_KEY)
        // With a missing or empty URL nothing loads and the spinner is left as the layout sets it.
        if (!url.isNullOrEmpty()) {
            progressBar.show()
            webView.loadUrl(url)
        }
    }

    companion object {
        const val URL_KEY = "url"

        /**
         * The URL travels in the arguments bundle, so it survives when the system re-creates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(url: String): WebFragment =
            WebFragment().apply { arguments = Bundle().apply { putString(URL_KEY, url) } }
    }
}
