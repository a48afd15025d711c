package app.ui.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

class ComposeActionLambda(
    val target: Any?,
    val stepIndicator: Int
) : @Composable () -> Unit {

    /**
     * flags is ignored; only target and stepIndicator are kept.
     */
    constructor(flags: Int, stepIndicator: Int, target: Any?) : this(target, stepIndicator)

    @Composable
    override fun invoke() {
        // stepIndicator picks the branch and the type target is cast to; only 5 is built (the
        // other indexes had no caller and were dropped).
        when (stepIndicator) {
            5 -> {
                val action = target as () -> Unit
                // Padding comes before clip and clickable, so the 4dp top gap lies outside the
                // circular clip and the click area.
                val modifier = Modifier
                    .padding(top = 4.dp)
                    .clip(CircleShape)
                    .clickable(onClick = action)
                Icon(painterResource(2131231087), null, modifier, LocalAppColors.current.primary)
            }
        }
    }
}
