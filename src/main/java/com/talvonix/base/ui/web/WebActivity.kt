/*
 * Shows one page whose URL and toolbar title come from the intent. The presenter downloads the
 * HTML, and showPage loads it into the WebView with the page URL as base, so relative links and
 * resources resolve. A failed load hides the spinner and shows the default error.
 */
package com.talvonix.base.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.talvonix.base.R
import com.talvonix.base.ui.base.view.BaseActivity
import common.view.extensions.hide
import common.view.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/** Shows a web page (e.g. an order's online payment) loaded through the app's OkHttp client. */
class WebActivity : BaseActivity(), WebView {

    @InjectPresenter
    lateinit var presenter: WebPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Looked up on every access instead of being stored in a field.
     */
    private val webView: android.webkit.WebView
        get() = findViewById(R.id.web_view)

    private val progressBar: ProgressBar
        get() = findViewById(R.id.progress_bar)

    override fun getLayoutResId(): Int = R.layout.activity_web

    override fun setupViews(savedInstanceState: Bundle?) {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar_view), null, true, R.string.default_title,
            intent.getStringExtra(TITLE_KEY) ?: "")
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra(URL_KEY)
        // Without a URL there is nothing to load, so the screen closes before the spinner or the
        // request starts.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        progressBar.show()
        presenter.loadPage(url)
    }

    override fun showPage(url: String, html: String) {
        progressBar.hide()
        webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", url)
    }

    override fun showLoadError(message: String?) {
        progressBar.hide()
        showDefaultError()
    }

    /**
     * Back first walks the WebView's own history, such as a link followed from the page, and
     * closes the screen only when that history is empty.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        const val URL_KEY = "url"
        const val TITLE_KEY = "title"

        /**
         * A null url makes the screen finish at once in setupViews. A null title becomes an empty
         * string.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String?, title: String? = null): Intent =
            Intent(context, WebActivity::class.java)
                .putExtra(URL_KEY, url)
                .putExtra(TITLE_KEY, title)
    }
}
