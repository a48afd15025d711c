/*
 * Replays ApplyCertificateScreen.ApplyCertificateContent when Compose restarts its scope. It holds
 * the six arguments of the original call. Each invoke with a Composer and an Integer repeats that
 * call with flags from ComposeUtils.updateChangedFlags(1). ApplyCertificateContent creates one
 * after endRestartGroup and hands it to updateScope.
 */
package app.ui.screens2;

import app.certificate.state.ApplyCertificateState;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snackbar.SnackbarHostState;

public final class ApplyCertificateContentLambda implements Function2 {
    public final /* synthetic */ ApplyCertificateState f$0;
    public final /* synthetic */ SnackbarHostState f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ Function0 f$5;

    /**
     * The trailing int is accepted but not stored, so the restarted call never sees the caller's
     * original flags.
     */
    public /* synthetic */ ApplyCertificateContentLambda(ApplyCertificateState applyCertificateState, SnackbarHostState snackbarState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, int i) {
        this.f$0 = applyCertificateState;
        this.f$1 = snackbarState;
        this.f$2 = function0;
        this.f$3 = function1;
        this.f$4 = function12;
        this.f$5 = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        ApplyCertificateScreen.ApplyCertificateContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
