/*
 * Hosts an Android View that fills the box, with floating buttons laid over it. The buttons'
 * vertical placement follows how much of the bottom sheet is showing. onItemSelected creates the
 * view, and onClose runs when Compose releases it. As the sheet's remaining height changes, the
 * call and directions controls are re-padded so they stay above the sheet, within limits tied to
 * the screen height.
 */
package app.sellario.sheet

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.otp.remainingHeight
import androidx.compose.material3.BottomSheetScaffoldState
import app.ui.address.QuantityControl
import app.ui.address.IconButton

class SheetContentLambda(
    val onItemSelected: (Context) -> View,
    val onClose: () -> Unit,
    val sheetState: BottomSheetScaffoldState,
    val onDirectionsClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onCallClick: () -> Unit,
    val onWebsiteClick: () -> Unit
) {


    @Composable
    fun BoxScope.Content(paddingValues: PaddingValues) {
        AndroidView(
            factory = { context: Context -> onItemSelected(context) },
            modifier = Modifier.fillMaxSize(),
            onRelease = { onClose() }
        )
        // screenHeightDp is in dp, so the divisions below give limits in dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp

        val offsetFromBottom = sheetState.bottomSheetState.remainingHeight().dp
        // Example: on an 800dp screen the offset is kept between 100dp and about 533dp, then
        // raised a further 24dp. A remaining height of 50dp therefore gives 124dp.
        val callButtonPadding = offsetFromBottom
            .coerceIn(100.dp, (screenHeight / 1.5f).dp) + 24.dp
        // The directions controls may sit at the bottom edge (0dp) and rise to about 615dp on that
        // 800dp screen.
        val directionsButtonPadding = offsetFromBottom
            .coerceIn(0.dp, (screenHeight / 1.3f).dp)

        QuantityControl(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    end = 16.dp,
                    bottom = directionsButtonPadding
                ),
            onDirectionsClick,
            onSecondaryClick
        )

        IconButton(
            iconRes = 2131231159,
            onClick = onCallClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = 16.dp,
                    bottom = callButtonPadding
                )
        )

        // This button stays in the top start corner whatever the sheet's position.
        IconButton(
            iconRes = 2131231088,
            onClick = onWebsiteClick,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 16.dp,
                    top = 20.dp
                )
        )
    }
}
