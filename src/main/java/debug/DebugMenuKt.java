/*
 * Draws the debug menu as a full-size card with a close bar and state-driven content, then
 * registers itself for restart so Compose can redraw it on its own when its inputs change.
 */
package debug;

import app.sbp.state.SbpPaymentState;
import app.theme.colors.CardComposable;
import app.ui.sizing.AppColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.internal.ComposableLambdas;
import content.StateContentLambda;
import kotlin.jvm.functions.Function0;

public final class DebugMenuKt {
    public static final void showDebugMenu(SbpPaymentState sbpPaymentState, Function0 function0, Function0 function02, Function0 function03, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1334541153);
        // Each parameter gets a two-bit slot: changedInstance true sets the upper bit (4, 32, 256,
        // 2048) and false sets the lower one (2, 16, 128, 1024).
        int i = changed | (composerImpl.changedInstance(sbpPaymentState) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16)
                | (composerImpl.changedInstance(function02) ? 256 : 128) | (composerImpl.changedInstance(function03) ? 2048 : 1024);
        // 1171 masks the four lower bits plus bit 0, so i & 1171 equals 1170 only when all four
        // arguments are unchanged and bit 0 is clear; only then may the body be skipped, and only
        // if the composer allows it.
        if ((i & 1171) != 1170 || !composerImpl.getSkipping()) {
            CardComposable.Card(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), ComposableLambdas.rememberComposableLambdaImpl(-1470026141, new DebugMenuLambda(function0, 0), composerImpl), null, null, null, 0, ((AppColors) composerImpl.consume(AppColors.cache)).background(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(564531950, new StateContentLambda(sbpPaymentState, function02, function03, 1), composerImpl), composerImpl, 805306422, 444);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ContentLambda id 0 maps function0, function02 and function03 back to their original
            // positions on the re-call.
            scope.updateScope(new ContentLambda(sbpPaymentState, function0, function02, function03, changed, 0));
        }
    }
}
