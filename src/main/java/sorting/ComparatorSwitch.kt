/*
 * One comparator class holds three orderings, chosen by kind.
 */
package sorting

import androidx.compose.foundation.lazy.layout.N
import java.io.File

class ComparatorSwitch(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> {
            // Kind 0 compares lists by the rank of their first element. An empty list throws.
            val aRank = ((a as List<*>)[0] as SortEntry).rank
            val bRank = ((b as List<*>)[0] as SortEntry).rank
            aRank.compareTo(bRank)
        }
        // Arguments are swapped, so files sort by name descending, case-sensitively.
        1 -> (b as File).name.compareTo((a as File).name)
        else -> (a as N).index.compareTo((b as N).index)
    }
}
