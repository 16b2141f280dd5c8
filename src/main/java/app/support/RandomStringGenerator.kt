/*
 * Builds random strings from a fixed set of lower-case letters and digits.
 */
package app.support

import java.util.Random

object RandomStringGenerator {

    private const val CHARACTERS = "abcdefghijklmnopqrstuvxyz0123456789"
    private val random = Random()

    fun generateRandomString(length: Int = 12): String {
        val sb = StringBuilder()
        val generator = Random()
        // A length of zero or less gives an empty range and so an empty string.
        for (i in 1..length) {
            try {
                // nextInt(n) returns a value from 0 to n - 1, so the index fits CHARACTERS.
                sb.append(CHARACTERS[generator.nextInt(CHARACTERS.indices.count())])
            } catch (e: Exception) {
                sb.append(generator.nextInt(10))
            }
        }
        return sb.toString()
    }
}
