/*
 * Sends the user to this app's listing in an app store chosen by name, or to a web update page
 * when the matching store app is missing. handleStoreAction is the entry point. A non-null target
 * is routed through DeepLinkRouter instead, and an unrecognised store name takes the Play Store
 * path. The store-opening methods cast their context to Activity, so they need an Activity.
 */
package app.helpers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvivio.provider.pojoclasses.TargetPOJO;
import com.selvivio.provider.utils.Const;

import java.util.List;

import app.dialog.AppHelper;

public class StoreOpener {
    /**
     * The package id put into each store's details URI.
     */
    String appId;
    /**
     * Sent as the type query value of the web update page.
     */
    String type;

    public StoreOpener(String appId, String type) {
        this.appId = appId;
        this.type = type;
    }

    /**
     * Uses the store's own URI scheme and pins the intent to the store's package, so only that app
     * handles it.
     */
    public void openBazaar(Context context) {
        if (AppHelper.isPackageInstalled("com.farsitel.bazaar", context)) {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("bazaar://details?id=" + appId));
            intent.setPackage("com.farsitel.bazaar");
            ((Activity) context).startActivity(intent);
        } else openWebFallback(context);
    }

    public void openWebFallback(Context context) {

        // Example: type "x" gives Const.BASE_URL followed by homes/updateApp?type=x.
        String url = Const.BASE_URL + "homes/updateApp?type=" + type;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openMyket(Context context) {
        if (AppHelper.isPackageInstalled("ir.mservices.market", context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // No package is set, so any installed app that handles this scheme may open it.
            intent.setData(Uri.parse("myket://details?id=" + appId));
            ((Activity) context).startActivity(intent);
        } else openWebFallback(context);
    }

    public void openPlayStore(Context context) {
        // Even with the Play Store installed, the intent is sent only to an activity from that
        // package. If none resolves, control falls through to the web page.
        if (AppHelper.isPackageInstalled("com.android.vending", context)) {
            boolean feedback = false;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));

            Activity activity = (Activity) context;

            final PackageManager pm = activity.getApplication().getPackageManager();

            // Lists every activity that can handle the market URI, so the Play Store's own
            // activity can be picked and addressed by component.
            final List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);

            for (ResolveInfo otherApp : otherApps) {

                if (otherApp.activityInfo.applicationInfo.packageName
                        .equals("com.android.vending")) {

                    final ActivityInfo otherAppActivity = otherApp.activityInfo;

                    final ComponentName componentName = new ComponentName(
                            otherAppActivity.applicationInfo.packageName,
                            otherAppActivity.name
                    );

                    // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP bring the store up in its own
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    activity.startActivity(intent);

                    feedback = true;
                    break;
                }
            }

            // feedback becomes true only once the Play Store activity has been launched.
            if (feedback) return;
        }

        openWebFallback(context);
    }

    public void handleStoreAction(String storeName, TargetPOJO target, Activity context) {
        // A target takes priority over storeName, and no store is opened in that case.
        if (target != null) {
            DeepLinkRouter router = new DeepLinkRouter(context);
            router.route(target);
            return;
        }

        switch (storeName) {
            case "Bazaar":
                openBazaar(context);
                break;
            case "PlayStore":
                openPlayStore(context);
                break;
            case "Myket":
                openMyket(context);
                break;
            default:
                openPlayStore(context);
        }
    }

}
