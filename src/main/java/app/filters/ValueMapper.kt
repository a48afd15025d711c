/*
 * Switches on a fixed integer kind so one class can act as many small Function1 callbacks, casting
 * the single argument to the type each branch expects. Results range from parsed models and
 * formatted strings to a packed coordinate, and any kind above 9 or below 0 builds an overscroll
 * effect from composition locals.
 */
package app.filters

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.basket4.BasketAction
import app.filter2.CatalogFilter
import app.fonts.QuotedLabel
import app.fonts.WeightValue
import app.geometry.Point
import api.ApiResponse
import app.options.BoolValue
import app.options.OptionValue
import app.overscroll.EdgeOverscrollEffect
import app.overscroll.LocalOverscrollSettings
import app.textfield.TextInputValue
import app.units.DensityScale
import app.units.LongValue
import app.utils.NumberUtils
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpResponse
import ru.galtano.mobile.ui.featureScreens.profile.ProfileModel

// One function object for several small callbacks; [kind] selects the branch.
class ValueMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores the scale and always selects kind 5, the quoted-label formatter.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(scale: DensityScale) : this(5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            run {
                val filter = p1 as CatalogFilter.SuggestFilter
            }
        }
        1 -> {
            val it = p1 as String
            // Blank means empty or whitespace only, so "  " gives false and " a" gives true.
            it.isNotBlank()
        }
        2 -> {
            (p1 as ApiResponse<*>).data as SignUpResponse?
        }
        3 -> {
            WeightValue(p1 as Int)
        }
        4 -> {
            val l = p1 as List<Any>
            val enabled = l[0] as Boolean
            // Only the first entry shapes the result, but the second must still be an OptionValue
            // or the cast throws.
            l[1] as OptionValue
            BoolValue(enabled = enabled)
        }
        5 -> {
            // Produces the name in single quotes, a space, then the value, so name a and value b
            // become 'a' b.
            val element = p1 as QuotedLabel
            "'" + element.name + "' " + element.value
        }
        6 -> {
            val t = p1 as Triple<List<Any?>, Int, Int>
            // The Triple's parts are passed out of order: second, third, then first.
            ProfileModel.Details(t.second, t.third, t.first)
        }
        7 -> {
            run {
                val value = p1 as TextInputValue
            }
        }
        8 -> {
            // Strings that don't parse as Int reach orZero as null. toSet then merges equal
            // results, so "7" and "07" yield the single id 7.
            val ids = (p1 as Set<String>).map {
                NumberUtils.orZero(it.toIntOrNull())
            }.toSet()
            BasketAction.FavoriteProductsUpdated(ids)
        }
        9 -> {
            // Rounded x goes to the high 32 bits, rounded y to the low 32 bits.
            val item = p1 as Point
            // Each half is masked before shifting so a negative y cannot sign-extend into x's
            // bits: x 1.6 and y -1.0 round to 2 and -1, giving high word 0x00000002 and low word
            // 0xFFFFFFFF.
            LongValue(val_ = ((java.lang.Math.round(item.x).toLong() and 0xFFFFFFFFL) shl 32) or (java.lang.Math.round(item.y).toLong() and 0xFFFFFFFFL))
        }
        else -> {
            val scope = p1 as CompositionLocalAccessorScope
            with(scope) {
                val context = LocalContext.currentValue
                val density = LocalDensity.currentValue
                // Returns null when no overscroll settings are provided. Otherwise the effect uses
                // the current context and density with the settings' glow color and padding.
                LocalOverscrollSettings.currentValue?.let {
                    EdgeOverscrollEffect(context, density, it.glowColor, it.drawPadding)
                }
            }
        }
    }
}
