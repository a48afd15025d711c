/*
 * Like IndexedLambda, holds several two-argument bodies in one Function2, chosen by kind, with a
 * and b cast to what each branch expects. The composable branches emit content only when
 * composer.p returns true and otherwise skip the group. Kind 2 shows the empty-state text in the
 * secondary text color, and any kind not listed shows a spinner.
 */
package app.compose.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.content.ModifierContentLambda
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import kotlin.coroutines.CoroutineContext

// Several small lambda bodies share this class; kind selects which one runs.
class MultiLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val acc = a as String
            val element = b as CoroutineContext.Element
            // Folds elements into one string: from an empty start, A gives "A", then B gives "A,
            // B".
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        }
        1 -> (b as R.u0_2).d.get()
        2 -> {
            val composer = a as Composer
            val changed = b as Int
            if (composer.p(changed and 1, changed and 3 != 2)) {
                val modifier = androidx.compose.foundation.layout.e_2.c(Modifier, 0f, 5, 1)
                val strings = composer.consume(LocalAppStrings)
                compose.text(
                    strings.emptyStateText, modifier, composer.consume(LocalAppColors).textSecondary(), 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val point = b as g1.l_2
            Bc.h.a(arrayOf(point.a, point.b))
        }
        4 -> Unit
        5 -> {
            val scope = a as E.F_2
            // 20 goes into three of the padding values and 0 into the fourth; the item is
            // registered under the key pagingEmpty.
            val padding = 20f
            val modifier = compose.padding(Modifier, padding, padding, padding, 0f, 8)
            val content = ModifierContentLambda(modifier, 1)
            E.F_2.d(scope, null, "pagingEmpty", g0.f_2(-194998489, content, true), 1)
            Unit
        }
        6 -> Unit
        else -> {
            val composer = a as Composer
            val changed = b as Int
            if (composer.p(changed and 1, changed and 3 != 2)) {
                LoadingSpinner.Indicator(compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f), null, 0f, 0f, 0L, 0, composer, 6, 62)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
