/*
 * A scheduled thread pool that carries a name and logs each failed task together with that name.
 */
package app.threading

import app.log.LogDispatcher
import app.support.TimeSpan
import ir.dorravo.MetrixUnhandledException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class NamedScheduledExecutor(val threadName: String, corePoolSize: Int = 1) :
        ScheduledThreadPoolExecutor(corePoolSize) {

    /** A delay-specific version of [schedule] */
    fun scheduleDelayed(delay: TimeSpan, f: () -> Unit) {
        // The lambda wraps f as a Runnable, and the delay is converted to milliseconds before
        // scheduling.
        super.schedule({ f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var throwable = t
        // Tasks run through schedule or submit are futures that capture their exception, so t
        // arrives null. Calling get on the finished future rethrows it inside an
        // ExecutionException, whose cause is then logged.
        if (throwable == null && runnable is Future<*>) {
            try {
                val future = runnable as Future<*>
                if (future.isDone) {
                    future.get()
                }
            } catch (ce: CancellationException) {
            } catch (ee: ExecutionException) {
                throwable = ee.cause
            } catch (ie: InterruptedException) {
                // The interrupt flag is restored so the pool thread can still observe it.
                Thread.currentThread().interrupt()
            }
        }

        if (throwable != null) {
            LogDispatcher.log.error("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(throwable),
                    Pair("Thread", threadName))
        }
    }
}
