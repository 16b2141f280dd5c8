/*
 * Overrides execute so each command is posted to the main looper instead of running on the pool
 * threads. Each command is wrapped so that a throwable is logged with the executor's thread name
 * instead of reaching the main thread.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import app.log.LogDispatcher
import ir.dorravo.MetrixUnhandledException

/**
 * Runs commands given to its [execute] method on UI thread.
 */
internal class MainThreadExecutor : NamedScheduledExecutor("ui thread") {

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post { runCommandSafely(command, this) }
    }

    companion object {
        private fun runCommandSafely(command: Runnable, executor: MainThreadExecutor) {
            try {
                command.run()
            } catch (t: Throwable) {
                LogDispatcher.log.error("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(t),
                        Pair("Thread", executor.threadName))
            }
        }
    }
}
