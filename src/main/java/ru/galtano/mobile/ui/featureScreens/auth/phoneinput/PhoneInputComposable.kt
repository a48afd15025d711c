/*
 * Lays out the phone sign-in form as one padded column. It reads only AuthPhoneInputState for what
 * to show and routes every user input to a callback in AuthPhoneInputActions. The phone field, its
 * clear icon and its error text follow state.phone and the phone error flags. The primary button
 * requests the code through the backup strategy, and when isSberIdActive is set a divider row and
 * a secondary button start the main strategy. The consent text is remembered per callback, strings
 * and link style, and each of its two links passes its own URL to onTermOfServiceTextClick.
 */
package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import authphone.AuthPhoneInputActions
import authphone.AuthPhoneInputState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * The phone screen's content below the top bar (PhoneInputComposableLambda kind 2 as plain Compose, read
 * against authphone's state and actions): title, phone field, the code request, Sber ID when it is on,
 * and the consent text with its two links.
 */
@Composable
fun PhoneInputComposable(
    innerPadding: PaddingValues,
    state: AuthPhoneInputState,
    actions: AuthPhoneInputActions,
) {
    // Strings, colours and text styles come from the app's composition locals, so the form follows
    // whatever the surrounding theme provides.
    val strings = LocalAppStrings.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // screenPadding is also the code button's top margin.
    val screenPadding = 20.dp
    // The scaffold's innerPadding is applied first, and the 20dp screen padding sits inside it.
    Column(Modifier.padding(innerPadding).padding(screenPadding)) {
        Text(strings.authPhoneTitle, color = colors.textPrimary, style = typography.title)
        Text(
            strings.authPhoneSubtitle, Modifier.padding(top = 16.dp),
            color = colors.textSecondary, style = typography.body
        )
        // The field only displays state.phone and forwards each edit to onPhoneChange, so typed
        // text appears only once the state has been updated with it.
        OutlinedTextField(
            value = state.phone,
            onValueChange = actions.onPhoneChange,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            placeholder = { Text("+7 ___ ___-__-__") },
            trailingIcon = {
                if (state.phone.text.isNotEmpty()) {
                    // The clear icon exists only while the field has text, so an empty field
                    // offers nothing to clear.
                    IconButton(onClick = actions.onClearPhoneClick) { Icon(Icons.Filled.Clear, strings.clearAction) }
                }
            },
            isError = state.hasPhoneError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        // The message line appears only when phoneError is non-null; the field's error outline is
        // driven separately by hasPhoneError.
        state.phoneError?.let {
            Text(it, Modifier.padding(top = 4.dp), color = colors.textSecondary, style = typography.caption)
        }
        // The code goes by SMS or flash call, or the captcha opens first (requestAuthByBackupStrategy).
        PrimaryButtonWithOptions(
            modifier = Modifier.fillMaxWidth().padding(top = screenPadding),
            label = strings.authPhoneContinue,
            enabled = state.isPhoneValid,
            loading = state.isLoading,
            onClick = actions.onBackupAuthStrategyBtnClick,
        )
        // Without isSberIdActive, neither the divider row nor the secondary button is composed.
        if (state.isSberIdActive) {
            // The 12dp vertical padding sets the gap between the code button above and the
            // secondary button below.
            Row(Modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Both dividers get the same weight and split the row space beside the label equally.
                Row(Modifier.weight(1f).height(1.dp).background(colors.divider)) {}
                Text(
                    strings.authPhoneOr, Modifier.padding(horizontal = 16.dp),
                    color = colors.textTertiary, style = typography.label
                )
                Row(Modifier.weight(1f).height(1.dp).background(colors.divider)) {}
            }
            // Enabled only when the phone is valid and nothing is loading.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                label = strings.authPhoneSberId,
                enabled = state.isPhoneValid && !state.isLoading,
                onClick = actions.onMainAuthStrategyBtnClick,
            )
        }
        val linkStyles = TextLinkStyles(SpanStyle(color = colors.accent))
        // Keyed on the click callback, the strings and the link style, so the annotated text is
        // rebuilt only when one of them changes and its links never hold a stale callback.
        val consentText = remember(actions.onTermOfServiceTextClick, strings, linkStyles) {
            buildAnnotatedString {
                append(strings.consentStart)
                val personalConsentUrl = "https://www.bookstore.example" + "/terms/personal-consent"
                // Because a listener is given, a tap calls onTermOfServiceTextClick with this URL
                // instead of Compose opening it through the UriHandler.
                withLink(LinkAnnotation.Url(personalConsentUrl, linkStyles) { actions.onTermOfServiceTextClick(personalConsentUrl) }) {
                    append(strings.consentPersonalDataLink)
                }
                // The text reads start, first link, middle, second link, with nothing appended
                // after the last link.
                append(strings.consentMiddle)
                val userAgreementUrl = "https://www.bookstore.example" + "/terms/user-agreement"
                // Same pattern as the first link: this link hands its own URL to the shared
                // callback, which tells the two apart only by that argument.
                withLink(LinkAnnotation.Url(userAgreementUrl, linkStyles) { actions.onTermOfServiceTextClick(userAgreementUrl) }) {
                    append(strings.consentUserAgreementLink)
                }
            }
        }
        // Only the linked spans react to taps; the rest of the caption is plain text in the
        // secondary colour.
        Text(consentText, Modifier.padding(top = 12.dp), color = colors.textSecondary, style = typography.caption)
    }
}
