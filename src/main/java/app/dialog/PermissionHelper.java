/*
 * Requests runtime permissions and reports success on the EventBus. checkAndRequest posts
 * PermissionCheckerResult(true) right away when every permission is already held; otherwise it
 * asks the system with request code 9001. The activity must forward its permission result to
 * handleResult, which posts the same event only when every result is granted and shows a toast
 * otherwise, so a denial posts no event.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.apiinterface.Events;

public class PermissionHelper {
    private static int requestCode = 9001;

    public static void checkAndRequest(Context context, String[] permissions) {
        // The cast below requires context to be an Activity. An empty permissions array counts as
        // all held and posts the event at once.
        if (!hasPermissions(context, permissions)) {
            ((Activity) context).requestPermissions(permissions, requestCode);
        } else {
            notifyGranted();
        }
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void handleResult(Context context, int request, String[] permissions, int[] grantResults) {
        if (request == requestCode) {
            // an empty result counts as not granted
            boolean allGranted = grantResults.length > 0;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }

            if (allGranted) {
                notifyGranted();
            } else {
                AppUtils.showToast(context, context.getString(R.string.need_allow_permission));
            }
        }
    }

    private static void notifyGranted() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Events.PermissionCheckerResult(true));
    }

}
