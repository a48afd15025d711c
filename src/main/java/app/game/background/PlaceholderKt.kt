/*
 * Covers its area with a translucent layer of the content colour at 30% alpha. In the middle it
 * centres a small card holding the app title above a small image. The card is drawn in the full
 * content colour with the small shape from LocalAppShapes.
 */
package app.game.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

@Composable
public fun Placeholder(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.contentColor.copy(alpha = 0.3f))
    ) {
        // The background comes before the padding, so the card colour also fills the 20 dp and 16
        // dp padding around the title and image.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .background(LocalAppColors.current.contentColor, LocalAppShapes.current.small)
                .padding(horizontal = 20.dp, vertical = 16.dp)
        )
        {
            // No colour is passed here, so the text colour comes from the title style or from the
            // surrounding content colour.
            androidx.compose.material3.Text(
                text = LocalAppStrings.current.appTitle,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )

            // The padding sits inside the fixed 25 by 42 dp size, so the image is drawn in the
            // lower 30 dp (42 − 12).
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp, 42.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp)
            )
        }
    }
}
