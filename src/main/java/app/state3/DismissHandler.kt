package app.state3

import L0.H_2
import androidx.compose.ui.graphics.drawscope.DrawScope

class DismissHandler(
    val owner: H_2
) : Function1<DrawScope, Unit> {
    /**
     * The argument is ignored; every invocation calls J1 on owner.
     */
    override fun invoke(p1: DrawScope) {
        owner.J1()
    }
}
