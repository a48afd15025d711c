/*
 * Draws a promo-code input row with an icon button and, once the backend has answered, a status
 * line beneath it. The typed text lives in remembered local state, but while state.backendResult
 * is a PromocodeSuccess whose acceptedPromocode differs from the field, that code overwrites the
 * field on recomposition. Colors and enabled flags come from state.isRejected, state.isLoading and
 * the kind of result. Typing reports only whether the text is non-empty through onValueChange. The
 * button hands the text, plus whether a success is showing, to onPromocodeBtnClick, and the caller
 * decides between applying and clearing.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.basket2.PromocodeState
import app.basket2.PromocodeState.PromocodeResult
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as StringsLocal
import app.ui.sizing.LocalAppTypography as TypographyLocal
import ru.galtano.mobile.ui.composables.primitive.IconButton

@Composable
fun PromocodeField(
    modifier: Modifier = Modifier,
    state: PromocodeState,
    onPromocodeBtnClick: (String, Boolean) -> Unit,
    onValueChange: (Boolean) -> Unit
) {
    val backendResult: PromocodeResult? = state.backendResult
    // remember keeps the text across recompositions but not after the field leaves composition; it
    // starts empty.
    var fieldText: TextFieldValue by remember {
        mutableStateOf(TextFieldValue())
    }
    val textString: String? = (backendResult as? PromocodeResult.PromocodeSuccess)
        ?.acceptedPromocode
    // Assigning during composition causes one more recomposition, after which the texts match and
    // this branch is skipped, so it does not loop. While a success is shown, any edit that changes
    // the text is replaced by acceptedPromocode again, with the cursor put at the start.
    if (textString != null && textString != fieldText.text) {
        fieldText = TextFieldValue(
            text = textString,
            selection = TextRange(0)
        )
    }
    val colors: AppColors = DefaultCache.cache.current
    // Despite the name, this color is used as the text color through textStyle below.
    val containerColor: Color = if (!state.isRejected) colors.textSecondary else colors.textPrimary
    val colors2: AppColors = DefaultCache.cache.current
    // For example, when the field is rejected and the result is PromocodeNotFound, the border is
    // error; when it is rejected with no result or a success, the border is outline; when it is
    // not rejected, the border is disabled.
    val labelColor: Color = if (state.isRejected)
        if (backendResult != null && backendResult !is PromocodeResult.PromocodeSuccess) colors2.error else colors2.outline
    else
        colors2.disabled
    val colors3: AppColors = DefaultCache.cache.current
    val textColor: Color = if (state.isRejected) colors3.surface else colors3.disabled
    val textStyle: TextStyle = TypographyLocal.current.input.merge(
        TextStyle(color = containerColor)
    )
    // For example, when not loading, with no result and text "ABC", the button is enabled; text "
    // " disables it because it is blank; any non-success result keeps it disabled until the result
    // changes.
    val isButtonEnabled: Boolean = !state.isLoading &&
            (backendResult == null || backendResult is PromocodeResult.PromocodeSuccess) &&
            !fieldText.text.isBlank()
    val isButtonLoading: Boolean = state.isLoading

    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            BasicTextField(
                value = fieldText,
                onValueChange = { newValue: TextFieldValue ->
                    fieldText = newValue
                    onValueChange(newValue.text.isNotEmpty())
                },
                modifier = Modifier.weight(1f),
                enabled = state.isRejected,
                textStyle = textStyle,
                singleLine = true,
                cursorBrush = SolidColor(DefaultCache.cache.current.cursor),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .background(textColor)
                            .border(width = 1.dp, color = labelColor)
                    ) {
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            val buttonEnabled: Boolean = isButtonEnabled
            // Drawable resource ids of the button icon
            val iconRes: Int = if (backendResult is PromocodeResult.PromocodeSuccess) 2131231132 else 2131231082
            // Icon only: told by what it does, applying the code or clearing the applied one.
            val buttonDescription = if (backendResult is PromocodeResult.PromocodeSuccess) StringsLocal.current.clearAction else StringsLocal.current.applyButton
            // The second argument is true exactly when a success is on screen, matching the clear
            // icon and description chosen above.
            IconButton(
                modifier = Modifier.height(36.dp).semantics { contentDescription = buttonDescription },
                icon = iconRes,
                enabled = buttonEnabled,
                loading = isButtonLoading,
                onClick = {
                    onPromocodeBtnClick(fieldText.text, backendResult is PromocodeResult.PromocodeSuccess)
                }
            )
        }
        // With no backend result there is no gap and no message line.
        if (backendResult != null) {
            Spacer(modifier = Modifier.height(4.dp))
            val message: String = when (backendResult) {
                is PromocodeResult.PromocodeNotFound -> StringsLocal.current.promocodeNotFound
                is PromocodeResult.PromocodeInitial -> StringsLocal.current.promocodeInitial
                is PromocodeResult.PromocodeExpired -> StringsLocal.current.promocodeNotFound
                is PromocodeResult.PromocodeInvalid -> StringsLocal.current.promocodeInvalid
                is PromocodeResult.PromocodeSuccess -> {
                    // An accepted code that was not applied gets its own message, shown in the
                    // error color below.
                    if (backendResult.isApplied) StringsLocal.current.promocodeApplied
                    else StringsLocal.current.promocodeNotApplied
                }
            }
            // Only an applied success is shown in the success color; every other result uses
            // error.
            val messageColor: Color = if (backendResult is PromocodeResult.PromocodeSuccess) {
                if (backendResult.isApplied) colors2.success else colors2.error
            } else {
                colors2.error
            }
            Text(
                text = message,
                color = messageColor,
                style = TypographyLocal.current.caption
            )
        }
    }
}
