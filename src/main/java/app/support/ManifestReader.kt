/*
 * Reads typed values from package metadata that is fetched once, when the reader is built. A
 * boolean may be stored as a Boolean, as the integer 1 or 0, or as a string that is compared
 * case-insensitively. Any other value throws.
 */
package app.support

import java.util.Locale

class ManifestReader(applicationInfoHelper: PackageInfoProvider) {

    private val metaData = applicationInfoHelper.getPackageMetaData()

    /**
     * A missing key or missing metadata gives defaultValue. For example, "Yes" becomes "yes" and
     * gives true, while the Int 2 or a Float throws.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false) =
        metaData?.get(key).let {
            when (it) {
                null -> defaultValue
                is String -> {
                    when (it.lowercase(Locale.getDefault())) {
                        "1", "yes", "true" -> true
                        "0", "no", "false" -> false
                        else -> throw RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
                    }
                }
                is Boolean -> it
                is Int -> {
                    when (it) {
                        1 -> true
                        0 -> false
                        else -> throw RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
                    }
                }
                else -> throw RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
            }
        }

    fun getString(key: String, defaultValue: String? = null): String? = metaData?.getString(key, defaultValue)

    /**
     * A blank result becomes null, and this includes a blank defaultValue.
     */
    fun getNonBlankString(key: String, defaultValue: String? = null) = getString(key, defaultValue)?.takeIf { it.isNotBlank() }

}
