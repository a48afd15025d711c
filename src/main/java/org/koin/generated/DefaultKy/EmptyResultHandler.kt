/*
 * Accepts a TextLayoutResult and does nothing with it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object EmptyResultHandler : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
    }
}
