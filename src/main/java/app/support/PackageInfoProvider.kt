/*
 * Answers questions about installed packages through the PackageManager, using the app's own
 * package when no name is given. The getters turn NameNotFoundException into null, except
 * isFirstInstall, which gives true, and the installer lookup, which gives "direct". getAppDetails
 * combines getPackageInfo, getInstallerPackageName2 and the application label into one AppDetails.
 */
package app.support

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * Class to provide information from [PackageManager]
 */
internal class PackageInfoProvider(private val context: Context) {

    private fun toAppDetails(info: PackageInfo): AppDetails {
        // The name field comes from the application label resolved by the package manager, not
        // from the package name.
        return AppDetails(
                packageName = info.packageName,
                appVersion = info.versionName,
                installer = getInstallerPackageName2(info.packageName),
                installationTime = info.firstInstallTime,
                lastUpdateTime = info.lastUpdateTime,
                name = context.packageManager.getApplicationLabel(info.applicationInfo!!).toString()
        )
    }

    fun getAppDetails(packageName: String = context.packageName): AppDetails? {
        return try {
            // Flag 0 requests no optional sections, and the version name and install times used by
            // toAppDetails are still filled.
            toAppDetails(context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getMinSdkVersion(packageName: String? = null): Int? {
        val packageManager = context.packageManager
        return try {
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager != null) {
                val pack = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                pack?.applicationInfo?.minSdkVersion
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getTargetSdkVersion(packageName: String? = null): Int? {
        // A null package manager returns null before any lookup is made.
        val packageManager = context.packageManager ?: return null
        return try {
            val pack = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
            pack?.applicationInfo?.targetSdkVersion
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getVersionName(packageName: String? = null): String? {
        val packageManager = context.packageManager ?: return null
        return try {
            val pack = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
            pack?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @SuppressLint("NewApi")
    fun getVersionCode(packageName: String? = null): Long? {
        val packageManager = context.packageManager
        return try {
            // longVersionCode exists only from API 28. On API 26 and 27 the NoSuchMethodError
            // catch falls back to the int versionCode, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val pack = packageManager?.getPackageInfo(packageName ?: context.packageName, 0)
                    pack?.longVersionCode
                } catch (e: NoSuchMethodError) {
                    val pack = packageManager?.getPackageInfo(packageName ?: context.packageName, 0)
                    pack?.versionCode?.toLong()
                }
            } else {
                // Below API 26 the int versionCode is widened, so 42 becomes 42L.
                val pack = packageManager?.getPackageInfo(packageName ?: context.packageName, 0)
                pack?.versionCode?.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Attempts to return the package name of the application that installed the given package.
     *
     * If the installer package name can't be found, "direct" is returned.
     */
    fun getInstallerPackageName2(packageName: String): String {
        return try {
            // From API 30 the install source API is used. A null installing package, an unknown
            // package or an IllegalArgumentException each give "direct".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                        ?: "direct"
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(packageName) ?: "direct"
            }
        } catch (iae: IllegalArgumentException) {
            "direct"
        } catch (e: PackageManager.NameNotFoundException) {
            "direct"
        }
    }

    fun getMetaData(packageName: String? = null): Bundle? {
        val packageManager = context.packageManager ?: return null
        return try {
            // GET_META_DATA is needed for metaData to be filled; without it the bundle comes back
            // null.
            val app = packageManager.getApplicationInfo(
                    packageName ?: context.packageName, PackageManager.GET_META_DATA
            )
            app?.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun isFirstInstall(): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Equal times mean the package has not been updated since install, so first 1000 and
            // last 1000 gives true. A package that cannot be found also counts as a first install.
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    companion object
}
