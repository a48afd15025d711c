package app.composable.lambdas

import footer.ListFooter
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Modifier and footer lambdas merged into one class; [variant] selects the body. */
class LadderPaddingLambda(@JvmField val variant: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val composer = second as androidx.compose.runtime.Composer
                // Opens a group under a fixed key; endReplaceGroup() below closes it, so the two must stay
                // paired.
                D0.a_2.j(third as Int, modifier, "\$this\$conditional", composer, 917697370)
                // Indented entries get 32 and 48 added to the modifier they are given.
                val padded = modifier.padding(start = 32.dp, top = 0.0.dp, end = 48.dp, bottom = 0.0.dp)
                composer.endReplaceGroup()
                return padded
            }
            else -> {
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val padding = 20f
                    // Footer padding is 20 on three sides and 52 on the last.
                    ListFooter.content(
                        androidx.compose.ui.Modifier.padding(start = androidx.compose.ui.unit.Dp(padding), top = androidx.compose.ui.unit.Dp(padding), end = androidx.compose.ui.unit.Dp(padding), bottom = 52.dp),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
