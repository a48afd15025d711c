/*
 * Renders a centred block: a resource illustration, an optional title, a caption, then an optional
 * barcode card and an optional primary button. The barcode text comes from state.barcodeText().
 * When that text is non-null, it is encoded into a bitmap whose pixel size is converted from dp
 * for the current display. The bitmap is shown in a bordered, tappable card with a title and a
 * hint. A null text or a failed encoding drops the card together with its spacers. The enabled
 * flag decides whether the button is composed at all, not whether it reacts.
 */
package ru.galtano.mobile.ui.composables.primitive

import android.graphics.Bitmap
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import barcode.BarcodeGenerator
import com.google.zxing.EncodeHintType
import model.BarcodeState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.appDimens as appDimensions

@Composable
fun ImageCaptionBlock(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    imageUrl: String? = null,
    title: String?,
    caption: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: () -> Unit = {},
    enabled: Boolean = true,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    state: BarcodeState = BarcodeState.None,
) {
    Column(
        modifier = modifier,
        verticalArrangement = arrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only imageRes supplies the picture. imageUrl serves as the content description, and the
        // height comes from appDimensions().illustrationHeight.
        Image(
            painter = painterResource(imageRes),
            contentDescription = imageUrl,
            modifier = Modifier.fillMaxWidth().height(appDimensions().illustrationHeight),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(24.dp))
        // A null title and an empty title both skip the heading and its 8 dp spacer, so the
        // caption then follows the 24 dp spacer directly.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.heading,
            )
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = caption,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        val context = LocalContext.current
        val barcodeText = state.barcodeText()
        // The barcode is rendered at 256x48 dp; any encoding failure simply hides the barcode card.
        val bitmap: Bitmap? = if (barcodeText != null) {
            try {
                // Adds 0.5 before truncating, which rounds to the nearest pixel. At a density of
                // 2.625, 256 dp is 672.0 + 0.5, giving 672 px, and 48 dp gives 126 px.
                val width = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    256f,
                    context.resources.displayMetrics
                ) + 0.5).toInt()
                val height = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    48f,
                    context.resources.displayMetrics
                ) + 0.5).toInt()
                // A MARGIN hint of 0 asks the encoder for no blank border around the bars. The
                // card's own 16 dp padding provides the surrounding space instead.
                BarcodeGenerator.generate(barcodeText, width, height, mapOf(EncodeHintType.MARGIN to 0))
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        if (bitmap != null) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = LocalAppStrings.current.barcodeTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            Spacer(Modifier.height(28.dp))
            // The card reacts to an ordinary tap through clickable, and that tap calls
            // onLongClick. No long-press gesture is attached here.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clip(LocalAppShapes.current.small)
                    .border(1.dp, LocalAppColors.current.border, LocalAppShapes.current.small)
                    .background(LocalAppColors.current.surface)
                    .clickable { onLongClick() }
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = LocalAppStrings.current.barcodeDescription,
                    modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = LocalAppStrings.current.barcodeHint,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.tertiaryText,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        // When enabled is false, the button and its spacer are left out entirely.
        if (enabled) {
            Spacer(Modifier.height(24.dp))
            // The lambda passed to PrimaryButton is never null. With a null onClick the tap does
            // nothing, and a null subtitle gives an empty label.
            PrimaryButton(modifier = Modifier, label = subtitle ?: "", onClick = { onClick?.invoke() })
        }
    }
}
