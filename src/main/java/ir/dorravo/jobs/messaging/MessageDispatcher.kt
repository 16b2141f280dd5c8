/*
 * Moves stored messages toward sending by turning send priorities into posting tasks. When the
 * core lifecycle is initialized, it reads every persisted entry and queues the entries as pending.
 * It then emits one PriorityEvent carrying the highest restored priority. observeTriggers maps
 * IMMEDIATE events straight to scheduling, and maps WHENEVER events to scheduling after a quiet
 * period or after a number of events. onParcelSent is called after delivery and clears sent
 * messages from the store's buffers, preferences and type counts.
 */
package ir.dorravo.jobs.messaging

import time.ofSeconds
import com.squareup.moshi.JsonDataException
import relay.Relay
import ir.dorravo.Authentication
import ir.dorravo.UserIdProvider
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRestoreException
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.StoredMessage
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.rx.subscribe
import storage.StoreEvent
import network.NetworkCourier
import core.CoreLifecycle
import core.JsonRegistry
import logging.LogDispatcher
import tracking.Tracker
import stamp.StampRegistry
import scheduler.TaskScheduler
import java.io.IOException

internal class MessageDispatcher(
    private val messageStore: MessageStore,
    private val stampRegistry: StampRegistry,
    private val networkCourier: NetworkCourier,
    private val userIdHolder: UserIdProvider,
    private val authentication: Authentication,
    private val coreLifecycle: CoreLifecycle,
    private val taskScheduler: TaskScheduler,
    private val metrixConfig: MetrixConfig,
    moshi: JsonRegistry
) {

    private val lazyComponent = lazy {
        moshi.adapter(Tracker::class.java)
    }

    private val priorityChanges = Relay<PriorityEvent>()

    init {
        // Subscriptions are set up before the restore callback is registered, so they exist before
        // the restore emits its priority event.
        observeTriggers()

        coreLifecycle.onInitialized {
            // Stays null when nothing should be scheduled: no keys, every key failed, or the
            // restore threw.
            var schedulePriority: SendPriority? = null
            try {
                val keys = messageStore.preferences.all.keys
                val failedKeys = mutableListOf<String>()
                val restoredMessages = mutableListOf<StoredMessage>()
                if (keys.size > 0) {
                    // Holds the highest priority among restored messages under SendPriority's
                    // ordering. For example, WHENEVER then IMMEDIATE ends as IMMEDIATE.
                    var priority = SendPriority.WHENEVER
                    for (key in keys) {
                        val json = messageStore.preferences.getString(key, "")
                        if (json.isNullOrBlank()) continue
                        val storedMessage = try {
                            messageStore.storedMessageAdapter.fromJson(json)
                        } catch (e: Exception) {
                            // Only unreadable or malformed entries are dropped, anything else aborts the restore
                            if (e !is IOException && e !is JsonDataException) throw e
                            LogDispatcher.logger.warn(
                                "EventStore",
                                "Unable to recover persisted message",
                                e,
                                "Message Data" to json
                            )
                            failedKeys.add(key)
                            null
                        } ?: continue
                        restoredMessages.add(storedMessage)
                        // Counts per type are rebuilt from disk, since typeCounts starts empty in
                        // memory.
                        messageStore.incrementCount(storedMessage.message.type())
                        if (storedMessage.sendPriority > priority) {
                            priority = storedMessage.sendPriority
                        }
                    }
                    // Restored messages become pending, so the next getAllMessages merges them.
                    // Their ids go into sentIds, so later non-forced notifyChange calls still
                    // persist them.
                    messageStore.pendingMessages.addAll(restoredMessages)
                    messageStore.sentIds.addAll(restoredMessages.map { it.message.id() })
                    LogDispatcher.logger.info(
                        "EventStore",
                        "Restored ${keys.size} pending messages, will schedule with priority $priority",
                        "Message Types" to restoredMessages.groupBy { it.message.type() }.mapValues { it.value.size }
                    )
                    // Unreadable entries are deleted through the store's debounced write rather
                    // than right away.
                    failedKeys.forEach {
                        messageStore.changeSubject.accept(StoreEvent.Removed(it))
                    }
                    // Example: three keys that all fail give no scheduling. Blank keys are not
                    // counted as failed, so three blank keys still schedule with WHENEVER.
                    if (failedKeys.size != keys.size) {
                        schedulePriority = priority
                    }
                }
            } catch (e: Exception) {
                LogDispatcher.logger.error("Event", MessageRestoreException("Restoring messages failed", e))
                schedulePriority = null
            }
            schedulePriority?.apply {
                priorityChanges.accept(PriorityEvent(this))
            }
        }
    }

    private fun schedulePosting() {
        // Posting is scheduled unless the config sets sdkEnabled to false; the flag defaults to
        // true.
        if (metrixConfig.getBoolean("sdkEnabled", true)) {
            taskScheduler.schedule(ParcelPosterTask.Options)
        }
    }

    fun onParcelSent(messages: List<Message>) {
        val successTypeCounts = messages.groupBy { it.type() }.mapValues { it.value.size }
        LogDispatcher.logger.debug("Messaging", "Parcel successfully sent with ${messages.size} messages. Types: $successTypeCounts")
        // For each sent message, its id is dropped from the next snapshot, taken out of sentIds
        // and deleted from preferences.
        messages.map { it.id() to it.type() }.forEach { (id, type) ->
            messageStore.removedIds.add(id)
            messageStore.sentIds.remove(id)
            messageStore.changeSubject.accept(StoreEvent.Removed(id))
            // A type missing from the map is read as 1, so it ends at 0 instead of going negative.
            messageStore.typeCounts[type] = messageStore.typeCounts.getOrElse(type) { 1 } - 1
        }
    }

    /**
     * Selects WHENEVER events for the quiet-period trigger.
     */
    private object WheneverFilter : (PriorityEvent) -> Boolean {
        override fun invoke(priorityEvent: PriorityEvent): Boolean = priorityEvent.priority == SendPriority.WHENEVER
    }

    /**
     * Same test as WheneverFilter, but it feeds the separate count-based stream.
     */
    private object WheneverCountFilter : (PriorityEvent) -> Boolean {
        override fun invoke(priorityEvent: PriorityEvent): Boolean = priorityEvent.priority == SendPriority.WHENEVER
    }

    private object ImmediateFilter : (PriorityEvent) -> Boolean {
        override fun invoke(priorityEvent: PriorityEvent): Boolean = priorityEvent.priority == SendPriority.IMMEDIATE
    }

    private class PriorityEvent(val priority: SendPriority)

    private fun observeTriggers() {
        // Immediate Filter
        priorityChanges.filter(ImmediateFilter).subscribe {
            schedulePosting()
        }

        val whenever = priorityChanges.filter(WheneverFilter)

        // Time to trigger sending
        whenever.debounce(
            metrixConfig.getTimeSpan(
                "newMessageDebounceTimeToTriggerRequest",
                ofSeconds(30)
            )
        )
            // Trigger sending
            .subscribe {
                schedulePosting()
            }

        val wheneverCount = priorityChanges.filter(WheneverCountFilter)

        // Number of messages to trigger sending
        wheneverCount.buffer(
            metrixConfig.getInt(
                "messageCountToTriggerRequest",
                10
            )
        ).subscribe {
            schedulePosting()
        }
    }

}
