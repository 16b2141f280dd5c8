/*
 * Plain holder for one installed package's details as read from the package manager.
 */
package app.support

internal class AppDetails(
        val packageName: String,
        val appVersion: String?,
        val installer: String,
        val installationTime: Long?,
        val lastUpdateTime: Long?,
        private val name: String
)
