package app.collections

import app.image.GeneralUtils
import java.util.NoSuchElementException

/**
 * ListIterator over the leaves of a trie.
 *
 * [path] holds the node on each level above the element at [index].
 */
internal class TrieIterator<E>(root: Array<Any?>, index: Int, size: Int, private var levels: Int)
    : ListIteratorBase<E>(index, size) {

    private var endReached = index == size // whether the path has reached the end of the last trie index
    var path = Array<Any?>(levels) { null }

    init {
        path[0] = root
        // At the end there is no element at index, so the path is built for index - 1, the last
        // element, and previous() then only has to clear endReached.
        fillPath(index - (if (endReached) 1 else 0), 1)
    }

    private fun currentValue(): E {
        val idx = index and 0x1f    // last 5 bits of index
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<E>)[idx]
    }

    private fun fillPath(keyIndex: Int, startLevel: Int) {
        var shift = (levels - startLevel) * 5

        for (level in startLevel until levels) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[GeneralUtils.indexSegment(keyIndex, shift)]
            shift -= 5
        }
    }

    private fun resetPath(diffFromIndex: Int) {
        var resetFromLevel = 0

        // Counts the low 5-bit segments that equal diffFromIndex, which is 0 after stepping
        // forward and 31 after stepping back, meaning a node boundary was crossed. For example,
        // index 64 with 3 levels matches once, so only the leaf level is refilled.
        while (GeneralUtils.indexSegment(index, resetFromLevel) == diffFromIndex) {
            resetFromLevel += 5
        }

        if (resetFromLevel > 0) {
            val currentLevel = levels - 1 - resetFromLevel / 5
            fillPath(index, currentLevel + 1)
        }
    }

    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()

        val value = currentValue() // current leaf
        ++index
        // No leaf exists past the last element, so the path stays on the last leaf instead of
        // being refilled.
        if (index == size) {
            endReached = true
        } else { // Else check if we are at the end of a leaf
            resetPath(0)
        }

        return value
    }

    override fun previous(): E {
        if (!hasPrevious())
            throw NoSuchElementException()

        --index
        if (endReached) {
            endReached = false
        } else { // Else check if we are at the end of a leaf
            resetPath((1 shl 5) - 1)
        }

        return currentValue()
    }
}
