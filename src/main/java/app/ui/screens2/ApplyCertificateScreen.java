/*
 * Draws the apply-certificate screen as a full-size scaffold on the theme background. Its top bar
 * is ErrorBannerContent variant 0 wrapping onBack, and ContentPaddingLambda builds its body from
 * the state and the code, apply and dismiss callbacks. The function runs inside a Compose restart
 * group: it folds whether each argument changed into a bit mask and skips drawing when nothing
 * changed. It then registers an ApplyCertificateContentLambda so Compose can re-run it later with
 * the same arguments.
 */
package app.ui.screens2;

import app.certificate.state.ApplyCertificateState;
import app.ui.sizing.DefaultCache;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.internal.ComposableLambdas;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snackbar.SnackbarHostState;

public final class ApplyCertificateScreen {
    public static final void ApplyCertificateContent(ApplyCertificateState state, SnackbarHostState navigator, Function0 onBack, Function1 onCodeChanged, Function1 onApply, Function0 onDismiss, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(1889997045);
        // Each argument owns a bit pair that gets its higher bit when changed (4, 32, 256, 2048,
        // 16384, 131072) and its lower bit otherwise. For example, state unchanged and navigator
        // changed contribute 2 | 32 = 34.
        int changed = i | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(navigator) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128)
                | (composerImpl.changedInstance(onCodeChanged) ? 2048 : 1024) | (composerImpl.changedInstance(onApply) ? 16384 : 8192)
                | (composerImpl.changedInstance(onDismiss) ? 131072 : 65536);
        // 0x12493 keeps bit 1 plus each pair's lower bit. The result equals 74898
        // (2+16+128+1024+8192+65536) only when every argument reported unchanged and bit 1 is
        // clear. Only then, and only if the composer allows skipping, is drawing skipped.
        if ((0x12493 & changed) != 74898 || !composerImpl.getSkipping()) {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The background colour comes from the theme object read through DefaultCache.cache,
            // so a theme change recolours the scaffold.
            long background = composerImpl.consume(DefaultCache.cache).background();
            ApplyCertificateScaffold.Scaffold(fillElement, (Function2) ComposableLambdas.rememberComposableLambda(1789993145, new ErrorBannerContent(onBack, 0), composerImpl), navigator, background, new ContentPaddingLambda(state, onCodeChanged, onApply, onDismiss), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means Compose has nothing to restart, so no replay callback is registered.
        if (scope == null) {
            return;
        }
        scope.updateScope(new ApplyCertificateContentLambda(state, navigator, onBack, onCodeChanged, onApply, onDismiss, i));
    }
}
