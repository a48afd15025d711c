/*
 * Picks the caption for the certificate purchase block from the selected order filter. It passes
 * that caption, together with an image and a buy label, to ImageCaptionBlock.
 */
package app.ui.invokers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import suggestion.OrderFilter
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock

/** Блок-кнопка в секции сертификатов: текст под текущий фильтр и кнопка покупки сертификата. */
@Composable
fun CertificateBuyButton(
    modifier: Modifier = Modifier,
    filter: OrderFilter,
    onGoToBuyCertificate: () -> Unit,
) {
    // A title is passed only for OrderFilter.ALL, and every other filter gets null.
    val stimulatorTitle =
        if (filter == OrderFilter.ALL) LocalAppStrings.current.certificateStimulatorTitle else null
    // The caption is chosen by enum position, not by name. Reordering the OrderFilter constants
    // changes which text each filter shows, and any constant at position 4 or later throws
    // NoWhenBranchMatchedException.
    val stimulatorDescription =
        when (filter.ordinal) {
            0 -> LocalAppStrings.current.certificateStimulatorFirst
            1 -> LocalAppStrings.current.certificateStimulatorSecond
            2 -> LocalAppStrings.current.certificateStimulatorThird
            3 -> LocalAppStrings.current.certificateStimulatorFourth
            else -> throw NoWhenBranchMatchedException()
        }

    // Tapping the block calls onGoToBuyCertificate.
    ImageCaptionBlock(
        modifier = modifier,
        imageRes = R.drawable.v2_product_certificate,
        title = stimulatorTitle,
        caption = stimulatorDescription,
        subtitle = LocalAppStrings.current.buyCertificate,
        onClick = onGoToBuyCertificate,
    )
}
