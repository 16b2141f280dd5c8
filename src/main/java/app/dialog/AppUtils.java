package app.dialog;

import android.content.Context;

/**
 * Second name of AppHelper; every helper lives there.
 */
public class AppUtils extends AppHelper {

    public AppUtils(Context context) {
        super(context);
    }
}
