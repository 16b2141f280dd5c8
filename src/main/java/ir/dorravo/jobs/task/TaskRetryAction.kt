package ir.dorravo.jobs.task

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

internal class TaskRetryAction(
    private val task: MetrixTask,
    private val onMaxAttempts: () -> Unit,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) :
    () -> Unit {
    override fun invoke() {
        // -1 means no limit. With a limit of 3, an attemptCount of 2 gives 2 + 1 >= 3, so the task
        // aborts instead of retrying.
        val maxRetryAttempts = task.config.getInt("%max_attempts_count", -1)
        if (maxRetryAttempts != -1 && task.attemptCount + 1 >= maxRetryAttempts) {
            // This branch never sets completer; the future completes only if onMaxAttempts does
            // so.
            task.abort()
            onMaxAttempts()
        } else {
            MetrixTask.logStatus(task, "Retry")
            completer.set(ListenableWorker.Result.retry())
        }
    }
}
