package debug;

import app.sbp.state.SbpPaymentState;
import app.theme.colors.CardComposable;
import app.ui.sizing.AppColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.H0_2;
import compose.internal.ComposableLambdas;
import content.StateContentLambda;
import kotlin.jvm.functions.Function0;

public final class DebugMenuKt {
    /**
     * Card with a close-bar header and a content body. The header gets function0, and the body
     * gets the state with the other two callbacks.
     */
    public static final void showDebugMenu(SbpPaymentState sbpPaymentState, Function0 function0, Function0 function02, Function0 function03, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.h(-1334541153);
        // Each argument contributes one of two bits depending on the composer check. These are
        // ORed onto the caller's changed.
        int i = changed | (composerImpl.z(sbpPaymentState) ? 4 : 2) | (composerImpl.z(function0) ? 32 : 16)
                | (composerImpl.z(function02) ? 256 : 128) | (composerImpl.z(function03) ? 2048 : 1024);
        if (composerImpl.p(i & 1, (i & 1171) != 1170)) {
            CardComposable.Card(androidx.compose.foundation.layout.g_2.c, ComposableLambdas.rememberComposableLambdaImpl(-1470026141, new DebugMenuLambda(function0, 0), composerImpl), null, null, null, 0, ((AppColors) composerImpl.consume(AppColors.cache)).background(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(564531950, new StateContentLambda(sbpPaymentState, function02, function03, 1), composerImpl), composerImpl, 805306422, 444);
        } else {
            composerImpl.E();
        }
        // When a scope comes back, it stores a lambda that calls this method again with the same
        // four arguments.
        H0_2 scope = composerImpl.Y();
        if (scope != null) {
            scope.d = new ContentLambda(sbpPaymentState, function0, function02, function03, changed, 0);
        }
    }
}
