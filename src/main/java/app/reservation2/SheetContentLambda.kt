/*
 * Packs two composable text bodies into one class, chosen by kind: kind 0 draws the reservation
 * sheet title, and any other kind draws the sheet button label. Strings, the title color and
 * typography are read from composition locals, and the padding matches showSheet's header. Both
 * branches return Unit.
 */
package app.reservation2

import C.z0_2
import W.c6_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import theme.LocalAppColors
import theme.LocalAppStrings
import theme.LocalTypography
import app.ui.sizing.Typography

class SheetContentLambda(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    return when (this.kind) {
    // Sheet title text
    0 -> {
        val `receiver`: z0_2 = p1 as z0_2
        val e: Composer = p2 as Composer
        val selector: Int = p3 as Int
        // This is the same bit test on selector as in ReservationSectionLambda. When the check is
        // false, no c6_2.b call is made and the branch goes to e.E().
        if (e.p(
                selector and 1,
                selector and 17 != 16
            )
        ) {
            // Only the string, padding, color and style are set, and every other argument is 0,
            // 0L, null or false.
            c6_2.b(
                (e.k(LocalAppStrings) as AppStrings).reservationSheetTitle,
                Modifier.padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
                (e.k(LocalAppColors) as AppColors).sheetTitleColor(),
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
                (e.k(LocalTypography) as Typography).textStyleM,
                e,
                0,
                0,
                65528
            )
        } else {
            e.E()
        }
        Unit
    }

    // Text button label
    else -> {
        // Any kind except 0 expects a RowScope, which is the receiver type of a Material3
        // TextButton's content.
        val `receiver`: RowScope = p1 as RowScope
        val e: Composer = p2 as Composer
        val selector: Int = p3 as Int
        if (e.p(
                selector and 1,
                selector and 17 != 16
            )
        ) {
            // No modifier, color or style is passed here, only the string and the composer.
            c6_2.b(
                (e.k(LocalAppStrings) as AppStrings).sheetButtonText,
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
            e.E()
        }
        Unit
    }
    }
    }
}
