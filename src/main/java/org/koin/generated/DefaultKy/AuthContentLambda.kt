/*
 * Holds the arguments of one ElkDataViews.renderElkData call so that the call can be repeated
 * later with whatever composer invoke receives. Every stored value is forwarded unchanged except
 * changedFlags, which goes through Al.y_2.r after its lowest bit is set; for example, 4 becomes 5.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

class AuthContentLambda(
    val navigator: OrderData,
    val content: @Composable (() -> Unit),
    val modifier: androidx.compose.ui.e_2,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val changedFlags: Int,
    val changedFlags2: Int
) : Yd.n_2<androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        ElkDataViews.renderElkData(
            navigator,
            content,
            modifier,
            backgroundColor,
            contentColor,
            borderColor,
            textColor,
            composer,
            Al.y_2.r(changedFlags or 1),
            changedFlags2
        )
    }
}
