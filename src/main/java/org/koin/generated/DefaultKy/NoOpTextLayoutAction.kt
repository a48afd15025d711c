/*
 * A text-layout callback that ignores its TextLayoutResult and does nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutAction : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) = Unit
}
