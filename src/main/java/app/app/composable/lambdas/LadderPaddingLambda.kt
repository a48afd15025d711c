/*
 * Variant 0 is the modifier step that LadderItemsLambda passes to ModifierExtensions.conditional
 * for indented names. Every other variant draws ListFooter with a modifier built by passing 20f
 * three times and 52f once to f_2.i.
 */
package app.composable.lambdas

import footer.ListFooter

/** Modifier and footer lambdas merged into one class; [variant] selects the body. */
class LadderPaddingLambda(@JvmField val variant: Int) : Yd.o_2 {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as androidx.compose.ui.e_2
                val composer = second as androidx.compose.runtime.i_2
                D0.a_2.j(third as Int, modifier, "\$this\$conditional", composer, 917697370)
                // 32f and 48f go to f_2.j with 10 as the last argument. This variant returns the
                // padded modifier rather than Unit.
                val padded = androidx.compose.foundation.layout.f_2.j(modifier, 32f, 0.0f, 48f, 0.0f, 10)
                composer.G()
                return padded
            }
            else -> {
                val composer = second as androidx.compose.runtime.i_2
                val changed = third as Int
                // The footer is drawn only when composer.p gives true. Otherwise composer.E()
                // runs, and the lambda still returns Unit.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 20f
                    ListFooter.content(
                        androidx.compose.foundation.layout.f_2.i(
                            androidx.compose.ui.e_2.a_2.a,
                            padding,
                            padding,
                            padding,
                            52f,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
