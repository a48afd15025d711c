package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * A shared consumer that ignores its TextLayoutResult argument and returns immediately.
 */
internal object NoOpConsumer2 : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) { }
}
