/*
 * Anything with a string id and a MoscowDate result.
 */
package suggestion

import app.core2.MoscowDate

interface Suggestion {
    val result: MoscowDate
    val id: String
}
