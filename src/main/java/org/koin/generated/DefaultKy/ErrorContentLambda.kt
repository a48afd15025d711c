/*
 * Renders ErrorContent with the captured alpha state and the flags with their lowest bit set,
 * passed through Al.y_2.r.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.i_2
import androidx.compose.runtime.s1_2

class ErrorContentLambda(
    val alphaState: s1_2<Float>,
    val flags: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        ErrorContent.render(alphaState, composer, Al.y_2.r(flags or 1))
    }
}
