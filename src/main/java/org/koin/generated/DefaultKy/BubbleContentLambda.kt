/*
 * Each branch is bracketed by composer.w with its own integer key and composer.K. Both rows get
 * the same arguments in the same order, so only the branch key and the flag bits differ.
 * beforeContent runs only in the visible branch.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of a BubbleContainer: while [isVisible] holds it runs [beforeContent] and shows the
 * summary row, otherwise it shows the stacked row.
 */
class BubbleContentLambda(
    val beforeContent: () -> Unit,
    val modifier: Modifier,
    val first: String,
    val second: String,
    val third: String,
    val click: Click,
    val enabled: Boolean,
    val amount: Long,
    val sum: Long,
    val limit: Long,
    val colorFilter: s0.w_2?,
    val onFirstClickChange: (String) -> Unit,
    val changedFlags: Int,
    val isVisible: androidx.compose.runtime.MutableState<Boolean>
) : (C.x_2, Composer, Int) -> Unit {
    override fun invoke(scope: C.x_2, composer: Composer, changed: Int) {
        // Skips only when the masked flags match and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isVisible.getValue()) {
            composer.w(-639532253)
            // Runs on every composition of the visible branch, before the row is composed.
            beforeContent()
            // Forwards the outer changed flags to the row's parameter slots.
            val shifted = changedFlags shl 9
            // For changedFlags 0x380, (0x380 shr 6) and 0xe gives 0xe, while 0x380 shl 9 = 0x70000
            // falls outside all three upper masks, so the row receives 0xe.
            AmountSummaryRow(
                ((changedFlags shr 6) and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000),
                0,
                amount,
                sum,
                limit,
                composer,
                modifier,
                colorFilter,
                first,
                second,
                third,
                onFirstClickChange,
                click,
                enabled
            )
            composer.K()
        } else {
            composer.w(-639531853)
            // For changedFlags 0x400, the shl 6 term gives 0x10000 inside 0x1ff0000, while shl 21
            // gives 0x80000000, outside 0x70000000, so the row receives 0x10000.
            StackedAmountRow(
                ((changedFlags shl 6) and 0x1ff0000) or ((changedFlags shl 21) and 0x70000000),
                0,
                amount,
                sum,
                limit,
                composer,
                modifier,
                colorFilter,
                first,
                second,
                third,
                onFirstClickChange,
                click,
                enabled
            )
            composer.K()
        }
    }
}
