/*
 * Slot body that shows the stored text through TextComponents.Text, with a modifier built from
 * color.
 */
package org.koin.generated.DefaultKy

import s0.P_2

class BubbleContainerContent9(val text: String, val color: Long) : Yd.o_2<C.x_2, androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(scope: C.x_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // Takes the composer.E() branch only when bit 16 is set and bits 1 and 64 are clear, and
        // composer.i() is true: changed 16 qualifies, but 17 or 80 does not.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            TextComponents.Text(
                text, "",
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.c, color, P_2.a),
                null, null, null, null, null, null, null, null,
                0.0f, null, 0, composer, 48, 0, 16376
            )
        }
    }
}
