/*
 * Provides stamps whose output is a map of values written through ReflectionUtils.writeValues.
 * OneTime computes the map lazily on first write and reuses it afterwards. Continuous calls
 * getValues again on every write, so its output follows current state.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import utils.ReflectionUtils
import stamp.StampBase

internal sealed class MapStamp : StampBase() {

    abstract fun getValues(): Map<String, Any>

    abstract class OneTime : MapStamp() {

        /**
         * Values are computed once, on first use, and reused for every write.
         */
        val oneTimeStampValues: Map<String, Any> by lazy { getValues() }

        final override fun write(moshi: Moshi, writer: JsonWriter) {
            ReflectionUtils.writeValues(moshi, writer, oneTimeStampValues)
        }
    }

    abstract class Continuous : MapStamp() {
        final override fun write(moshi: Moshi, writer: JsonWriter) {
            ReflectionUtils.writeValues(moshi, writer, getValues())
        }
    }
}
