/*
 * Wraps an array of enum constants as a read-only list that answers membership and index queries
 * by looking at the slot matching each constant's ordinal, rather than scanning, so results hold
 * only while the array keeps constants in ordinal order.
 */
package app.enums

import java.io.Serializable
import java.util.AbstractList

/**
 * Read-only list of an enum's entries, looked up by ordinal.
 */
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumList<T>, Serializable {
    /**
     * An ordinal past the array's end makes getOrNull return null, so the result is false rather
     * than an exception.
     */
    override fun contains(element: T): Boolean =
        entries.getOrNull(index = element.ordinal) == element

    /**
     * Both negative and too-large indices throw with the size; for size 3, index 3 fails the
     * second check.
     */
    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0) throw IndexOutOfBoundsException("index: $index, size: $length")
        if (index >= length) throw IndexOutOfBoundsException("index: $index, size: $length")
        return entries[index]
    }

    override val size: Int
        get() = entries.size

    override fun indexOf(element: T): Int {
        element as Enum<*>
        val ordinal = element.ordinal
        return if(entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Returns the same as indexOf, since each constant occupies only its own ordinal slot.
     */
    override fun lastIndexOf(element: T): Int {
        element as Enum<*>
        val ordinal = element.ordinal
        return if(entries.getOrNull(ordinal) == element) ordinal else -1
    }
}
