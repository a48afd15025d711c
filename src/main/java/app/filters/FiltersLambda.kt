/*
 * Implements a two-argument function whose behaviour is fixed by the kind passed at construction.
 * Kinds 1 and 4 are composable bodies that take a Composer and a changed-flags Int, and they
 * either emit UI or skip their group. Other kinds build a two-element argument list, read a
 * property, inflate a view binding, or add a fixed item to a list scope for the empty or error
 * product-list state. Kinds 0 and 3 use one argument only to check its type. No state is kept
 * beyond kind.
 */
package app.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import binding.ItemLayoutBinding
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.productlist.ProductListState
import app.productlist.error.ErrorComposeLambdas
import app.productlist2.ComposeLambdas
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.Typography

// Two-argument lambda bodies, selected by kind.
class FiltersLambda(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Any kind above 6 takes the last branch, which expects a ProductListState.Error as the second
     * argument.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
            0 -> {
                arg1 as CatalogFilter.SuggestFilter
                arg2 as BooleanFilterValue
                return Unit
            }
            1 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // p is given the lowest changed bit and whether the two low bits differ from 2.
                // When p returns false, skipToGroupEnd keeps the content emitted on the previous
                // composition.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val colorsLocal = LocalAppColors
                    val tint = (composer.consume(colorsLocal) as AppColors).iconSecondary
                    val painter = Q0.b.a(2131231129, 6, composer)
                    val background = (composer.consume(colorsLocal) as AppColors).iconBackground
                    val shape = J.f_2.a
                    // The background is applied before the 4.dp padding, so the iconBackground
                    // shape covers the padded area around the icon, which is tinted with
                    // iconSecondary.
                    W.G2_2.a(
                        painter,
                        "clear form icon",
                        Modifier.background(background, shape).padding(4.dp),
                        tint, composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Builds a two-element array: the link's a, and a value that V0.E_2.a derives from
                // link.b and the scope. The array is spread into Bc.h.a.
                val items = arrayOfNulls<Any>(2)
                val scope = arg1 as i0.p_2
                val link = arg2 as V0.i_2.b
                items[0] = link.a
                items[1] = V0.E_2.a(link.b, V0.E_2.j, scope)
                return Bc.h.a(*items)
            }
            3 -> {
                arg1 as i0.p_2
                // The first argument is only type-checked, and the result is the a property of the
                // second.
                return (arg2 as g1.e_2).a
            }
            4 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The steps below emit one layout node that uses a row measure policy.
                    // Children are centred horizontally by the arrangement and vertically by the
                    // alignment.
                    val measurePolicy = compose.LayoutCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = compose.materialize(composer, Modifier)
                    val nodeFactory = app.ui.compose3.ItemTextCalls.nodeConstructor()
                    // The applier is checked before any node is created or reused.
                    if (composer.applier == null) {
                        app.ui.compose3.ItemTextCalls.invalidApplier()
                    }
                    composer.startReusableNode()
                    // startReusableNode must come first and endNode must close it. When inserting,
                    // a fresh node comes from the factory. Otherwise the existing node at this
                    // position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are written into the node, updated
                    // only when they change.
                    androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer, measurePolicy)
                    androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
                    val setKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value, which avoids redundant updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), composer, modifier)
                    // The 12.dp end padding separates the icon from the hint text that follows it.
                    val iconModifier = Modifier.padding(end = 12.dp)
                    w.O_2.a(
                        Q0.b.a(2131231237, 6, composer),
                        null,
                        iconModifier,
                        null, null, 0.0f,
                        null, composer,
                        432, 120)
                    // The hint string, body style and primary text colour are all read from
                    // composition locals. A theme change therefore recomposes this text.
                    val text = (composer.consume(LocalAppStrings) as AppStrings).hintText
                    val style = (composer.consume(LocalAppTypography) as Typography).body
                    compose.text(
                        text,
                        Modifier, (composer.consume(LocalAppColors) as AppColors).textPrimary, 0L,
                        null, null, 0L, null, null, 0L,
                        0, false, 0, 0,
                        null, style, composer, 48, 0, 65528)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Inflates the item binding with the given inflater and an optional parent.
                return ItemLayoutBinding.inflate(
                    arg1 as LayoutInflater, arg2 as ViewGroup?)
            }
            6 -> {
                val scope = arg1 as E.F_2
                arg2 as ProductListState.Empty
                // Adds the fixed empty-state item to the list scope. The last branch does the same
                // with the error item for the Error state.
                E.F_2.d(scope, null, null, ComposeLambdas.emptyItem, 3)
                return Unit
            }
            else -> {
                val scope = arg1 as E.F_2
                arg2 as ProductListState.Error
                E.F_2.d(scope, null, null, ErrorComposeLambdas.errorItem, 3)
                return Unit
            }
        }
    }
}
