package helper;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client for the in-app map page. The page asks for the device location to centre the
 * map, and the request is granted without keeping it beyond this page.
 */
public class AuthWebChromeClient extends WebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
