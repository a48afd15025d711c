/*
 * Wraps a ColumnScope content lambda so that it can be invoked as an object inside a column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class ElevatedCardContent(
    private val content: @Composable() (ColumnScope.() -> Unit)
) {
    @Composable
    operator fun ColumnScope.invoke() {
        content()
    }
}
