/*
 * Holds a nullable advertising id and limit-ad-tracking flag, and compares instances by the values
 * of both fields.
 */
package app.support

/**
 * An object holding advertising information
 */
internal class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisingInfo) return false

        if (advertisingId != other.advertisingId) return false
        if (isLimitAdTrackingEnabled != other.isLimitAdTrackingEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with both fields null gives 31 * 0 + 0 = 0 and
        // matches any other all-null instance.
        var result = advertisingId?.hashCode() ?: 0
        result = 31 * result + (isLimitAdTrackingEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdvertisingInfo(advertisingId=" + advertisingId +
                ", isLimitAdTrackingEnabled=" + isLimitAdTrackingEnabled + ")"
    }
}
