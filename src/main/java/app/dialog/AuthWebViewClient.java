package app.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation of the map page inside the WebView, so the page's current URL (which
 * carries the chosen area in its query) can be read back from the WebView.
 */
public class AuthWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
