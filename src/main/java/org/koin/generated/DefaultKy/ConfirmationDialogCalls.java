package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java forwarder for AuthDialogContent (the open-Sber dialog's restart lambda, Kotlin): Kotlin refuses a
 * composable call with an explicit composer, so the call to ConfirmationDialog.show goes through here
 * (title, description, first button text and click, second button text and click, close click, then the
 * composer and the changed flags).
 */
public final class ConfirmationDialogCalls {
    private ConfirmationDialogCalls() {
    }

    public static void show(String titleText, String descriptionText, String primaryButtonText,
            Function0<Unit> primaryButtonClick, String secondaryButtonText, Function0<Unit> secondaryButtonClick,
            Function0<Unit> closeClick, Composer composer, int changed) {
        ConfirmationDialog.INSTANCE.show(titleText, descriptionText, primaryButtonText, primaryButtonClick,
                secondaryButtonText, secondaryButtonClick, closeClick, composer, changed);
    }
}
