/*
 * Draws the text over a rectangular background of the given color that fills the available size.
 */
package org.koin.generated.DefaultKy


class BubbleContainerContent9(val text: String, val color: Long) : Function3<C.x_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: C.x_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only bits 0x01, 0x10 and 0x40 are tested. A changed value of 0x10 gives 16 and may take
        // the composer.E branch, while 0x11 gives 17 and always draws.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            TextComponents.Text(
                text, "",
                compose.background(compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f), color, androidx.compose.ui.graphics.RectangleShape),
                null, null, null, null, null, null, null, null,
                0.0f, null, 0, composer, 48, 0, 16376
            )
        }
    }
}
