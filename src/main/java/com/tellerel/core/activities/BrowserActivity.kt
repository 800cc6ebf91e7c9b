/*
 * Displays a web page in a WebView and takes its title and URL from the extras named by
 * IntentKeys.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.R
import com.tellerel.core.common.config.intent.IntentKeys
import kotlinx.android.synthetic.main.activity_browser.*

/** Shows the page at the url extra under the title extra. */
class BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        browserTitle.text = intent.getStringExtra(IntentKeys.title())
        // A missing url extra becomes the empty string instead of null.
        webView.loadUrl(intent.getStringExtra(IntentKeys.url()) ?: "")
    }
}
