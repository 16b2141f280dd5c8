/*
 * Keeps messages in memory and persists each one in a private SharedPreferences file, keyed by
 * message id. Changes are pushed as StoreEvents through changeSubject, collected in a buffer, and
 * written in one batch once no new event has arrived for one second. Reads go through
 * getAllMessages, which merges the last snapshot with newly pending messages and drops removed
 * ids. It then makes the result the new snapshot and empties both buffers. The dispatcher fills
 * pendingMessages, sentIds and removedIds directly.
 */
package ir.dorravo.internal.messaging.message

import android.content.Context
import android.content.SharedPreferences
import app.support.TimeSpan
import time.ofMillis
import com.squareup.moshi.JsonAdapter
import relay.Relay
import storage.StoreEvent
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.utils.common.rx.subscribe
import core.JsonRegistry
import logging.LogDispatcher

internal class MessageStore(
    private val metrixConfig: MetrixConfig,
    moshi: JsonRegistry,
    context: Context
) {

    val preferences: SharedPreferences = context.getSharedPreferences("metrix_message_store", Context.MODE_PRIVATE)
    val storedMessageAdapter: JsonAdapter<StoredMessage> = moshi.adapter(StoredMessage::class.java)
    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java)
    val changeSubject = Relay<StoreEvent>()
    val typeCounts = mutableMapOf<String, Int>()
    /**
     * Reading this property goes through getAllMessages, so it also consumes the pending and
     * removed buffers.
     */
    val messages: List<Message> get() = getAllMessages().map { it.message }
    private var allMessages = listOf<StoredMessage>()
    /**
     * Messages waiting to be merged into the snapshot on the next getAllMessages call.
     */
    var pendingMessages = mutableListOf<StoredMessage>()
        private set
    /**
     * Ids to drop from the snapshot on the next getAllMessages call; the set is replaced with an
     * empty one once applied.
     */
    var removedIds = mutableSetOf<String>()
        private set
    /**
     * Only messages whose ids are here are persisted by notifyChange when force is false.
     */
    val sentIds = mutableSetOf<String>()

    init {
        observeChanges()
    }

    /**
     * Queues a change of the given message so that it gets persisted.
     * Unless [force] is set, the change is only queued if the message's id is in `sentIds`.
     * @param storedMessage The message to be written to disk
     * @param force Force notification
     * @return true if the change was queued
     */
    fun notifyChange(storedMessage: StoredMessage, force: Boolean = true): Boolean =
        if (force || storedMessage.message.id() in sentIds) {
            changeSubject.accept(StoreEvent.Added(storedMessage))
            true
        } else
            false

    fun getAllMessages(): List<StoredMessage> {
        val diskMessages = allMessages

        // The list is swapped for a new one, so later additions do not touch the list being merged
        // here.
        val pending = if (pendingMessages.isNotEmpty()) pendingMessages.also {
            pendingMessages = mutableListOf()
        } else listOf()

        // Example: snapshot [a, b], pending [c] and removed {b} give [a, c]; the next call with
        // empty buffers returns [a, c] again.
        return (diskMessages + pending).let {
            if (removedIds.isNotEmpty()) {
                it.filter { it.message.id() !in removedIds }.also {
                    removedIds = mutableSetOf()
                }
            } else it
        }.also {
            allMessages = it
        }
    }

    fun incrementCount(messageType: String) {
        // A type seen for the first time starts from 0, so its count becomes 1.
        typeCounts[messageType] = typeCounts.getOrElse(messageType) { 0 }.inc()
    }

    private companion object {
        val DEBOUNCE_TIME: TimeSpan = ofMillis(1000)
    }

    private fun observeChanges() {
        // Shared by both subscriptions: the first one fills it on every event, and the debounced
        // one drains it.
        val changeBuffer = mutableListOf<StoreEvent>()

        changeSubject.subscribe {
            changeBuffer.add(it)
        }

        // The debounced callback runs only after a full second with no new change, so a burst of
        // events is written in one edit.
        changeSubject.debounce(DEBOUNCE_TIME).subscribe {
            if (changeBuffer.isNotEmpty()) {
                LogDispatcher.logger.verbose("EventStore", "Persisting ${changeBuffer.size} changes in message store")
                preferences.edit().apply {
                    changeBuffer.forEach {
                        when (it) {
                            is StoreEvent.Added -> {
                                val msg = it.message
                                putString(msg.message.id(), storedMessageAdapter.toJson(msg)).apply()
                            }

                            is StoreEvent.Removed -> {
                                // A removal deletes the key written for that message id by an
                                // earlier Added event.
                                remove(it.id)
                            }
                        }
                    }
                }.apply()
                // Cleared only after the batch is written, so events arriving later start a new
                // batch.
                changeBuffer.clear()
            }
        }
    }
}
