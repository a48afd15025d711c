package mailform

import androidx.compose.ui.text.input.TextFieldValue

/** Handlers of the mail (Russian Post) form of the delivery choice screen. */
class MailCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onSelectAddressClick: (String) -> Unit = {},
    val onApartmentValueChange: (TextFieldValue) -> Unit = {},
    val onPostalCodeValueChange: (TextFieldValue) -> Unit = {},
)
