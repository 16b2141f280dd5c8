package app.support

import java.util.Locale

fun extractQueryParam(query: String, key: String): String? {
    // The key is matched literally as a whole parameter name, and the greedy prefix makes the last match win:
    // "a=1&a=2" yields "2".
    val regex = "(?:.*&|^)${Regex.escape(key)}=([^&]*)".toRegex()
    val result = regex.find(query)
    return result?.groupValues?.get(1)
}

fun String?.toLowerCaseUs() = this?.lowercase(Locale.US)
