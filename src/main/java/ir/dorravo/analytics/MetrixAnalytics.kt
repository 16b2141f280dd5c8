/*
 * Offers a static analytics API in which nearly every method wraps its arguments in a task object
 * and hands it to runTask, with no work done on the caller's side. The exception is
 * setUserIdListener, which adapts the listener and registers it directly. The nested User object
 * groups the profile setters in the same pattern. Custom id changes take two steps: the stored id
 * is updated through a helper function, then a SetCustomIdTask carries the same value. @JvmStatic
 * lets Java callers skip INSTANCE.
 */
package ir.dorravo.analytics

import core.runTask
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.registerUserIdListener
import ir.dorravo.removeCustomUserId
import ir.dorravo.updateCustomUserId

object MetrixAnalytics {

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        // The listener is not queued as a task; it is wrapped in an adapter and registered at
        // once.
        registerUserIdListener(UserIdListenerAdapter(listener))
    }

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        runTask(SetSessionIdListenerTask(listener))
    }

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) {
        runTask(SetSessionNumberListenerTask(listener))
    }

    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, attributes: Map<String, String>? = null) {
        // With @JvmOverloads, Java gets a one-argument overload that passes null attributes.
        runTask(NewEventTask(slug, attributes))
    }

    @JvmStatic
    @JvmOverloads
    fun newRevenue(slug: String, amount: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
        // Omitting currency sends RevenueCurrency.IRR, so newRevenue("buy", 5.0) records 5.0 in
        // IRR.
        runTask(NewRevenueTask(slug, amount, currency))
    }

    object User {

        @JvmStatic
        fun setPhoneNumber(phoneNumber: String) {
            runTask(SetPhoneNumberTask(phoneNumber))
        }

        @JvmStatic
        fun setLastName(lastName: String) {
            runTask(SetLastNameTask(lastName))
        }

        @JvmStatic
        fun setLocality(locality: String) {
            runTask(SetLocalityTask(locality))
        }

        @JvmStatic
        fun setRegion(region: String) {
            runTask(SetRegionTask(region))
        }

        @JvmStatic
        fun setGender(gender: UserGender) {
            runTask(SetGenderTask(gender))
        }

        @JvmStatic
        fun setUserCustomId(customId: String) {
            // The stored custom id is updated before the task is queued with the same value.
            updateCustomUserId(customId)
            runTask(SetCustomIdTask(customId))
        }

        @JvmStatic
        fun deleteUserCustomId() {
            removeCustomUserId()
            // Deletion reuses SetCustomIdTask with an empty string, so an empty id means no custom
            // id.
            runTask(SetCustomIdTask(""))
        }
        @JvmStatic
        fun setHashedPhoneNumber(hashedPhoneNumber: String) {
            runTask(SetHashedPhoneNumberTask(hashedPhoneNumber))
        }

        @JvmStatic
        fun setBirthday(birthday: Long?) {
            runTask(SetBirthdayTask(birthday!!))
        }

        @JvmStatic
        fun setFirstName(firstName: String) {
            runTask(SetFirstNameTask(firstName))
        }

        @JvmStatic
        fun setEmail(email: String) {
            runTask(SetEmailTask(email))
        }

        @JvmStatic
        fun setCity(city: String) {
            runTask(SetCityTask(city))
        }

        @JvmStatic
        fun setCountry(country: String) {
            runTask(SetCountryTask(country))
        }

        @JvmStatic
        fun setCustomAttribute(key: String, value: String) {
            runTask(SetCustomAttributeTask(key, value))
        }

        @JvmStatic
        fun setFcmToken(fcmToken: String) {
            runTask(SetFcmTokenTask(fcmToken))
        }

        @JvmStatic
        fun channelEnabled(channel: MessageChannel) {
            runTask(ChannelEnabledTask(channel))
        }

        @JvmStatic
        fun channelDisabled(channel: MessageChannel) {
            runTask(ChannelDisabledTask(channel))
        }

        @JvmStatic
        fun setHashedEmail(hashedEmail: String) {
            runTask(SetHashedEmailTask(hashedEmail))
        }
    }
}
