/*
 * Draws the apply-certificate screen from its state, navigator and four callbacks. It then
 * registers a lambda that can replay the same call with the same arguments.
 */
package app.ui.screens2;

import app.certificate.state.ApplyCertificateState;
import app.compose.ScreenLambda;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import W.x4_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.H0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.snackbar.m_2;

public final class ApplyCertificateScreen {
    public static final void ApplyCertificateContent(ApplyCertificateState state, m_2 navigator, Function0 onBack, Function1 onCodeChanged, Function1 onApply, Function0 onDismiss, Composer composer, int i) {
        ComposerImpl composerImpl = composer.h(1889997045);
        // Each input owns a three-bit slot starting at bit 1 and sets the slot's higher bit when z
        // or L returns true, otherwise its lower bit; for example, state adds 4 or 2, and
        // onDismiss adds 131072 or 65536.
        int changed = i | (composerImpl.z(state) ? 4 : 2) | (composerImpl.L(navigator) ? 32 : 16) | (composerImpl.z(onBack) ? 256 : 128)
                | (composerImpl.z(onCodeChanged) ? 2048 : 1024) | (composerImpl.z(onApply) ? 16384 : 8192)
                | (composerImpl.z(onDismiss) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 and the lower bit of each slot. The second argument is false
        // only when the masked flags equal 74898, that is every lower bit set and bit 0 clear.
        if (composerImpl.p(changed & 1, (0x12493 & changed) != 74898)) {
            FillElement fillElement = androidx.compose.foundation.layout.g_2.c;
            long background = ((AppColors) composerImpl.k(DefaultCache.cache)).background();
            // ErrorBannerContent with id 0 makes onBack the close action of the error toolbar, and
            // state plus three callbacks go to ContentPaddingLambda.
            x4_2.a(fillElement, g0.g_2.c(1789993145, new ErrorBannerContent(onBack, 0), composerImpl), null, g0.g_2.c(-68414917, new ScreenLambda(navigator, 2), composerImpl), null, 0, background, 0L, null, g0.g_2.c(2129290692, new ContentPaddingLambda(state, onCodeChanged, onApply, onDismiss), composerImpl), composerImpl, 805309494, 436);
        } else {
            composerImpl.E();
        }
        H0_2 scope = composerImpl.Y();
        if (scope == null) {
            return;
        }
        // The replay lambda gets the caller's i, not the computed flags.
        scope.d = new ApplyCertificateContentLambda(state, navigator, onBack, onCodeChanged, onApply, onDismiss, i);
    }
}
