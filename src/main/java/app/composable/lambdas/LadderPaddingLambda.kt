/*
 * Two three-argument lambdas share this class, chosen by variant. Variant 0 takes a modifier and
 * returns it with 32 extra at the start and 48 at the end; LadderItemsLambda uses it as the text
 * indent. Any other variant draws ListFooter inside padding of 20 on three sides and 52 on the
 * fourth, or calls composer.E when composer.p returns false.
 */
package app.composable.lambdas

import footer.ListFooter

/** Modifier and footer lambdas merged into one class; [variant] selects the body. */
class LadderPaddingLambda(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val composer = second as androidx.compose.runtime.Composer
                // The D0.a_2.j call here is paired with composer.G() below, so the padded modifier
                // is built between the two.
                D0.a_2.j(third as Int, modifier, "\$this\$conditional", composer, 917697370)
                val padded = compose.padding(modifier, 32f, 0.0f, 48f, 0.0f, 10)
                composer.G()
                return padded
            }
            else -> {
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 20f
                    ListFooter.content(
                        compose.padding(
                            androidx.compose.ui.Modifier,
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
