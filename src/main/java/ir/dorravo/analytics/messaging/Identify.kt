/*
 * A system event typed "identify" that carries an optional identity string serialized through
 * Moshi.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorravo.internal.messaging.message.SystemEvent

/**
 * Moshi generates this adapter, and a JSON object without an "identity" key decodes with a null
 * identity.
 */
@JsonClass(generateAdapter = true)
data class Identify(
        @Json(name = "identity") val identity: String? = null
) : SystemEvent("identify")
