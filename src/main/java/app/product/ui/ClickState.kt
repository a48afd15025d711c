/*
 * Models whether a UI element can be clicked, carrying the action only in the enabled case.
 */
package app.product.ui

sealed class ClickState {
    data object Disabled : ClickState()
    data class Enabled(val action: () -> Unit) : ClickState()
}
