/*
 * Fills the entire draw area with the colour held in colorState, reading the state's current value
 * each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundDrawer(colorState: State<Color>) : (DrawScope) -> Unit {
    val colorState: State<Color> = colorState
    override fun invoke(receiver: DrawScope): Unit {
        receiver.drawRect(color = colorState.value)
    }
}
