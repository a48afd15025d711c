/*
 * Implements several two-argument lambdas in one class, with kind selecting the branch. The
 * branches cover constants, a locale-to-language-tag mapper, a boolean fold and two composable
 * bodies. Both composable bodies first pass the low bits of changed to composer.p.
 */
package app.preorder

import An.w_2
import W.c6_2
import androidx.compose.runtime.Composer
import app.locale2.LocaleKey
import app.otp.FractionalThreshold
import me.u_2

class PreorderLambdaSwitch(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return FractionalThreshold(0)
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When p returns false, only E() runs; for example, changed = 2 passes 0 and
                // false.
                if (!composer.p(changed and 1, (changed and 3) != 2)) {
                    composer.E()
                }
                return Unit
            }
            // Gives a BCP 47 tag such as en-US; p1 is ignored.
            2 -> return (p2 as LocaleKey).locale.toLanguageTag()
            3 -> return Unit
            // true once any element of the context is a me.u_2
            4 -> return (p1 as Boolean) || p2 is u_2
            5 -> return Unit
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same check as kind 1, but the text is emitted only when p returns true.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // text from a string resource, every other parameter left at its default
                    c6_2.b(
                        w_2.p(composer, 2132017323), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
