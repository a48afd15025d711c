/*
 * Delegates to the values' own compareTo; reversed returns the ReverseOrder singleton.
 */
package app.sort

/**
 * Natural order comparison.
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
