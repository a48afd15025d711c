/*
 * Renders the certificate entry form inside the content padding it is given: a note, a certificate
 * number field, a PIN field and a confirm button pushed to the bottom. Field values and the
 * loading flag are read from the ApplyCertificateState passed in. Edits and the button click go
 * straight to the constructor callbacks, so the class keeps no state of its own.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.certificate.state.ApplyCertificateState
import app.cert.ui.CertNumField
import app.cert.ui.PinField
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

class ContentPaddingLambda(
    private val state: ApplyCertificateState,
    private val onFirstChange: (TextFieldValue) -> Unit,
    private val onSecondChange: (TextFieldValue) -> Unit,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues){
        // Padding is applied before fillMaxSize, so the form fills the padded area rather than the
        // whole space.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Modifier order matters here: the first paddings set the gap outside the tinted
                // rounded background, and the last 12 dp padding sits inside it around the text.
                Text(
                    text = AppStrings.certificateNote,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 20.dp)
                        .background(AppColors.current.backgroundSecondary, RoundedCornerShape(4.dp))
                        .padding(12.dp),
                    color = AppColors.current.textPrimary,
                    style = Typography.body
                )

                // ImeAction.Next on the number field moves the keyboard on to the next input,
                // while the PIN field, as the last input, uses Done.
                CertNumField(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                    state.certificateNumber,
                    onFirstChange,
                    null,
                    KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                )

                PinField(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                    state.pinCode,
                    onSecondChange,
                    null,
                    KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                )

                // weight(1f) takes the leftover column height, which pushes the button to the
                // bottom when the content is short.
                Spacer(modifier = Modifier.weight(1f))

                // For example, a 13-character number with a 9-character PIN enables the button,
                // while a 12-character number or a 10-character PIN keeps it disabled. The loading
                // flag shows the button's busy state.
                PrimaryButtonWithOptions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp),
                    // Certificate number must have 13 characters, PIN 9 or 13
                    enabled = state.certificateNumber.text.length == 13 &&
                        state.pinCode.text.length.let { it == 9 || it == 13 },
                    loading = state.isLoading,
                    onClick = onConfirm,
                    label = AppStrings.confirmButton,
                )
            }
        }
    }
}
