/*
 * Holds the Compose bodies for the basket placeholder in one untyped three-argument function,
 * picked by kind. Kind 1 emits a full-width strip of height 8 in the divider color, and kind 0
 * does nothing. Every other kind turns the given modifier into an animated shimmer. That path
 * remembers a size state, derives an offset animated across it, and caches a draw block keyed on
 * the colors and the offset. It then attaches the block with a no-op click and ends the replace
 * group before returning the modifier.
 */
package app.eventpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.sizing.LocalColors
import app.ui.extensions.ShimmerDrawLambda
import app.ui.extensions.fadeClickable

class BasketShimmerFunction(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?>{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The strip is emitted only when the masked changed bits differ from 16. For
                // example, changed 0 masks to 0 and passes true; otherwise the group is skipped.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        compose.background(
                            compose.fillMaxWidth(
                                compose.height(Modifier, 8.0f),
                                1.0f
                            ),
                            (composer.consume(LocalColors) as AppColors).dividerColor,
                            androidx.compose.ui.graphics.RectangleShape
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            0 -> Unit
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                D0.a_2.j(p3 as Int, modifier, "\$this\$conditional", composer, -1146811750)
                val colorsLocal = LocalColors
                val shimmerColor = (composer.consume(colorsLocal) as AppColors).shimmerColor
                // Both colors start from the same shimmer color. Only transparentColor goes
                // through s0.v_2.b with 0.0f, and both feed the draw block.
                val transparentColor = s0.v_2.b((composer.consume(colorsLocal) as AppColors).shimmerColor, 0.0f)
                // The size state is created once from r0.f_2(0L). Later recompositions get the
                // same MutableState back, and that instance is also handed to the draw block.
                var sizeState = composer.rememberedValue()
                if (sizeState == Composer.Empty) {
                    sizeState = mutableStateOf(r0.f_2(0L))
                    composer.updateRememberedValue(sizeState)
                }
                val size = sizeState as MutableState<r0.f_2>
                val transition = u.P_2.c("basket_shimmer_transition", composer, 0)
                // max is always 500, since 500 exceeds 100.
                val max = Math.max(500.0f, 100.0f)
                // Each 32-bit half of the packed size is read as a float with its sign bit
                // cleared. The larger half plus max becomes the upper bound, so the initial 0L
                // gives a range of -500 to 500.
                val packedSize = size.value.a
                // The shimmer sweeps from before the start to past the largest dimension of the element
                val offset = u.P_2.a(
                    transition,
                    -max,
                    Math.max(
                        Float.fromBits(((packedSize shr 32) and 0x7fffffffL).toInt()),
                        Float.fromBits((packedSize and 0x7fffffffL).toInt())
                    ) + max,
                    u.l_2.a(u.l_2.d(1500, 0, null, 6)),
                    "basket_shimmer_float_anim",
                    composer,
                    28680,
                    0
                )
                // Kotlin's or does not short-circuit, so all five inputs are checked each time.
                // The draw block is rebuilt whenever any of them differs, such as on every new
                // offset value.
                val inputsChanged = composer.changed(transparentColor) or composer.changed(shimmerColor) or
                    composer.changed(offset) or composer.changed(500.0f) or composer.changed(100.0f)
                var drawBlock = composer.rememberedValue()
                if (inputsChanged || drawBlock == Composer.Empty) {
                    drawBlock = ShimmerDrawLambda(transparentColor, shimmerColor, size, offset)
                    composer.updateRememberedValue(drawBlock)
                }
                val drawn = androidx.compose.ui.draw.a_2.a(modifier, drawBlock as Function1<Any?, Any?>)
                // The no-op lambda is remembered so fadeClickable receives the same instance on
                // every recomposition.
                var onClick = composer.rememberedValue()
                if (onClick == Composer.Empty) {
                    onClick = { }
                    composer.updateRememberedValue(onClick)
                }
                val result = C.G0_2.d(drawn.fadeClickable(null, onClick as () -> Unit, composer, 1), 0.8f)
                // The group is ended once, after every remembered value in this branch has been
                // read or stored.
                composer.endReplaceGroup()
                result
            }
        }
    }
}
