package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.Composable

/**
 * The open-Sb dialog's content: the continue button signs in app-to-app with [authData], the
 * second button signs in by phone, the close button reports the close and dismisses.
 */
@Composable
internal fun AuthDialogContent(
    dialogTitle: String,
    dataDescription: String,
    continueButtonText: String,
    authByText: String,
    listener: OpenSbDialogFragment,
    authData: Uri,
) {
    // Each click handler is built fresh on every recomposition.
    ConfirmationDialog.show(
        titleText = dialogTitle,
        descriptionText = dataDescription,
        primaryButtonText = continueButtonText,
        primaryButtonClick = LoginButtonClickHandler(listener, continueButtonText, authData),
        secondaryButtonText = authByText,
        secondaryButtonClick = PhoneLoginClickAction(listener, authByText, authData),
        closeClick = CloseDialogAction(listener, dialogTitle),
    )
}
