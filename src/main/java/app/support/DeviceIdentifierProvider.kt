/*
 * Gathers device and advertising identifiers from system settings, a content provider, an
 * advertising info provider and a device identifier client. The OAID result is fetched by
 * refreshIdentifiers and kept in a field that getIdentifiers returns. Until refreshIdentifiers
 * stores a fetched value, getIdentifiers returns the default OaidInfo.
 */
package app.support

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import app.log.LogDispatcher
import app.util.AdvertisingInfoProvider
import deviceid.DeviceIdentifierClient

internal class DeviceIdentifierProvider(
    private val context: Context,
    private val openDeviceIdentifierClient: DeviceIdentifierClient,
    private val advertisingInfoProvider: AdvertisingInfoProvider
) {

    fun getAmazonAdvertisingId(): String? {
        return if ("Amazon" == Build.MANUFACTURER) {
            Settings.Secure.getString(context.contentResolver, "advertising_id").toLowerCaseUs()
        } else null
    }

    fun getAmazonLimitAdTracking(): Int? {
        return if ("Amazon" == Build.MANUFACTURER) {
            // Only Amazon devices are read, and when the setting is absent the value 2 is returned
            // instead of an exception.
            Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2)
        } else null
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toLowerCaseUs()
    }

    @SuppressLint("Range")
    fun getFacebookAttributionId(): String? {
        return try {
            val attributionUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")

            val cursor = context.contentResolver.query(attributionUri, arrayOf("aid"), null, null, null)

            // A missing provider gives a null cursor, and an empty result makes moveToFirst false.
            // Both paths close any cursor and return null.
            if (cursor == null || !cursor.moveToFirst()) {
                cursor?.close()
                return null
            }

            val aid = cursor.getString(cursor.getColumnIndex("aid"))
            cursor.close()

            return aid.toLowerCaseUs()
        } catch (ignored: Throwable) {
            null
        }
    }

    fun getIdentifiers(): OaidInfo {
        return identifiers
    }

    fun getAdvertisingInfo(): AdvertisingInfo {
        return advertisingInfoProvider.advertisingInfo
    }

    private var identifiers = OaidInfo()

    fun refreshIdentifiers() {
        // Once a non-blank OAID is stored, the client is not called again.
        if (identifiers.isOaidBlank()) {
            val client = openDeviceIdentifierClient
            var info = OaidInfo()
            try {
                // The client gives up after two attempts in total
                while (info.isOaidBlank()) {
                    // attemptCount lives on the client and is not reset here. After two fetches
                    // over the client's lifetime, later refreshes skip the loop and store a blank
                    // OaidInfo.
                    if (client.attemptCount >= 2) {
                        break
                    }
                    client.attemptCount++
                    info = client.fetchOaidInfo()
                }
            } catch (e: RemoteException) {
                // If a fetch throws, the info left from before that attempt is what gets stored.
                LogDispatcher.log.warn("Utils", e)
            }
            identifiers = info
        }
    }
}
