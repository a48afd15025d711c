/*
 * Supplies the two text slots of the reservation sheet as one function object, selected by `kind`.
 * Kind 0 draws the sheet title, padded, with the title colour and medium text style from
 * composition locals. Any other kind draws the button label with no modifier, colour or style of
 * its own. Both branches read their string through LocalAppStrings, so the text follows whatever
 * strings are provided above them. Each skips to the group end instead of drawing when its changed
 * bits equal 16 and the composer is skipping.
 */
package app.reservation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.AppTypography
import compose.TextKt

/**
 * Kind 0 selects the title and every other value selects the button label.
 */
class SheetContentLambda(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    return when (this.kind) {
    // Sheet title text
    0 -> {
        // The receiver is never read, but the cast still throws if p1 is not PaddingValues.
        val `receiver`: PaddingValues = p1 as PaddingValues
        val e: Composer = p2 as Composer
        val selector: Int = p3 as Int
        // Worked example: selector 16 gives 16 and 17 = 16, so Text runs only if the composer is
        // not skipping. Selector 17 gives 17, so Text always runs.
        if (selector and 17 != 16 || !e.skipping) {
            // The sheet title colour's packed value is converted to Long to fill Text's colour
            // slot. Every null or zero argument is left unset.
            TextKt.Text(
                (e.consume(LocalAppStrings) as AppStrings).reservationSheetTitle,
                Modifier.padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
                (e.consume(LocalAppColors) as AppColors).sheetTitleColor().value.toLong(),
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (e.consume(LocalTypography) as AppTypography).textStyleM,
                e,
                0,
                0,
                65528
            )
        } else {
            // Skipping leaves the previously composed title in place instead of drawing it again.
            e.skipToGroupEnd()
        }
        Unit
    }

    // Text button label
    else -> {
        // This receiver is also unused, and the cast throws if p1 is not a RowScope.
        val `receiver`: RowScope = p1 as RowScope
        val e: Composer = p2 as Composer
        val selector: Int = p3 as Int
        // This is the same skip test as for the title, applied to the label's own bits.
        if (selector and 17 != 16 || !e.skipping) {
            // Only the label string and composer are supplied. Unlike the title, no padding,
            // colour or typography is passed.
            TextKt.Text(
                (e.consume(LocalAppStrings) as AppStrings).sheetButtonText,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                e,
                0,
                0,
                131070
            )
        } else {
            // When the bits equal 16 and the composer is skipping, the earlier label output is
            // kept.
            e.skipToGroupEnd()
        }
        Unit
    }
    }
    }
}
