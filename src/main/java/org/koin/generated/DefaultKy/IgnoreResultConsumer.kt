/*
 * Text layout callback that discards every result it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object IgnoreResultConsumer : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) { }
}
