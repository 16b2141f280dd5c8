package ir.dorravo.jobs.messaging

import callback.SendCallback
import parcel.Parcel

/**
 * Same steps as SendSuccessHandler, for paths that report success without a response value.
 */
internal class SendSuccessRunnable(
    private val sender: MessageDispatcher,
    private val batch: Parcel,
    private val callback: SendCallback
) : () -> Unit {
    override fun invoke() {
        MessageDispatcher.onParcelSent(sender, batch.messages)
        callback.onSuccess()
    }
}
