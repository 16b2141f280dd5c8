/*
 * Reads device properties from Build constants, the app's resources and the file system,
 * lower-casing string values through toLowerCaseUs. The ABI fields are read by name through
 * readFieldValue, so a missing field gives null instead of failing. The resource-based getters
 * also turn any throwable into null.
 */
package app.support

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import app.util.readFieldValue
import java.io.File

internal class DeviceInfo(private val context: Context) {

    fun getBrand() = Build.BRAND.toLowerCaseUs()

    fun getCpuAbi(): String? {
        // A failed lookup or cast leaves null here, which sends the code to the CPU_ABI field.
        val supportedAbis: Array<String?>? = try {
            readFieldValue("android.os.Build", "SUPPORTED_ABIS") as Array<String?>
        } catch (t: Throwable) {
            null
        }
        // The first entry is taken, so ["arm64-v8a", "armeabi-v7a"] gives "arm64-v8a". A null or
        // empty array falls back to readLegacyCpuAbi.
        return (if (!supportedAbis.isNullOrEmpty())
            supportedAbis[0] else readLegacyCpuAbi()).toLowerCaseUs()
    }

    fun getDisplayDensityDpi(): Int? {
        return try {
            context.resources.displayMetrics.densityDpi
        } catch (ignore: Throwable) {
            null
        }
    }

    fun getManufacturer() = Build.MANUFACTURER.toLowerCaseUs()

    fun getModel() = Build.MODEL.toLowerCaseUs()

    fun getOrientation(): String? {
        return try {
            // Any orientation value other than landscape or portrait, including undefined, maps to
            // "unknown".
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                Configuration.ORIENTATION_PORTRAIT -> "portrait"
                else -> "unknown"
            }
        } catch (ignore: Throwable) {
            null
        }
    }

    fun getOsVersion() = Build.VERSION.RELEASE.toLowerCaseUs()

    fun getScreenSize(): Point {
        val point = Point()
        val dm = context.resources.displayMetrics
        // The index assignment calls Point.set(x, y), so x becomes the width and y the height,
        // both in pixels.
        point[dm.widthPixels] = dm.heightPixels
        return point
    }

    fun getSdkVersion() = Build.VERSION.SDK_INT

    fun isRooted(): Boolean {
        val buildTags = Build.TAGS
        // A build whose tags contain test-keys counts as rooted without any file being checked.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        val paths = arrayOf(
                "/data/local/bin/su",
                "/data/local/su",
                "/data/local/xbin/su",
                "/sbin/su",
                "/su/bin",
                "/su/bin/su",
                "/system/app/SuperSU",
                "/system/app/SuperSU.apk",
                "/system/app/Superuser",
                "/system/app/Superuser.apk",
                "/system/bin/failsafe/su",
                "/system/bin/su",
                "/system/sd/xbin/su",
                "/system/xbin/daemonsu",
                "/system/xbin/su")
        // any stops at the first path that exists, and a path whose check throws counts as absent.
        return paths.any { path ->
            try {
                File(path).exists()
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun readLegacyCpuAbi(): String? {
        return try {
            readFieldValue("android.os.Build", "CPU_ABI") as String?
        } catch (t: Throwable) {
            null
        }
    }
}
