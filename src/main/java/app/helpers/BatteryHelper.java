/*
 * Reads the battery charge and this app's battery-optimization exemption from system services, and
 * opens the system prompt that asks for that exemption. The two readers catch any failure, report
 * it through MetricaHelper, and return a fixed default instead of throwing.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.dialog.MetricaHelper;

public class BatteryHelper {

    /**
     * Returns the remaining charge as a percentage from BATTERY_PROPERTY_CAPACITY. If the service
     * lookup or the query throws, 100 is returned, so callers see a full battery rather than an
     * error.
     */
    public int getBatteryLevel(Context context) {
        int batteryLevel = 100;
        try {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception ex) {
            MetricaHelper.reportCrash(ex);
            ex.printStackTrace();
        }

        return batteryLevel;
    }

    public boolean isBatteryOptimizationIgnored(Context context) {
        // Starts at true, so after a failure the app is reported as already exempt.
        boolean ignoreOptimization = true;
        try {
            String name = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            ignoreOptimization = pm.isIgnoringBatteryOptimizations(name);
        } catch (Exception exception) {
            exception.printStackTrace();
            MetricaHelper.reportCrash(exception);
        }

        return ignoreOptimization;
    }

    public void requestIgnoreBatteryOptimizations(@NonNull Context context) {
        Intent intent = new Intent();
        String name = context.getPackageName();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The data URI must name this app's package in the package: form that the settings action
        // reads to know which app to exempt.
        intent.setData(Uri.parse("package:" + name));
        context.startActivity(intent);
    }
}
