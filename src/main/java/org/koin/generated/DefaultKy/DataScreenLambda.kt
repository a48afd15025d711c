/*
 * Stores the arguments for one OrderSummary call and replays them whenever it is invoked as a
 * (Composer, Int) content lambda. Each invocation draws the same summary with the same title,
 * colors, button and callbacks.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DataScreenLambda(
    // Changed flags and default mask of the original call
    private val default: Int,
    private val default1: Int,
    private val startColor: Color,
    private val endColor: Color,
    private val borderColor: Color,
    private val modifier: Modifier,
    private val shape: s0.w_2,
    private val title: String,
    private val subtitle: String,
    private val buttonLabel: String,
    private val onClick: ((String) -> Unit)?,
    private val action: Click?,
    private val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * Neither the composer nor the Int argument is forwarded. The captured action becomes
     * buttonType and enabled becomes isButtonEnabled.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        OrderSummary(
            buttonLabel = buttonLabel,
            subtitle = subtitle,
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            title = title,
            buttonType = action,
            isButtonEnabled = enabled,
            startColor = startColor,
            endColor = endColor,
            borderColor = borderColor,
        )
    }
}
