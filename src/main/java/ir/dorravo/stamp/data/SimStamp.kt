package ir.dorravo.stamp.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import components.ComponentRegistry
import core.CoreComponents
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.messaging.stamp.MapStamp
import ir.dorravo.telephony.TelephonyHelper

/**
 * A one-time stamp. Each SIM field is read separately and falls back to null, so one failing
 * source does not drop the others.
 */
internal object SimStamp : MapStamp.OneTime() {

    override val name: String = "sim"

    override val values: Map<String, Any?>
        get() {
            // A missing core component throws rather than returning a partial map.
            val core = ComponentRegistry.getComponent(CoreComponents::class.java)
                ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
            val safeExecutor = core.safeExecutor
            val telephonyHelper = core.telephonyHelper

            return mapOf(
                "imsi" to safeExecutor.execute(ImsiReader(telephonyHelper)),
                "subscriberId" to safeExecutor.execute(SubscriberIdReader(telephonyHelper)),
                "activeSubscription" to
                    // The subscription count is queried but not reported
                    try {
                        (telephonyHelper.context.getSystemService("telephony_subscription_service") as SubscriptionManager)
                            .activeSubscriptionInfoCountMax
                        // The call still runs, but the entry is always null. A missing service or
                        // a thrown error is also swallowed to null.
                        null
                    } catch (e: Exception) {
                        null
                    },
                "carrier" to try {
                    // telephonyManager may hold null, which gives a null carrier.
                    telephonyHelper.telephonyManager.value?.networkOperatorName
                } catch (e: Throwable) {
                    null
                }
            )
        }

    private class ImsiReader(private val telephonyHelper: TelephonyHelper) : () -> String? {
        /**
         * Any failure while loading the classes or reading the property yields null.
         */
        override fun invoke(): String? = try {
            val classLoader = telephonyHelper.context.classLoader
            val systemProperties = classLoader.loadClass("android.os.SystemProperties")
            val telephonyProperties = classLoader.loadClass("android.telephony.TelephonyProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java)
            val imsiProperty = telephonyProperties.getDeclaredField("PROPERTY_IMSI")
            getMethod.invoke(systemProperties, imsiProperty.get(null) as String) as String
        } catch (e: Throwable) {
            null
        }
    }

    private class SubscriberIdReader(private val telephonyHelper: TelephonyHelper) : () -> String? {
        @SuppressLint("HardwareIds")
        override fun invoke(): String? = try {
            // Reads only when READ_PHONE_STATE is granted. Otherwise, or on any throw, the result
            // is null.
            if (telephonyHelper.context.checkCallingOrSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                telephonyHelper.telephonyManager.value?.subscriberId
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
