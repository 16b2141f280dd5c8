package ir.dorravo.jobs.messaging

import callback.SendCallback
import logging.LogDispatcher
import parcel.Parcel

internal class SendFailureHandler(
    private val sender: MessageDispatcher,
    private val batch: Parcel,
    private val callback: SendCallback
) : (Throwable) -> Unit {
    /**
     * Unlike the success paths, onParcelSent is never called here, so the messages are not marked
     * sent.
     */
    override fun invoke(error: Throwable) {
        LogDispatcher.logger.warn(
            "Messaging",
            "Parcel sending failed, scheduling a retry",
            error,
            "Event Count" to batch.messages.size,
            "Cause" to error.localizedMessage
        )
        callback.onFailure()
    }
}
