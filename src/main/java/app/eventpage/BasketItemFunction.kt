/*
 * Bundles several Compose bodies into one untyped three-argument function, picked by kind, and
 * casts each argument to what that branch expects. Kind 1 takes a modifier, a composer and an int
 * and returns a new modifier, kind 0 does nothing, and every other kind draws the basket item
 * title inside a C.L0_2 scope, using the current colors and typography.
 */
package app.eventpage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.sizing.LocalColors
import app.sizing.LocalStrings
import app.ui.sizing.Typography

class BasketItemFunction(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?>{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                D0.a_2.j(p3 as Int, modifier, "\$this\$conditional", composer, 1683939056)
                val result = C.G0_2.d(modifier, 0.5f)
                // The replace group is ended before the built modifier is returned.
                composer.endReplaceGroup()
                result
            }
            0 -> Unit
            else -> {
                val scope = p1 as C.L0_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the low two bits are unset, they are filled from the scope: 4 if the
                // composer reports it changed and 2 if not, so a changed of 0 with an unchanged
                // scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The second argument is true unless the masked bits equal 18. With changed 2 the
                // mask gives 2, so true is passed. Otherwise the composer skips to the group end.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = scope.b(Modifier, 1.0f, true)
                    composer.consume(LocalStrings)
                    val title = AppStrings.basketItemTitle
                    val style = Typography.basketItemStyle
                    compose.text(
                        title, modifier, (composer.consume(LocalColors) as AppColors).itemTextColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 1572864, 65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
