package com.brasaren.smartwater.base.utils

/**
 * Date patterns shared by both maps below: ISO-8601 forms as the services send them.
 */
private fun isoRegexMap(): LinkedHashMap<String, Regex> = linkedMapOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}Z$"""),
    "yyyy-MM-dd'T'HH:mm:ss'Z'" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}Z$"""),
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}[+-]\d{2}:\d{2}$"""),
    "yyyy-MM-dd'T'HH:mm:ssXXX" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}[+-]\d{2}:\d{2}$"""),
    "yyyy-MM-dd'T'HH:mm:ss.SSS" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}$"""),
    "yyyy-MM-dd'T'HH:mm:ss" to Regex("""^\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}$"""),
    "yyyy-MM-dd HH:mm:ss" to Regex("""^\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}$"""),
    "yyyy-MM-dd" to Regex("""^\d{4}-\d{2}-\d{2}$""")
)

/**
 * Date pattern to the regex of the texts it parses, day before month.
 */
fun getGlobalRegexMap(): Map<String, Regex> = isoRegexMap().apply {
    put("dd/MM/yyyy", Regex("""^\d{1,2}/\d{1,2}/\d{4}$"""))
    put("dd-MM-yyyy", Regex("""^\d{1,2}-\d{1,2}-\d{4}$"""))
    put("dd.MM.yyyy", Regex("""^\d{1,2}\.\d{1,2}\.\d{4}$"""))
}

/**
 * Date pattern to the regex of the texts it parses, month before day (US).
 */
fun getUsRegexMap(): Map<String, Regex> = isoRegexMap().apply {
    put("MM/dd/yyyy", Regex("""^\d{1,2}/\d{1,2}/\d{4}$"""))
    put("MM-dd-yyyy", Regex("""^\d{1,2}-\d{1,2}-\d{4}$"""))
    put("MM.dd.yyyy", Regex("""^\d{1,2}\.\d{1,2}\.\d{4}$"""))
}
