/*
 * Two small Compose controls. IconButton draws a 40dp rounded, clickable tile with a centred 24dp
 * icon, taking its colours and corner radius from the current app theme values. QuantityControl
 * stacks a plus button above a minus button and forwards each tap to its own callback.
 */
package app.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppDimens

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconRes: Int
) {
    // clip comes before background and clickable, so both the fill and the touch ripple follow the
    // rounded corners.
    Box(
        modifier = modifier
            .size(40.0f.dp)
            .clip(RoundedCornerShape(AppDimens.current.cornerRadius))
            .background(AppColors.current.background())
            .clickable { onClick() }
    ) {
        // With contentDescription null, accessibility services get no label for the icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.0f.dp),
            tint = AppColors.current.iconTint()
        )
    }
}

@Composable
fun QuantityControl(
    modifier: Modifier,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit
) {
    // 40dp button + 16dp spacer + 40dp button = 96dp, so the fixed height fits both buttons
    // exactly.
    Column(
        modifier = modifier.size(40.dp, 96.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner buttons use their default Modifier; the caller's modifier applies only to the
        // column.
        IconButton(
            onClick = onPlusClick,
            iconRes = R.drawable.plus
        )
        Spacer(modifier = Modifier.height(16.dp))
        IconButton(
            onClick = onMinusClick,
            iconRes = R.drawable.minus_1
        )
    }
}
