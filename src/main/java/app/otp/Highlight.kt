/*
 * Builds an AnnotatedString from whereToFind in which the first case-insensitive occurrence of
 * query gets highlightStyle. Any later occurrences stay plain.
 */
package app.otp

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

fun highlightMatch(
    whereToFind: String,
    query: String,
    highlightStyle: SpanStyle
): AnnotatedString {
    return buildAnnotatedString {
        // For example, "Hello World" with the query "world" gives startIndex 6 and endIndex 11.
        // That yields "Hello " plain, "World" styled, and an empty tail. The styled part is cut
        // from whereToFind, so its original casing is kept.
        val startIndex = whereToFind.indexOf(query, ignoreCase = true)

        if (startIndex != -1) {
            val endIndex = startIndex + query.length

            val beforeText = whereToFind.substring(0, startIndex)
            val matchedText = whereToFind.substring(startIndex, endIndex)
            val afterText = whereToFind.substring(endIndex)

            append(beforeText)
            withStyle(highlightStyle) {
                append(matchedText)
            }
            append(afterText)

        } else {
            // No match found, return plain text
            append(whereToFind)
        }
    }
}
