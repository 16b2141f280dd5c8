package ir.dorravo.jobs.messaging

import callback.SendCallback
import parcel.Parcel

/**
 * The response value is ignored. Success marks the parcel's messages sent first, then notifies the
 * callback.
 */
internal class SendSuccessHandler(
    private val sender: MessageDispatcher,
    private val batch: Parcel,
    private val callback: SendCallback
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        MessageDispatcher.onParcelSent(sender, batch.messages)
        callback.onSuccess()
    }
}
