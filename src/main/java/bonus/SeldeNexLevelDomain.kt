/*
 * Carries one level with its total and remaining amounts, a cashback percent string and a current
 * flag.
 */
package bonus

data class SeldeNexLevelDomain(
    val level: Int,
    val totalToLevel: Int,
    val leftToLevel: Int,
    val cashBackPercent: String,
    val isCurrent: Boolean

) {

    companion object {

        val EMPTY = SeldeNexLevelDomain(0, 0, 0, "", false)
    }
}
