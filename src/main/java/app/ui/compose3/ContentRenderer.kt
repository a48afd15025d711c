package app.ui.compose3

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset

/**
 * The variant picks the branch (0, the header column, now stands in DismissibleDialog). 1 returns Unit without reading its
 * arguments, and 2 shows a spinner for an item scope. Any other value calls j0_2.d with a modifier
 * built from 32f.
 */
class ContentRenderer(@JvmField val variant: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            1 -> {
                // arguments are ignored
                Unit
            }
            2 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if ((changed and 0x13 != 18 || !composer.skipping)) {
                    LoadingSpinnerKt.LoadingSpinner(itemScope.d(), null, 0.0f, 0.0f, 0L, 0, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // p1 is never read here, so no L check is made. Only the mask 0x11 against 16
                // feeds composer.skipping check.
                if ((changed and 0x11 != 16 || !composer.skipping)) {
                    Spacer(Modifier.height(32.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
