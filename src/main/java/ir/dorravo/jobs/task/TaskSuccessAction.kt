package ir.dorravo.jobs.task

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

internal class TaskSuccessAction(
    private val task: MetrixTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        // Result.success tells WorkManager this run is done and needs no retry.
        MetrixTask.logStatus(task, "Success")
        completer.set(ListenableWorker.Result.success())
    }
}
