package app.items

import androidx.compose.runtime.Composable

/** Draws one untyped element of a list; the implementation handles each element's type. */
interface ItemContent {
    @Composable
    fun Content(item: Any?)
}
