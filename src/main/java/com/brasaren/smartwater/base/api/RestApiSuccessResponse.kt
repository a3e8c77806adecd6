/*
 * Holds a successful body together with the rel-to-URL pairs parsed from the Link header, and
 * works out the next page number from the next link when it is first asked for.
 */
package com.brasaren.smartwater.base.api

import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern

data class RestApiSuccessResponse<T>(
    val body: T,
    val links: Map<String, String>
) : RestApiResponse<T>() {
    constructor(body: T, linkHeader: String?) : this(
        body = body,
        links = linkHeader?.extractLinks() ?: emptyMap()
    )

    /**
     * Computed once on first read, with no locking. It is null when there is no next link, when
     * that link has no page=digits, or when the digits overflow Int.
     */
    val nextPage: Int? by lazy(LazyThreadSafetyMode.NONE) {
        links[NEXT_LINK]?.let { nextLink ->
            val matcher = PAGE_PATTERN.matcher(nextLink)
            if (!matcher.find() || matcher.groupCount() != 1) {
                null
            } else {
                try {
                    Integer.parseInt(matcher.group(1))
                } catch (ex: NumberFormatException) {
                    Timber.w("cannot parse next page from %s", nextLink)
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Matches entries such as <x?page=3>; rel="next": group 1 is the URL and group 2 is the
         * rel, so links becomes {next=x?page=3} and nextPage becomes 3. If a rel appears more than
         * once, its last URL wins.
         */
        private val LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")
        private val PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)")
        private const val NEXT_LINK = "next"
        private fun String.extractLinks(): Map<String, String> {
            val links = mutableMapOf<String, String>()
            val matcher: Matcher = LINK_PATTERN.matcher(this)

            while (matcher.find()) {
                val count = matcher.groupCount()
                if (count == 2) {
                    links[matcher.group(2)] = matcher.group(1)
                }
            }
            return links
        }
    }
}
