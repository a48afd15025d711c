/*
 * Packs several unrelated one-argument functions into one class, and the variant fixed at
 * construction picks which branch of invoke runs. Variant 1 rebuilds a style object from a
 * positional list, and 3 and 5 log a throwable. Variant 4 sets a loading flag on a catalog holder,
 * and 6 splits a packed Long into two floats. Variants 0, 2 and any other value return Unit. Each
 * branch casts the untyped argument, so an argument of the wrong type for the variant throws.
 */
package app.delivery2

import D0.d_2
import V0.E_2
import V0.H_2
import Z0.B_2
import Z0.w_2
import Z0.x_2
import app.basket4.BasketAction
import app.errors.ParsedError
import g1.i_2
import g1.l_2
import j1.o_2
import logging.Logger2
import r0.c_2
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import s0.T_2
import s0.v_2

// Several small lambdas share this class; [variant] selects which body runs.
class ActionDispatcher(val variant: Int) : (Any?) -> Any? {

    /**
     * Returns the branch's own result: the built object, the catalog call's result, the error
     * action, or the result of the variant 6 call.
     */
    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> Unit
            1 -> {
                // Rebuilds a text style from its saved list form; index 5 is not stored.
                val list = o as List<Any?>
                val colorValue = list[0]
                // A null here makes the !! throw, false selects a fixed value, and any other entry
                // must be an Int; the background at index 11 follows the same rule.
                val color = (if (colorValue != null) {
                    if (colorValue == false) v_2.m else d_2.b(colorValue as Int)
                } else null)!!
                val textUnitRestore = E_2.s.b
                val fontSizeValue = list[1]
                // The same restorer decodes font size here and letter spacing at index 7, and both
                // must be non-null.
                val fontSize = (if (fontSizeValue != null) textUnitRestore.invoke(fontSizeValue) as o_2 else null)!!
                val fontWeightValue = list[2]
                // For optional slots, false and null both leave the field null.
                val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null else E_2.n.b.invoke(fontWeightValue) as B_2
                val fontStyle = list[3] as w_2?
                val fontSynthesis = list[4] as x_2?
                val fontFeatureSettings = list[6] as String?
                val letterSpacingValue = list[7]
                val letterSpacing = (if (letterSpacingValue != null) textUnitRestore.invoke(letterSpacingValue) as o_2 else null)!!
                val baselineShiftValue = list[8]
                val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null else E_2.o.b.invoke(baselineShiftValue) as g1.a_2
                val transformValue = list[9]
                val transform = if (transformValue == false || transformValue == null) null else E_2.l.b.invoke(transformValue) as l_2
                val localeListValue = list[10]
                val localeList = if (localeListValue == false || localeListValue == null) null else E_2.u.b.invoke(localeListValue) as c1.b
                val backgroundValue = list[11]
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) v_2.m else d_2.b(backgroundValue as Int)
                } else null)!!
                val decorationValue = list[12]
                val decoration = if (decorationValue == false || decorationValue == null) null else E_2.k.b.invoke(decorationValue) as i_2
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null else E_2.q.b.invoke(shadowValue) as T_2
                H_2(
                    color,
                    fontSize,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFeatureSettings,
                    letterSpacing,
                    baselineShift,
                    transform,
                    localeList,
                    background,
                    decoration,
                    shadow,
                )
            }
            2 -> Unit
            3 -> {
                Logger2.e(o as Throwable)
                Unit
            }
            4 -> {
                val stateful = o as ProductCatalogStateful
                with(stateful) { stateful.changeProductActionLoading(true) }
            }
            5 -> {
                val e = o as Throwable
                Logger2.e(e)
                // The throwable must also be a ParsedError or this cast throws; the logged error
                // becomes the returned basket action.
                BasketAction.Error(e as ParsedError)
            }
            6 -> {
                val offset = o as c_2
                // The Long holds x's float bits in its high 32 bits and y's in its low 32; for
                // example, 0x3F80000040000000 gives x = 1.0 and y = 2.0.
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                u.o_2(x, y)
            }
            else -> Unit
        }
    }
}
