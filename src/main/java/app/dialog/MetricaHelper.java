package app.dialog;

import com.selvivio.provider.utils.G;

/**
 * Analytics start-up and crash reports, recorded through AppHelper.
 */
public class MetricaHelper {

    public static void initMetrica(G application) {
        AppHelper.logEvent(application, "app_start", "", null, null);
    }

    public static void reportCrash(Exception e) {
        AppHelper.reportException(e);
    }
}
