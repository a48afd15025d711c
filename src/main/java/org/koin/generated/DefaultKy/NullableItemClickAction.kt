package org.koin.generated.DefaultKy

/** Passes the item to the click callback, if there is one. */
class NullableItemClickAction(
    private val onClick: ((Click) -> Unit)?,
    private val item: Click
) : () -> Unit {
    override fun invoke() {
        // With a null onClick the action does nothing.
        onClick?.invoke(item)
    }
}
