/*
 * Composable lambda for a button's row content that draws the held text in the held color, or
 * skips when Compose allows it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope as ButtonRowScope

import compose.TextKt as TextComposables

internal class ButtonTextComposable(
    val text: String,
    val color: Long,
    val changedFlags: Int,
) : Function3<ButtonRowScope, Composer, Int, Unit> {
    /**
     * The text size is packed into a Long, with 2 in the high 32 bits for em units or 1 otherwise,
     * and the float's raw bits in the low 32. The flags argument moves bits 13–15 of changedFlags
     * to bits 1–3 and bits 16–18 to bits 7–9, then adds 0xc00.
     */
    operator override fun invoke(
        buttonScope: ButtonRowScope,
        composer: Composer,
        flags: Int,
    ) {
        // Skips recomposition when nothing has changed.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Forwards the caller's change flags for the text and its color.
            TextComposables.Text(
                text, null, color, BubbleDimens.buttonTextSize.let { (if (it.isEm) 2L shl 32 else 1L shl 32) or (it.value.toRawBits().toLong() and 0xFFFFFFFFL) }, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                (changedFlags shr 12 and 0xe) or 0xc00 or (changedFlags shr 9 and 0x380), 0, 131058,
            )
        }
    }
}
