/*
 * Supplies Moshi adapters that read and write a TimeSpan as a bare JSON number. The number is in
 * the unit named by a Millis, Seconds, Minutes, Hours or Days annotation. The factory takes the
 * first annotation in the property's set that matches one of these. If none matches, it falls back
 * to milliseconds. The adapter then maps that annotation class to a TimeUnit on every read and
 * write.
 */
package app.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.common.Days
import ir.dorravo.utils.common.Hours
import ir.dorravo.utils.common.Millis
import ir.dorravo.utils.common.Minutes
import ir.dorravo.utils.common.Seconds
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object TimeSpanAdapterFactory : JsonAdapter.Factory {
    private val unitAnnotations = setOf<Class<out Annotation>>(
        Millis::class.java,
        Seconds::class.java,
        Minutes::class.java,
        Hours::class.java,
        Days::class.java
    )

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact TimeSpan class is handled, so subclasses are not matched. Returning null
        // lets Moshi try other factories.
        if (type != TimeSpan::class.java) return null
        for (annotation in annotations) {
            for (unitAnnotation in unitAnnotations) {
                if (annotation.annotationClass.java == unitAnnotation) return TimeSpanAdapter(unitAnnotation)
            }
        }
        return TimeSpanAdapter(Millis::class.java)
    }

    /**
     * unitClass is expected to be one of the five annotation classes; any other value throws on
     * every read and write.
     */
    class TimeSpanAdapter(private val unitClass: Any) : JsonAdapter<TimeSpan>() {

        /**
         * The JSON number is taken in the chosen unit. For example, 5 under Seconds becomes a span
         * of 5000 milliseconds.
         */
        override fun fromJson(reader: JsonReader) = reader.nextLong().let {
            TimeSpan(
                it,
                when (unitClass) {
                    Millis::class.java -> TimeUnit.MILLISECONDS
                    Seconds::class.java -> TimeUnit.SECONDS
                    Minutes::class.java -> TimeUnit.MINUTES
                    Hours::class.java -> TimeUnit.HOURS
                    Days::class.java -> TimeUnit.DAYS
                    else -> throw IllegalArgumentException("Invalid time unit annotation $unitClass")
                }
            )
        }

        /**
         * Writing converts the span with truncation. For example, 90 seconds under Minutes is
         * written as 1.
         */
        override fun toJson(writer: JsonWriter, value: TimeSpan?) {
            writer.value(
                when (unitClass) {
                    Millis::class.java -> value?.toMillis
                    Seconds::class.java -> value?.toSeconds
                    Minutes::class.java -> value?.toMinutes
                    Hours::class.java -> value?.toHours
                    Days::class.java -> value?.toDays
                    else -> throw IllegalArgumentException("Invalid time unit annotation $unitClass")
                }
            )
        }
    }
}
