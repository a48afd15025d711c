/*
 * Wraps a Locale so equality, hashing and string form all use its language tag, giving consistent
 * map keys.
 */
package app.locale2

import java.util.Locale

class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is LocaleKey -> false
            this === other -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
