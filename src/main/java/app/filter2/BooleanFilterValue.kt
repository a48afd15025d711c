/*
 * Holds one boolean filter option with its count, value, display name and active and checked
 * flags, and builds copies in which only the checked flag changes.
 */
package app.filter2

data class BooleanFilterValue(
    val count: Int,
    val value: String,
    val name: String,
    val active: Boolean,
    val checked: Boolean
) {
    fun withChecked(checked: Boolean): BooleanFilterValue = copy(checked = checked)

    companion object {
        fun BooleanFilterValue.withChecked(checked: Boolean): BooleanFilterValue {
            return BooleanFilterValue(
                count = this.count,
                value = this.value,
                name = this.name,
                active = this.active,
                checked = checked
            )
        }
    }
}
