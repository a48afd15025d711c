/*
 * Gathers five unrelated no-argument callbacks in one Function0, where variant picks the body that
 * runs. In each body, subject and argument are cast to the types that body expects. Variants 0, 2
 * and 3 pass a ladder item, a filter option or the current search text to a stored callback and
 * return Unit. Variant 1 returns an offset computed from the selection and handle held by subject.
 * Any other variant returns a float alpha worked out from a list state and a captured title alpha.
 */
package app.composable.lambdas

import E.K_2
import R.o0_2
import R.p0_2
import a1.E_2
import androidx.compose.runtime.MutableState
import filteroptions.FilterOption
import filters.LadderItem
import kotlin.jvm.internal.C_2
import ladderscreen.LadderActions
import search.SearchFieldActions
import search.SearchFieldState

/** Several no-argument lambdas merged into one class; [variant] selects the body. */
class LadderActionLambda(
    @JvmField val subject: Any?,
    @JvmField val variant: Int,
    @JvmField val argument: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val actions = subject as LadderActions
                val item = argument as LadderItem
                actions.onItemClick.invoke(item)
                return Unit
            }
            1 -> {
                val manager = subject as o0_2
                val position = ((argument as MutableState<*>).value as j1.l_2).a
                val selection = manager.f()
                // packed Offset.Unspecified
                var offset = 9205357640488583168L
                if (selection != null) {
                    val handle = manager.e()
                    // A null handle or a mapping value of -1 leaves the offset at its initial
                    // value. Value 1 uses selection.a and value 2 uses selection.b_4. Value 3
                    // throws the cursor exception, and any other value throws Jd.l_2.
                    val branch = if (handle == null) -1 else p0_2.a_2.`$EnumSwitchMapping$0`[handle.ordinal]
                    if (branch != -1) {
                        if (branch != 1) {
                            if (branch != 2) {
                                if (branch != 3) {
                                    throw Jd.l_2()
                                }
                                throw IllegalStateException("SelectionContainer does not support cursor")
                            }
                            offset = p0_2.b(manager, position, selection.b_4)
                        } else {
                            offset = p0_2.b(manager, position, selection.a)
                        }
                    }
                }
                return r0.c_2(offset)
            }
            2 -> {
                (subject as Function1<FilterOption, Any?>).invoke(argument as FilterOption)
                return Unit
            }
            3 -> {
                val actions = subject as SearchFieldActions
                val state = argument as SearchFieldState
                // onValueChange receives a new E_2 built from the state's current text, with the
                // remaining constructor arguments fixed.
                actions.onValueChange.invoke(E_2(state.text(), 0L, 6))
                return Unit
            }
            else -> {
                val listState = subject as K_2
                val titleAlpha = argument as C_2
                val alpha: Float
                // Alpha is 0 when j().f() is zero or less. Otherwise it is 1 unless an entry keyed
                // "titleKey" is found in j().i(), in which case the captured titleAlpha.a is
                // returned.
                if (listState.j().f() > 0) {
                    var title: Any? = null
                    for (info in listState.j().i() as Iterable<*>) {
                        if ((info as E.m_2).key == "titleKey") {
                            title = info
                            break
                        }
                    }
                    alpha = if (title == null) 1.0f else titleAlpha.a
                } else {
                    alpha = 0.0f
                }
                return alpha
            }
        }
    }
}
