/*
 * Defines the three UI hooks ServerRequest calls: loading, loaded, and retry with a click
 * listener.
 */
package com.selvivio.provider.utils.apiinterface.ui;

import android.view.View;

public abstract class ResponseUi {


    public static int MODE_LOADING = 1;
    public static int MODE_RETRY = 2;
    public static int MODE_LOADED = 3;

    public abstract void loadedMode();

    public abstract void loadingMode();

    public abstract void retryMode(View.OnClickListener onRetry);

}
