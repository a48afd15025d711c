package org.koin.generated.DefaultKy

/**
 * Invokes [onItemClick] with the section and the entry, if a callback is set.
 */
class OptionalInvoker(
    val onItemClick: ((ListSectionState, Click) -> Unit)?,
    val section: ListSectionState,
    val entry: Click
) : () -> Unit {
    /**
     * With a null onItemClick, invoking does nothing. section and entry are then unused.
     */
    override fun invoke() {
        if (onItemClick != null) {
            onItemClick(section, entry)
        }
    }
}
