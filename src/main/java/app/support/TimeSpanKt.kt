/*
 * Top-level helpers that build a TimeSpan from a Long, read the current wall-clock time, make
 * exponential spans in seconds and render a coarse elapsed-time label.
 */
package app.support

import java.util.concurrent.TimeUnit
import kotlin.math.pow

val Long.ofMillis get() = TimeSpan(this, TimeUnit.MILLISECONDS)

val Long.ofSeconds get() = TimeSpan(this, TimeUnit.SECONDS)

val Long.ofMinutes get() = TimeSpan(this, TimeUnit.MINUTES)

val Long.ofHours get() = TimeSpan(this, TimeUnit.HOURS)

val Long.ofDays get() = TimeSpan(this, TimeUnit.DAYS)

val now: TimeSpan
    get() = TimeSpan(
        currentMillis,
        TimeUnit.MILLISECONDS
    )

val currentMillis: Long
    get() = System.currentTimeMillis()

/**
 * base raised to count is truncated to whole seconds. For example, power(2, 3) is 8 seconds.
 */
fun power(base: Int, count: Int) = TimeSpan(
    base.toDouble().pow(count).toLong(),
    TimeUnit.SECONDS
)

/**
 * Picks the largest unit the span reaches and truncates to it, so 90 seconds prints "1 minutes".
 * Below one second, it prints the raw millisecond count.
 */
val TimeSpan.formatTimeAgo: String
    get() {
        return when {
            this < 1L.ofSeconds -> "$this millis"
            this < 1L.ofMinutes -> "${toSeconds} seconds"
            this < 1L.ofHours -> "${toMinutes} minutes"
            this < 1L.ofDays -> "${toHours} hours"
            else -> "${toDays} days"
        }
    }
