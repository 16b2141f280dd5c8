package ir.dorravo.attribution.network

import retrofit2.Response

internal const val DEFAULT_FLAGS = 0

/**
 * Check a Retrofit response for success.
 * @param checkStatusCode true to accept any status code from 200 to 302, false to rely on [Response.isSuccessful]
 * @return true if the response is successful
 */
internal fun Response<*>.isSuccessful(
    checkStatusCode: Boolean = true
): Boolean = if (checkStatusCode)
    /**
     * The range is inclusive, so 301 and 302 responses count as success here.
     */
    code() in 200..302
else
    isSuccessful
