package ir.dorravo.jobs.messaging.pending

import ir.dorravo.internal.log.MetrixLogger
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageStore

internal class PendingMessagesLogger(
    private val message: Message,
    private val store: MessageStore
) : (MetrixLogger.Aggregator) -> Unit {
    /**
     * Builds one summary log for a batch of messages dropped because their type already has too
     * many pending.
     */
    override fun invoke(aggregator: MetrixLogger.Aggregator) {
        // The aggregator's entries are the suppressed messages, so their count is the number
        // ignored.
        val messageCount = aggregator.entries.size
        aggregator.setMessage(
            "Ignoring $messageCount messages with type ${message.type}, " +
                "too many messages of this type are already pending"
        )
        aggregator.put("Pending Count", store.typeCounts[message.type])
    }
}
