package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.errors.ParsedError;

import bonus.CardState;

import kotlin.jvm.functions.Function0;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. Same parameters and flags as ErrorScreens.kt's showErrorWithRetry.
 */
public final class ErrorScreens {
    private ErrorScreens() {
    }

    public static void showErrorWithRetry(Modifier modifier, Function0 onRefreshClick, ParsedError parsedError, Function0 onRetry, CardState card, Composer composer, int changed, int defaults) {
        ErrorScreensKt.showErrorWithRetry(modifier, onRefreshClick, parsedError, onRetry, card, composer, changed, defaults);
    }
}
