/*
 * Wraps a book's identifiers; only secondaryId is kept as a property.
 */
package domain

class BookIdentifier(
    bkId: String,
    val secondaryId: String?,
) {
}
