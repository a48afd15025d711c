/*
 * Packs several unrelated two-argument bodies into one Function2, chosen by kind when invoked.
 * Each branch casts a and b to the types it expects, so a kind paired with other argument types
 * fails with ClassCastException. Kind 0 combines a coroutine context with an element, kinds 1 and
 * 5 take a composer and change flags, kind 2 packs a text style into an array, and kind 6 forwards
 * a sort and filters. Kinds 3, 4 and any other return Unit.
 */
package app.compose.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.user.SortChoice
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Several small lambda bodies share this class; kind selects which one runs.
class IndexedLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val context = a as CoroutineContext
            val element = b as CoroutineContext.Element
            // The element's key is removed first, so an entry with that key in the context is
            // dropped rather than kept twice. If nothing else remains, the element alone is the
            // result.
            val minusKey = context.minusKey(element.key)
            if (minusKey == EmptyCoroutineContext) {
                element
            } else {
                val key = ContinuationInterceptor.Key
                // When the rest holds a ContinuationInterceptor, it is taken out and passed to c_2
                // apart from the element and the other entries.
                val interceptor = minusKey.get(key)
                if (interceptor == null) {
                    kotlin.coroutines.c_2(element, minusKey)
                } else {
                    val left = minusKey.minusKey(key)
                    if (left == EmptyCoroutineContext) {
                        kotlin.coroutines.c_2(interceptor, element)
                    } else {
                        kotlin.coroutines.c_2(interceptor, kotlin.coroutines.c_2(element, left))
                    }
                }
            }
        }
        1 -> {
            val composer = a as Composer
            val changed = b as Int
            // When p returns false the group is skipped; otherwise this body emits nothing.
            if (!composer.p(changed and 1, changed and 3 != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // Fourteen slots in fixed order: slot 5 is always -1, and slots 3, 4 and 6 take the
            // style's fields as they are, with no saver.
            val values = arrayOfNulls<Any>(14)
            val scope = a as i0.p_2
            val style = b as V0.H_2
            val colorSaver = V0.E_2.r
            values[0] = V0.E_2.a(s0.v_2(style.a.a()), colorSaver, scope)
            val textUnitSaver = V0.E_2.s
            values[1] = V0.E_2.a(j1.o_2(style.b_4), textUnitSaver, scope)
            values[2] = V0.E_2.a(style.c, V0.E_2.n, scope)
            values[3] = style.d
            values[4] = style.e
            values[5] = -1
            values[6] = style.g
            values[7] = V0.E_2.a(j1.o_2(style.h), textUnitSaver, scope)
            values[8] = V0.E_2.a(style.i, V0.E_2.o, scope)
            values[9] = V0.E_2.a(style.j, V0.E_2.l, scope)
            values[10] = V0.E_2.a(style.k, V0.E_2.u, scope)
            values[11] = V0.E_2.a(s0.v_2(style.l), colorSaver, scope)
            values[12] = V0.E_2.a(style.m, V0.E_2.k, scope)
            values[13] = V0.E_2.a(style.n, V0.E_2.q, scope)
            Bc.h.a(values)
        }
        3 -> Unit
        4 -> Unit
        5 -> {
            val composer = a as Composer
            val changed = b as Int
            if (composer.p(changed and 1, changed and 3 != 2)) {
                LoadingSpinner.Indicator(
                    compose.fillMaxWidth(Modifier, 1f),
                    null, 0f, 0f, 0L, 0, composer, 6, 62
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val appliedSort = a as SortChoice
            val appliedFilters = b as List<*>
            Jd.n_2(appliedSort, appliedFilters)
        }
        else -> Unit
    }
}
