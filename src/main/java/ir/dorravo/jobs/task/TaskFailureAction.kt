package ir.dorravo.jobs.task

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

internal class TaskFailureAction(
    private val task: MetrixTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    /**
     * Result.failure tells WorkManager not to retry this run.
     */
    override fun invoke() {
        MetrixTask.logStatus(task, "Failure")
        completer.set(ListenableWorker.Result.failure())
    }
}
