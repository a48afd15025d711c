/*
 * Swaps the compareTo operands so larger values come first; reversed returns NaturalOrder.
 */
package app.sort

/**
 * Reverse order comparison.
 */
internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
