package ir.dorravo

import app.support.DeviceIdentifierProvider
import app.support.ofSeconds
import core.CoreLifecycle
import core.runCallback
import ir.dorravo.device.DeviceInfoHelper
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.tasks.UserIdCapturerTask
import ir.dorravo.utils.common.enqueue
import log.Logger
import network.NetworkCourier
import scheduler.TaskResult
import scheduler.TaskScheduler
import java.util.UUID

internal class UserIdProvider(
    private val deviceIdHelper: DeviceIdentifierProvider,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val taskScheduler: TaskScheduler,
    private val networkCourier: NetworkCourier,
    private val userConfiguration: SafeExecutor,
    private val coreLifecycle: CoreLifecycle,
    private val metrixConfig: MetrixConfig,
    metrixStorage: MetrixStorage,
) {
    private val sdkUserIdStorage = metrixStorage.storedString("metrix_sdk_user_id", "")

    var sdkUserId: String by sdkUserIdStorage

    private val customUserIdStorage = metrixStorage.storedString("metrix_custom_user_id", "")

    var customUserId: String by customUserIdStorage

    private val automationUserIdStorage = metrixStorage.storedString("metrix_automation_user_id", "")

    var automationUserId: String by automationUserIdStorage

    private val userIdStorage = metrixStorage.storedString("metrix_user_id", "")

    var userId: String by userIdStorage

    private val customUserAttributes = metrixStorage.storedMap("custom_user_attributes", String::class.java)

    /**
     * Builds one capture request from the stored ids, and posts it with the retry decision left to
     * the task result.
     */
    fun fetchUserId(result: TaskResult) {
        val identification =
            IdentificationModel(
                userId = userId,
                automationUserId = automationUserId,
                customUserId = customUserId,
                sdkUserId = sdkUserId,
                googleAdId = deviceIdHelper.advertisingInfo?.advertisingId,
                primaryIdentifier = deviceIdHelper.identifiers.primaryId(),
                facebookAttributionId = deviceIdHelper.facebookAttributionId,
                serial = if (userConfiguration.enabled) deviceInfoHelper.getDeviceInfoPrimary() else null,
                androidId = if (userConfiguration.enabled) deviceIdHelper.androidId else null,
                imei = if (userConfiguration.enabled) deviceInfoHelper.getDeviceInfoSecondary() else null,
                customUserAttributes = customUserAttributes
            )

        networkCourier.api.captureUserId(identification)
            .enqueue(
                {
                    if (it.success) {
                        // A missing user id from the server is stored as empty and a retry is
                        // requested.
                        userId = it.userId ?: "".also { result.retry() }
                        // Without an automation id in the response, any earlier automation id is
                        // cleared rather than kept.
                        if (it.automationUserId != null) {
                            automationUserId = it.automationUserId
                        } else {
                            // A custom id without an automation id in the response is retried
                            if (customUserId.isNotBlank())
                                result.retry()
                            automationUserId = ""
                        }
                        // Capture is marked done even when a retry was requested above, so waiting
                        // listeners still run.
                        coreLifecycle.markUserIdCaptured()
                        coreLifecycle.updateAutomationIdState(
                            if (automationUserId.isEmpty()) AutomationIdState.EMPTY else AutomationIdState.VALUED
                        )
                        result.success()
                    } else {
                        result.retry()
                    }
                },
                onError = {
                    Logger.warn(
                        "User",
                        "Error trying to fetch user id. Scheduling a retry",
                        it
                    )
                    result.retry()
                }
            )
    }

    fun ensureUserId() {
        // The SDK id is chosen once and never replaced while it is non-empty.
        if (sdkUserId.isEmpty()) {
            val gAdID = deviceIdHelper.advertisingInfo?.advertisingId
            sdkUserId = when {
                // The all-zero advertising id is treated like a missing one, so a random UUID is
                // used instead.
                gAdID == "00000000-0000-0000-0000-000000000000" -> null
                else -> gAdID
            } ?: UUID.randomUUID().toString()
        }
        // Capture is needed when no user id is known, or a custom id still lacks its automation
        // id.
        if (userId.isEmpty() ||
            (customUserId.isNotEmpty() && automationUserId.isEmpty())
        ) {
            // The first attempt waits for the configured "userIdCaptureInitialDelay", 20 seconds
            // by default.
            taskScheduler.scheduleTask(
                UserIdCapturerTask.Options,
                delaySec = metrixConfig.getTime(
                    "userIdCaptureInitialDelay",
                    ofSeconds(20)
                ),
            )
        } else {
            // The ids are already known, so they are reported without capturing again
            coreLifecycle.markUserIdCaptured()
            coreLifecycle.updateAutomationIdState(
                if (automationUserId.isEmpty()) AutomationIdState.EMPTY else AutomationIdState.VALUED
            )
        }
    }

    fun addCustomAttributes(attributes: Map<String, String>) {
        customUserAttributes.putAll(attributes)
    }

    fun addUserIdListener(listener: UserIdCallback) {
        // The listener runs only after the user id has been marked as captured.
        coreLifecycle.waitForUserIdCapture {
            runCallback(UserIdCallbackTask(listener, this))
        }
    }

    /**
     * The user sets the CustomId.
     * * If CustomId is already set and the input is a new one,
     * CustomId is replaced, AutomationId is cleared and AutomationId capturing is ensured again.
     * * If CustomId is already set and the input is the same as before, nothing will happen.
     * * If CustomId is already set and the input is null or empty,
     * CustomId and AutomationId will be cleared.
     * * If the CustomId was empty at the first place and passed value is null or empty, nothing will happen.
     * * If the passed value wasn't empty, CustomId will be set and AutomationId capturing is ensured.
     */
    fun setCustomUserId(newCustomUserId: String?) {
        when {
            // Passes unless both the stored and the new id are empty, so clearing an already empty
            // id does nothing.
            customUserId.isNotEmpty() || !newCustomUserId.isNullOrEmpty() -> {
                if (customUserId != newCustomUserId) {
                    Logger.info("Event", "Updating customUserId", "New id" to newCustomUserId)
                    // Null is stored as an empty string, so the stored id is never null.
                    customUserId = newCustomUserId ?: ""
                    automationUserId = ""
                    coreLifecycle.updateAutomationIdState(AutomationIdState.EMPTY)
                    // A non-empty custom id with the cleared automation id always schedules a new
                    // capture here.
                    ensureUserId()
                }
            }
        }
    }

    companion object
}
