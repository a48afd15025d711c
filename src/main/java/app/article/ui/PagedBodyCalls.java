package app.article.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.errors.ParsedError;
import app.otp.ErrorScreensKt;
import bonus.CardState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java forwarder for the lowered PagedBody: calls the composable showErrorWithRetry with the
 * composer, changed flags and default mask it is given.
 */
public final class PagedBodyCalls {
    private PagedBodyCalls() {
    }

    public static void showErrorWithRetry(Modifier modifier, Function0<Unit> onRefreshClick, ParsedError parsedError,
            Function0<Unit> onRetry, CardState card, Composer composer, int changed, int defaults) {
        ErrorScreensKt.showErrorWithRetry(modifier, onRefreshClick, parsedError, onRetry, card, composer, changed, defaults);
    }
}
