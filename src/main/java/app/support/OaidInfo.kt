/*
 * Holds an optional OAID and tracking flag; a null or whitespace OAID is blank.
 */
package app.support

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null
) {
    val isOaidBlank get() = oaid.isNullOrBlank()
}
