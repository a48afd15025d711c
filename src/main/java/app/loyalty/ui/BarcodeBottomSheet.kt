/*
 * Shows a modal bottom sheet with a barcode image for a card number, plus a header whose close
 * button animates the sheet shut before reporting dismissal. The bitmap is sized from the display
 * density, built by BarcodeGenerator and handed with the number to BarcodeSheetContent. The host's
 * own dismissal callback is passed straight through to onDismissRequest.
 */
package app.loyalty.ui

import com.google.zxing.EncodeHintType
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import barcode.BarcodeGenerator
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BarcodeBottomSheet(
    cardNumber: String?,
    onDismissRequest: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open, and hide, at full height only.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // The barcode bitmap is generated once per card number, sized 335 x 256 dp in pixels
    val barcodeImage = remember(cardNumber) {
        // Adding 0.5 before toInt rounds to the nearest pixel: 335 dp at density 2.75 is 921.25,
        // plus 0.5 is 921.75, truncated to 921.
        val barcodeWidth = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            335F,
            context.resources.displayMetrics
        ) + 0.5).toInt()
        val barcodeHeight = (TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256F, context.resources.displayMetrics) + 0.5).toInt()
        // A margin of 0 asks ZXing for no quiet zone, so the code fills the whole bitmap.
        val barcodeHints = mapOf(
            EncodeHintType.MARGIN to 0
        )
        // remember is keyed on cardNumber, so a later cardNumber regenerates this bitmap.
        mutableStateOf(
            BarcodeGenerator.generate(
                cardNumber,
                barcodeWidth,
                barcodeHeight,
                barcodeHints
            )
        )
    }

    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        header = {
            BarcodeSheetHeader(
                onClose = {
                    coroutineScope.launch {
                        // invokeOnCompletion runs once hide finishes or is cancelled, so the
                        // caller is told only after the exit animation.
                        sheetState.hide()
                    }.invokeOnCompletion { onDismissRequest() }
                },
            )
        },
        content = {
            BarcodeSheetContent(
                cardNumber = cardNumber,
                barcode = barcodeImage.value,
            )
        },
        onDismissRequest = onDismissRequest,
    )
}
