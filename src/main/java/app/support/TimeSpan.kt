/*
 * Represents a duration as an amount in a TimeUnit. Conversions, comparison, subtraction, equality
 * and hashing all work through the millisecond value, so 1 minute equals 60000 milliseconds. The
 * unit conversions use TimeUnit and truncate, so 90 seconds gives 1 from toMinutes.
 */
package app.support

import java.util.concurrent.TimeUnit

open class TimeSpan(val amount: Long, val unit: TimeUnit) {

    constructor(time: Int, timeUnit: TimeUnit) : this(time.toLong(), timeUnit)

    val toMillis: Long
        get() = unit.toMillis(amount)

    val toSeconds: Long
        get() = unit.toSeconds(amount)

    val toMinutes: Long
        get() = unit.toMinutes(amount)

    val toHours: Long
        get() = unit.toHours(amount)

    val toDays: Long
        get() = unit.toDays(amount)

    operator fun compareTo(other: TimeSpan) = toMillis.compareTo(other.toMillis)

    /**
     * The difference is always expressed in milliseconds and may be negative.
     */
    operator fun minus(other: TimeSpan) = TimeSpan(toMillis - other.toMillis, TimeUnit.MILLISECONDS)

    override fun equals(other: Any?) = other is TimeSpan && toMillis == other.toMillis

    override fun hashCode() = toMillis.hashCode()

    /**
     * Prints only the millisecond count, with no unit.
     */
    override fun toString(): String {
        return toMillis.toString()
    }

    /**
     * Splits the millisecond value into days, hours, minutes, seconds and milliseconds, and leaves
     * out zero parts. For example, 90061000 gives "1 days 1 hours 1 minutes 1 seconds". When there
     * are no days, the result starts with a space. A negative span gives an empty string, because
     * every part is then negative and skipped.
     */
    fun toReadableString(): String {
        var inputMillis = toMillis

        if (inputMillis == 0L) {
            return "0"
        } else {
            var timePassedString = ""

            val daysPassed = inputMillis / (24 * 60 * 60 * 1000)
            if (daysPassed > 0) timePassedString += "$daysPassed days"
            inputMillis %= 24 * 60 * 60 * 1000

            val hoursPassed = inputMillis / (60 * 60 * 1000)
            if (hoursPassed > 0) timePassedString += " $hoursPassed hours"
            inputMillis %= 60 * 60 * 1000

            val minutesPassed = inputMillis / (60 * 1000)
            if (minutesPassed > 0) timePassedString += " $minutesPassed minutes"
            inputMillis %= 60 * 1000

            val secondsPassed = inputMillis / 1000
            if (secondsPassed > 0) timePassedString += " $secondsPassed seconds"
            inputMillis %= 1000

            if (inputMillis > 0) timePassedString += " $inputMillis milliseconds"

            return timePassedString
        }
    }
}
