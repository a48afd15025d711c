/*
 * Kind 0 orders lists by their first element's SortKey. Any other kind compares property b.
 */
package sorting

import androidx.compose.runtime.U_2

class KeyComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> ((a as List<*>)[0] as SortKey).compareTo((b as List<*>)[0] as SortKey)
        else -> (a as U_2).b.compareTo((b as U_2).b)
    }
}
